/*
 * Abstract binding base holding the views of a tabbed drawer screen: an action button, the
 * DrawerLayout, two FrameLayouts, a CoordinatorLayout, a TabLayout and a ViewPager. A subclass
 * supplies them through the protected constructor. That constructor passes the component, root and
 * local field count to ViewDataBinding first, then stores each reference; there are no variables
 * or binding logic here.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("unchecked")
public abstract class TabDrawerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;
  @NonNull
  public final DrawerLayout drawerLayout;
  @NonNull
  public final FrameLayout contentFrame;
  @NonNull
  public final CoordinatorLayout coordinatorLayout;
  @NonNull
  public final FrameLayout bottomFrame;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final ViewPager viewPager;

  /**
   * contentFrame and bottomFrame share a type, so swapping those two arguments would still compile
   * but would store the wrong views.
   */
  protected TabDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, DrawerLayout drawerLayout, FrameLayout contentFrame,
      CoordinatorLayout coordinatorLayout, FrameLayout bottomFrame, TabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.drawerLayout = drawerLayout;
    this.contentFrame = contentFrame;
    this.coordinatorLayout = coordinatorLayout;
    this.bottomFrame = bottomFrame;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
