/*
 * Holds fixed references to the views of a screen that combines a title bar, a drawer with a
 * content frame, a bottom bar, a search input, and a tab bar above a view pager. A subclass finds
 * these views in the inflated layout and passes them to the protected constructor, which stores
 * each one once.
 */
package com.taltatix.quality.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DrawerTabBinding extends ViewDataBinding {
    
    public final com.taltatix.baseui.widget.CommTitleLayout titleLayout;
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    public final android.widget.FrameLayout contentFrame;
    public final android.widget.LinearLayout bottomBar;
    public final androidx.appcompat.widget.AppCompatEditText searchInput;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager.widget.ViewPager viewPager;
    
    protected DrawerTabBinding(Object bindingComponent, View root, int localFieldCount, 
        com.taltatix.baseui.widget.CommTitleLayout titleLayout
        , androidx.drawerlayout.widget.DrawerLayout drawerLayout
        , android.widget.FrameLayout contentFrame
        , android.widget.LinearLayout bottomBar
        , androidx.appcompat.widget.AppCompatEditText searchInput
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager.widget.ViewPager viewPager) {
        // The base class takes the component, the root and the observed-field count. The seven
        // view fields are assigned only after this call returns.
        super(bindingComponent, root, localFieldCount);
        this.titleLayout = titleLayout;
        this.drawerLayout = drawerLayout;
        this.contentFrame = contentFrame;
        this.bottomBar = bottomBar;
        this.searchInput = searchInput;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
