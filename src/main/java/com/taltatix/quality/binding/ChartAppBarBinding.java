/*
 * Holds direct references to the views of a collapsing app bar screen so callers reach them as
 * final fields instead of looking them up. The screen has a pie chart, a search box, title and
 * subtitle texts, and two lists. A concrete subclass finds each view and passes it to the
 * protected constructor. That constructor hands the component, root and observable field count to
 * ViewDataBinding, then stores the views.
 */
package com.taltatix.quality.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ChartAppBarBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;
  
  public final CoordinatorLayout coordinatorLayout;
  
  public final AppCompatEditText searchEditText;
  
  public final LinearLayout contentLayout;
  
  public final PieChart pieChart;
  
  public final RecyclerView topRecyclerView;
  
  public final RecyclerView bottomRecyclerView;
  
  public final TextView titleText;
  
  public final TextView subtitleText;
  
  public final CollapsingToolbarLayout collapsingToolbar;
  
  /**
   * Each view argument is stored exactly as given, and the subclass decides which found view goes
   * in which parameter. Swapping two arguments of the same type, such as the two RecyclerViews or
   * the two TextViews, would still compile but wire the wrong view to the field.
   */
  protected ChartAppBarBinding(Object component, View rootView, int localFieldCount, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, AppCompatEditText searchEditText, LinearLayout contentLayout, PieChart pieChart, RecyclerView topRecyclerView, RecyclerView bottomRecyclerView, TextView titleText, TextView subtitleText, CollapsingToolbarLayout collapsingToolbar) {
    super(component, rootView, localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.searchEditText = searchEditText;
    this.contentLayout = contentLayout;
    this.pieChart = pieChart;
    this.topRecyclerView = topRecyclerView;
    this.bottomRecyclerView = bottomRecyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.collapsingToolbar = collapsingToolbar;
  }
}
