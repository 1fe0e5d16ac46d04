/*
 * Holds final references to a title bar, a DrawerLayout, a FrameLayout, a LinearLayout, a search
 * field, a TabLayout and a ViewPager, all set once by the constructor. TitleTabsBindingImpl passes
 * the DrawerLayout from slot 0, so the drawer is the root view, and clears its tag before
 * registering the binding.
 */
package com.taltatix.quality_internal.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltatix.baseui.widget.CommTitleLayout;

public abstract class TitleTabsBinding extends ViewDataBinding {

  public final CommTitleLayout commTitle;

  /**
   * In TitleTabsBindingImpl this is also the layout's root; no separate root field is kept.
   */
  public final DrawerLayout drawerLayout;

  public final FrameLayout frameLayout;

  public final LinearLayout linearLayout;

  public final AppCompatEditText searchEdit;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  protected TitleTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommTitleLayout commTitle, DrawerLayout drawerLayout, FrameLayout frameLayout,
      LinearLayout linearLayout, AppCompatEditText searchEdit, TabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commTitle = commTitle;
    this.drawerLayout = drawerLayout;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.searchEdit = searchEdit;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
