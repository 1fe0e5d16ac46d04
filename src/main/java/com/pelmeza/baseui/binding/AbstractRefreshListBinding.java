/*
 * Base binding that pairs a RecyclerView with the SmartRefreshLayout from the same layout. Both
 * are public final and set once through the constructor.
 */
package com.pelmeza.baseui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AbstractRefreshListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    /**
     * The list comes before the refresh layout. Both fields are still null while ViewDataBinding's
     * constructor runs, because they are assigned after super.
     */
    protected AbstractRefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount
    ,RecyclerView recyclerView
            ,SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
