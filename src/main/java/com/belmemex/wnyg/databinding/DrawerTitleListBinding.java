/*
 * Abstract base that stores the views of a drawer screen: title bar, drawer, frame container,
 * right-side layout, menu list and its title, view pager and a plain view. Subclasses such as
 * DrawerTabPagerBinding fill these fields from the array mapBindings returns.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.taltatix.baseui.widget.CommTitleLayout;

public abstract class DrawerTitleListBinding extends ViewDataBinding {
  @NonNull
  public final CommTitleLayout actionbar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final AppCompatTextView rvMenuTitle;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View view;

  /**
   * Parameter order is the contract with subclasses: DrawerTabPagerBinding passes slots 3, 0, 7,
   * 2, 5, 4, 6, 1 in this order, so reordering parameters here means reordering those casts.
   */
  protected DrawerTitleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommTitleLayout actionbar, DrawerLayout drawerLayout, FrameLayout frameContainer,
      LinearLayout rightLayout, RecyclerView rvMenu, AppCompatTextView rvMenuTitle,
      ViewPager viewPager, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.drawerLayout = drawerLayout;
    this.frameContainer = frameContainer;
    this.rightLayout = rightLayout;
    this.rvMenu = rvMenu;
    this.rvMenuTitle = rvMenuTitle;
    this.viewPager = viewPager;
    this.view = view;
  }
}
