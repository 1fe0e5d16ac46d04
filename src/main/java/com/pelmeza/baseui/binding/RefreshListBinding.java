/*
 * Holds typed references to the parts of a refreshable list screen: a title, a divider, an
 * editable field, an icon, a RecyclerView, a SmartRefreshLayout and a containing ConstraintLayout.
 * A subclass finds these views and passes them in constructor order before any UI code reads the
 * fields.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatEditText inputText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Seven views are expected in this order: title, divider, input, icon, list, refresh layout,
     * root layout. The fields are final, so they cannot be replaced after construction.
     */
    protected RefreshListBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextView titleText, final View divider,
            final AppCompatEditText inputText, final ImageView iconImage, final RecyclerView listView, final SmartRefreshLayout refreshLayout,
            final ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
        this.inputText = inputText;
        this.iconImage = iconImage;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
    }

}
