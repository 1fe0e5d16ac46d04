/*
 * Turns an inflated stats card into a StatsPanelBinding. mapBindings fills eight slots, with the
 * root in slot 0 and the seven id-tagged views in slots 1 to 7, and the private constructor casts
 * each slot to its field. No values are bound, so the only state is the dirty flag. That flag is
 * set on construction and by invalidateAll, and cleared by executeBindings.
 */
package com.taltatix.quality.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.quality.QualityIds;

public class StatsPanelContentBinding extends StatsPanelBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * The slot numbers are not in field order, and the constructor's casts follow these numbers, so
   * the two must be changed together.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  private final LinearLayout rootLayout;
  
  /**
   * Starts at -1 so a binding is pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;
  
  static {
    sViewsWithIds.put(QualityIds.statsBottomLeftText, 1);
    sViewsWithIds.put(QualityIds.statsTopRightText, 2);
    sViewsWithIds.put(QualityIds.statsLeftLayout, 3);
    sViewsWithIds.put(QualityIds.statsTopLeftText, 4);
    sViewsWithIds.put(QualityIds.rightLayout, 5);
    sViewsWithIds.put(QualityIds.statsBottomRightText, 6);
    sViewsWithIds.put(QualityIds.statsTitleText, 7);
  }
  
  public StatsPanelContentBinding(DataBindingComponent bindingComponent, View root) {
    // Size 8 covers the root plus slots 1 to 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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
    return false;
  }
  
  private StatsPanelContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Trace of the slots: title 7, left layout 3, right layout 5, top-left 4, top-right 2,
    // bottom-left 1 and bottom-right 6.
    super(bindingComponent, root, 0, (TextView)bindings[7], (LinearLayout)bindings[3], (LinearLayout)bindings[5], (TextView)bindings[4], (TextView)bindings[2], (TextView)bindings[1], (TextView)bindings[6]);
    this.rootLayout = (LinearLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first rebind. Until it runs, hasPendingBindings stays true.
    invalidateAll();
  }
}
