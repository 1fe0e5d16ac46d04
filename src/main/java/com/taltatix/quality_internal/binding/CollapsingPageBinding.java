/*
 * Holds final references to the views of one page layout: a coordinator with an app bar and
 * collapsing toolbar, a tab strip, a drawer, a refresh layout, a list, two frames, four text
 * views, a divider and a footer. Because the class is abstract, it is built only through a
 * subclass. That subclass passes every view to the protected constructor once. After that the
 * fields never change and callers read them directly.
 */
package com.taltatix.quality_internal.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CollapsingPageBinding extends ViewDataBinding {
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final com.taltatix.baseui.widget.CommTitleLayout titleBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textFour;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawer;
    @NonNull
    public final android.widget.FrameLayout frameOne;
    @NonNull
    public final android.widget.FrameLayout frameTwo;
    @NonNull
    public final android.widget.TextView textOne;
    @NonNull
    public final android.widget.TextView textTwo;
    @NonNull
    public final android.widget.TextView textThree;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.LinearLayout footer;

    /**
     * The parameters run in a different order from the field declarations: appBar, titleBar and
     * coordinator come first and collapsingToolbar comes last. A subclass must match this
     * parameter order. Several parameters share a type (two FrameLayouts, three TextViews, and a
     * divider that accepts any View), so passing them in field order could still compile and bind
     * the wrong view.
     */
    protected CollapsingPageBinding(Object _bindingComponent
                , @NonNull View _root, int _localFieldCount
                , @NonNull com.google.android.material.appbar.AppBarLayout appBar
                , @NonNull com.taltatix.baseui.widget.CommTitleLayout titleBar
                , @NonNull androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
                , @NonNull androidx.drawerlayout.widget.DrawerLayout drawer
                , @NonNull android.widget.FrameLayout frameOne
                , @NonNull android.widget.FrameLayout frameTwo
                , @NonNull android.view.View divider
                , @NonNull androidx.recyclerview.widget.RecyclerView recyclerView
                , @NonNull android.widget.TextView textOne
                , @NonNull android.widget.TextView textTwo
                , @NonNull android.widget.TextView textThree
                , @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
                , @NonNull android.widget.LinearLayout footer
                , @NonNull androidx.appcompat.widget.AppCompatTextView textFour
                , @NonNull com.google.android.material.tabs.TabLayout tabLayout
                , @NonNull com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
) {
        // The base class receives the binding component, the root view and the number of observed
        // local fields before any view field is assigned.
        super(_bindingComponent
            , _root, _localFieldCount
        );
        // Each assignment sets a final field exactly once. The @NonNull marks are annotations only
        // and are not checked at run time, so a null argument is stored as is.
        this.appBar = appBar;
        this.titleBar = titleBar;
        this.coordinator = coordinator;
        this.drawer = drawer;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.refreshLayout = refreshLayout;
        this.footer = footer;
        this.textFour = textFour;
        this.tabLayout = tabLayout;
        this.collapsingToolbar = collapsingToolbar;
    }
}
