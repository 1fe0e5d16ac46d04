/*
 * Holds a title layout, a tab layout and a view pager as final fields. A subclass supplies them
 * once through the protected constructor after ViewDataBinding is initialised, and nothing here
 * links the tabs to the pager.
 */
package com.taltatix.quality.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltatix.baseui.widget.CommTitleLayout;

public abstract class TitleTabPagerBinding extends ViewDataBinding {
  public final CommTitleLayout titleLayout;
  
  public final TabLayout tabLayout;
  
  public final ViewPager viewPager;
  
  protected TitleTabPagerBinding(Object component, View rootView, int localFieldCount, CommTitleLayout titleLayout, TabLayout tabLayout, ViewPager viewPager) {
    super(component, rootView, localFieldCount);
    this.titleLayout = titleLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
