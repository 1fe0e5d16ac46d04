/*
 * Declares the task list screen's six views as final fields. Only a subclass fills them, through
 * the protected constructor. The constructor's view arguments must come in the same order as the
 * fields, since each is stored into the field with its own name.
 */
package com.taltatix.quality.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the task list screen: the drawer, the title bar, the tabs and their pager.
 */
public abstract class DrawerTabsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

  /**
   * A custom view from the baseui package, so this binding needs that package present to compile.
   */
  @NonNull
  public final com.taltatix.baseui.widget.CommTitleLayout commTitleLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText searchView;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  @NonNull
  public final android.widget.FrameLayout contentFilter;

  protected DrawerTabsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.drawerlayout.widget.DrawerLayout drawerLayout,
      com.taltatix.baseui.widget.CommTitleLayout commTitleLayout,
      androidx.appcompat.widget.AppCompatEditText searchView,
      com.google.android.material.tabs.TabLayout tabLayout,
      androidx.viewpager.widget.ViewPager viewPager,
      android.widget.FrameLayout contentFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.commTitleLayout = commTitleLayout;
    this.searchView = searchView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.contentFilter = contentFilter;
  }
}
