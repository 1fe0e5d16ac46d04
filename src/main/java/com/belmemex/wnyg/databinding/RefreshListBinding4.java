/*
 * Exposes a RecyclerView and a SmartRefreshLayout as public final fields set once through the
 * constructor. The class has no variables and binds no data of its own.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding4 extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    /**
     * The list comes before the refresh layout. Their types differ, so swapping them fails to
     * compile.
     */
    protected RefreshListBinding4(Object bindingComponent, View root, int localFieldCount,
        RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
