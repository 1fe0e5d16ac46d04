/*
 * Builds a ChartAppBarBinding from an inflated layout. It collects the root and nine id-tagged
 * views into one array and passes them to the parent. It observes no variables or fields, so its
 * only binding state is the dirty flag. The constructor calls invalidateAll, which schedules a
 * rebind, and executeBindings just clears the flag without touching any view.
 */
package com.taltatix.quality.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.taltatix.quality.QualityIds;

public class ChartAppBarContentBinding extends ChartAppBarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
   * root, so ids start at 1, and the size passed to mapBindings must be one more than the highest
   * slot (9 + 1 = 10).
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * Starts with every bit set, so hasPendingBindings reports true before the first
   * executeBindings. invalidateAll sets it to 1 and executeBindings sets it to 0.
   */
  private long mDirtyFlags = -1L;
  
  static {
    sViewsWithIds.put(QualityIds.appBarLayout, 1);
    sViewsWithIds.put(QualityIds.collapsingToolbar, 2);
    sViewsWithIds.put(QualityIds.pieChart, 3);
    sViewsWithIds.put(QualityIds.chartTitleText, 4);
    sViewsWithIds.put(QualityIds.contentLayout, 5);
    sViewsWithIds.put(QualityIds.bottomRecyclerView, 6);
    sViewsWithIds.put(QualityIds.searchEditText, 7);
    sViewsWithIds.put(QualityIds.chartSubtitleText, 8);
    sViewsWithIds.put(QualityIds.recyclerView, 9);
  }
  
  public ChartAppBarContentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every change, since the constructor registers a local field count of 0 and
    // so nothing is observed.
    return false;
  }
  
  private ChartAppBarContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root itself, handed in as the coordinator layout. The top list comes from slot
    // 9 and the bottom list from slot 6, so the order of these arguments, not the slot numbers,
    // fixes which field gets which view.
    super(bindingComponent, root, 0, (AppBarLayout)bindings[1], (CoordinatorLayout)bindings[0], (AppCompatEditText)bindings[7], (LinearLayout)bindings[5], (PieChart)bindings[3], (RecyclerView)bindings[9], (RecyclerView)bindings[6], (TextView)bindings[4], (TextView)bindings[8], (CollapsingToolbarLayout)bindings[2]);
    // Clears the tag on the root before setRootTag attaches this binding to it.
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
