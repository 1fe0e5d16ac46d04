/*
 * Makes a TitleTabPagerBinding from an inflated page. mapBindings returns four slots, with the
 * root at 0 and the title, tab and pager views at 1 to 3, and the private constructor casts them
 * in that order. No data is bound, so executeBindings only clears the dirty flag that the
 * constructor's invalidateAll set.
 */
package com.taltatix.quality.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltatix.baseui.widget.CommTitleLayout;
import com.taltatix.quality.QualityIds;

public class TitleTabPagerContentBinding extends TitleTabPagerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  private final LinearLayout rootLayout;
  
  /**
   * Begins at -1 so hasPendingBindings is true until the first executeBindings.
   */
  private long mDirtyFlags = -1L;
  
  static {
    sViewsWithIds.put(QualityIds.titleLayout, 1);
    sViewsWithIds.put(QualityIds.tabLayout, 2);
    sViewsWithIds.put(QualityIds.viewPager, 3);
  }
  
  public TitleTabPagerContentBinding(DataBindingComponent bindingComponent, View root) {
    // Size 4 covers the root plus the three ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
    // Returns false every time, since no observable fields are registered.
    return false;
  }
  
  private TitleTabPagerContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CommTitleLayout)bindings[1], (TabLayout)bindings[2], (ViewPager)bindings[3]);
    this.rootLayout = (LinearLayout)bindings[0];
    // Clears the root's tag before setRootTag attaches this binding to it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
