/*
 * Declares the binding for a tabbed screen: the subclass constructor supplies a title bar, a
 * TabLayout and a ViewPager, and the base stores them as non-null public final fields that screen
 * code reaches directly.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltatix.baseui.widget.CommTitleLayout;

public abstract class TabViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final CommTitleLayout titleLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments are stored as given; nothing here links the tab layout to the pager.
   */
  protected TabViewPagerBinding(Object bindingComponent, View root, int localFieldCount,
      CommTitleLayout titleLayout, TabLayout tabLayout, ViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.titleLayout = titleLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
