/*
 * Holds final references to a drawer page with a title bar, a frame container, a linear container,
 * a search field, a tab strip and a ViewPager. A subclass passes the seven views once to the
 * protected constructor. The constructor gives the base class its binding state before assigning
 * the fields.
 */
package com.taltatix.quality_internal.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TabDrawerBinding extends ViewDataBinding {
    @NonNull
    public final com.taltatix.baseui.widget.CommTitleLayout titleBar;
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText searchEdit;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * The parameters follow field order. drawerLayout is second, so a subclass whose root is the
     * DrawerLayout still passes it in that position.
     */
    protected TabDrawerBinding(Object _bindingComponent
                , @NonNull View _root, int _localFieldCount
                , @NonNull com.taltatix.baseui.widget.CommTitleLayout titleBar
                , @NonNull androidx.drawerlayout.widget.DrawerLayout drawerLayout
                , @NonNull android.widget.FrameLayout frameContainer
                , @NonNull LinearLayout linearContainer
                , @NonNull androidx.appcompat.widget.AppCompatEditText searchEdit
                , @NonNull com.google.android.material.tabs.TabLayout tabLayout
                , @NonNull androidx.viewpager.widget.ViewPager viewPager
) {
        // Base state goes first: the binding component, the root and the count of observed local
        // fields.
        super(_bindingComponent
            , _root, _localFieldCount
        );
        this.titleBar = titleBar;
        this.drawerLayout = drawerLayout;
        this.frameContainer = frameContainer;
        this.linearContainer = linearContainer;
        this.searchEdit = searchEdit;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
