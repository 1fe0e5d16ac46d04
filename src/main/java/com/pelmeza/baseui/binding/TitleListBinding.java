/*
 * Gives typed access to a CommTitleLayout and a RecyclerView from one layout, both set once by a
 * subclass constructor. TitleListDetailBinding fills them from the title_layout and title_list
 * ids.
 */
package com.pelmeza.baseui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.CommTitleLayout;

public abstract class TitleListBinding extends ViewDataBinding {

    @NonNull
    public final CommTitleLayout titleLayout;
    @NonNull
    public final RecyclerView listView;

    protected TitleListBinding(final Object bindingComponent, final View root, final int localFieldCount, final CommTitleLayout titleLayout,
            final RecyclerView listView) {
        super(bindingComponent, root, localFieldCount);
        this.titleLayout = titleLayout;
        this.listView = listView;
    }

}
