/*
 * Holds direct, non-null references to the nine views of a drawer screen: a title bar, a search
 * input, empty-state text, a tab strip with a pager, a content frame and a submit button. Callers
 * can then reach them without repeated view lookups. A concrete subclass finds the views in an
 * inflated hierarchy and hands them to the protected constructor. That constructor passes the
 * binding component, root and observed-field count to ViewDataBinding, then stores each view once
 * in a final field.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltatix.baseui.widget.CommTitleLayout;

public abstract class DrawerTabsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final CommTitleLayout titleLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameter order decides which view lands in which field, so a subclass must pass the views in
   * exactly this order.
   */
  protected DrawerTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, CommTitleLayout titleLayout, DrawerLayout drawerLayout,
      FrameLayout contentFrame, TextView emptyText, LinearLayout contentLayout,
      AppCompatEditText searchInput, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.titleLayout = titleLayout;
    this.drawerLayout = drawerLayout;
    this.contentFrame = contentFrame;
    this.emptyText = emptyText;
    this.contentLayout = contentLayout;
    this.searchInput = searchInput;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
