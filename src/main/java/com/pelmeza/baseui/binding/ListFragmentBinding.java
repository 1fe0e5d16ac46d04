/*
 * Abstract binding for a list screen. The constructor stores a title bar, an empty-state text, a
 * RecyclerView and a SmartRefreshLayout in public final fields, so callers reach these views
 * directly without lookups.
 */
package com.pelmeza.baseui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListFragmentBinding extends ViewDataBinding {

    protected ListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.taltatix.baseui.widget.CommTitleLayout titleBar
        , android.widget.TextView emptyText
        , androidx.recyclerview.widget.RecyclerView recyclerList
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.emptyText = emptyText;
        this.recyclerList = recyclerList;
        this.refreshLayout = refreshLayout;
    }
    public final com.taltatix.baseui.widget.CommTitleLayout titleBar;
    public final android.widget.TextView emptyText;
    public final androidx.recyclerview.widget.RecyclerView recyclerList;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
}
