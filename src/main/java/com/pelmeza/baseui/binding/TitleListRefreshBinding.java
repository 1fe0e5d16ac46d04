/*
 * Abstract data-binding holder for a title bar, a RecyclerView and a SmartRefreshLayout, each a
 * public final field set once by the subclass constructor.
 */
package com.pelmeza.baseui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleListRefreshBinding extends ViewDataBinding {

    @NonNull
    public final com.taltatix.baseui.widget.CommTitleLayout titleLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * The parameter order is title, list, refresh layout, and TitleListRefreshBindingImpl passes
     * slots 2, 4 and 3 to match it.
     */
    protected TitleListRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.taltatix.baseui.widget.CommTitleLayout titleLayout, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
