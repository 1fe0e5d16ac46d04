/*
 * Keeps final references to a RecyclerView and the SmartRefreshLayout around it. A concrete
 * subclass hands both over through the protected constructor.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of RefreshListBinding that have ids, in the order its constructor passes them.
 */
public abstract class RefreshListLayoutBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * The list comes before the refresh layout in the argument order; their types differ, so
     * swapping them would not compile.
     */
    protected RefreshListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView list
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.refreshLayout = refreshLayout;
    }
}
