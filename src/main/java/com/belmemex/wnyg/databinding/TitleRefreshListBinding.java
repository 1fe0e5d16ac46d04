/*
 * Holds a title layout, a RecyclerView and a SmartRefreshLayout, assigned by a subclass
 * constructor. It has no variables or binding logic.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.CommTitleLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class TitleRefreshListBinding extends ViewDataBinding {
    public final CommTitleLayout titleLayout;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    /**
     * The three views are stored unchanged, and localFieldCount is passed on to ViewDataBinding.
     */
    protected TitleRefreshListBinding(Object bindingComponent, View root, int localFieldCount, CommTitleLayout titleLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleLayout = titleLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
