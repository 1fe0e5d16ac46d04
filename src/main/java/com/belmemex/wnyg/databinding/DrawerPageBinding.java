/*
 * Holds typed references to the views of a drawer page layout: the drawer, side panel, search box,
 * list, pager and status texts. Subclasses and callers can reach these views without lookups. The
 * constructor assigns each reference once from the arguments a concrete subclass passes after
 * mapping the layout, and the fields are public and final, so they stay fixed for the binding's
 * life.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public abstract class DrawerPageBinding extends ViewDataBinding {
  public final ImageView mIvMore;

  public final DrawerLayout drawerLayout;

  public final FrameLayout frameLayout;

  public final TextView countText;

  public final LinearLayout linearLayout;

  public final RecyclerView recyclerView;

  public final ConstraintLayout sideLayout;

  public final TextView statusText;

  public final TextView mTvFilter;

  /**
   * Typed as AppCompatEditText, so callers handle the search input as an edit text.
   */
  public final AppCompatEditText searchView;

  public final View viewDivider;

  public final ViewPager viewPager;

  /**
   * Arguments are positional. countText, statusText and mTvFilter are all TextViews, so swapping
   * them still compiles but binds the wrong views.
   */
  protected DrawerPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mIvMore, DrawerLayout drawerLayout, FrameLayout frameLayout, TextView countText,
      LinearLayout linearLayout, RecyclerView recyclerView, ConstraintLayout sideLayout,
      TextView statusText, TextView mTvFilter, AppCompatEditText searchView, View viewDivider,
      ViewPager viewPager) {
    // _localFieldCount tells the base class how many observable local fields the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.mIvMore = mIvMore;
    this.drawerLayout = drawerLayout;
    this.frameLayout = frameLayout;
    this.countText = countText;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.sideLayout = sideLayout;
    this.statusText = statusText;
    this.mTvFilter = mTvFilter;
    this.searchView = searchView;
    this.viewDivider = viewDivider;
    this.viewPager = viewPager;
  }
}
