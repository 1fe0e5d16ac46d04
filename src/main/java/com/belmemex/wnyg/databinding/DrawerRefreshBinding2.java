/*
 * Abstract holder for a screen with a drawer, a title bar, a content frame and a pull-to-refresh
 * layout alongside a RecyclerView. The constructor sets up ViewDataBinding with the root and
 * observed-field count, then keeps each view it is given in a public final field. A concrete
 * subclass does the view lookup and passes the views in parameter order.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.CommTitleLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DrawerRefreshBinding2 extends ViewDataBinding {
    public final CommTitleLayout titleLayout;
    public final DrawerLayout drawerLayout;
    public final FrameLayout contentLayout;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    /**
     * localFieldCount is forwarded to ViewDataBinding for observed-field tracking; the views
     * themselves are only stored.
     */
    protected DrawerRefreshBinding2(Object bindingComponent, View root, int localFieldCount, CommTitleLayout titleLayout, DrawerLayout drawerLayout, FrameLayout contentLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleLayout = titleLayout;
        this.drawerLayout = drawerLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
