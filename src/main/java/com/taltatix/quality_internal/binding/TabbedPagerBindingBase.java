/*
 * Holds seven views of a tabbed page as final fields, set once in parameter order after
 * ViewDataBinding is initialised. TabbedPagerBinding passes them from slots 1, 0, 6, 2, 3, 4 and
 * 5.
 */
package com.taltatix.quality_internal.binding;

import android.view.View;

public abstract class TabbedPagerBindingBase extends androidx.databinding.ViewDataBinding {
    public final com.taltatix.baseui.widget.CommTitleLayout titleLayout;
    /**
     * The slot 0 view, which is also the layout root, so TabbedPagerBinding clears its tag.
     */
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    public final android.widget.FrameLayout contentContainer;
    public final android.widget.LinearLayout bottomBar;
    public final androidx.appcompat.widget.AppCompatEditText searchInput;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    /**
     * Mapped from the viewPager id in slot 5, beside the TabLayout from slot 4.
     */
    public final androidx.viewpager.widget.ViewPager viewPager;

    protected TabbedPagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        com.taltatix.baseui.widget.CommTitleLayout titleLayout, androidx.drawerlayout.widget.DrawerLayout drawerLayout, android.widget.FrameLayout contentContainer, android.widget.LinearLayout bottomBar, androidx.appcompat.widget.AppCompatEditText searchInput, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.drawerLayout = drawerLayout;
        this.contentContainer = contentContainer;
        this.bottomBar = bottomBar;
        this.searchInput = searchInput;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
