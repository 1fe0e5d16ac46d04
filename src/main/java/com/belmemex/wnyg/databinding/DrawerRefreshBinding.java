/*
 * Holds the views of a screen with a title bar, a drawer, a content frame, a refreshable list and
 * a search input. It keeps the references that a subclass constructor passes in and has no binding
 * logic of its own.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.CommTitleLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DrawerRefreshBinding extends ViewDataBinding {
    public final CommTitleLayout titleLayout;
    public final DrawerLayout drawerLayout;
    public final FrameLayout contentFrame;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final AppCompatEditText searchInput;

    /**
     * localFieldCount goes straight to ViewDataBinding. The six views are stored as given in final
     * fields, so they cannot be replaced after construction.
     */
    protected DrawerRefreshBinding(Object bindingComponent, View root, int localFieldCount, CommTitleLayout titleLayout, DrawerLayout drawerLayout, FrameLayout contentFrame, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, AppCompatEditText searchInput) {
        super(bindingComponent, root, localFieldCount);
        this.titleLayout = titleLayout;
        this.drawerLayout = drawerLayout;
        this.contentFrame = contentFrame;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.searchInput = searchInput;
    }
}
