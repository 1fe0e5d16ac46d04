/*
 * Creates a SummaryPanelBinding from an inflated summary row. mapBindings gathers the root and
 * eight id-tagged views into nine slots. The private constructor casts slot 1 to the parent's
 * rootLayout and the remaining slots to dividers and texts. It binds no variables, so
 * executeBindings only zeroes the dirty flag that invalidateAll sets.
 */
package com.taltatix.quality.binding;

import com.taltatix.quality.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.quality.QualityIds;

public class SummaryPanelContentBinding extends SummaryPanelBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * The mTvOldOrder view is keyed by an R.id value and the rest by QualityIds. All of them share
   * one slot space, in which each slot from 1 to 8 appears once.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * Slot 0 root, separate from the constraint layout in slot 1 that the parent exposes as
   * rootLayout.
   */
  private final ConstraintLayout rootLayout3;
  
  /**
   * Holds -1 until the first executeBindings, then 0, and 1 after each invalidateAll.
   */
  private long mDirtyFlags = -1L;
  
  static {
    sViewsWithIds.put(QualityIds.summaryLayout, 1);
    sViewsWithIds.put(QualityIds.summaryLabelText, 2);
    sViewsWithIds.put(R.id.mTvOldOrder, 3);
    sViewsWithIds.put(QualityIds.summaryUnitText, 4);
    sViewsWithIds.put(QualityIds.summaryValueText, 5);
    sViewsWithIds.put(QualityIds.summaryDividerExtra, 6);
    sViewsWithIds.put(QualityIds.summaryDividerBottom, 7);
    sViewsWithIds.put(QualityIds.summaryDividerTop, 8);
  }
  
  public SummaryPanelContentBinding(DataBindingComponent bindingComponent, View root) {
    // Nine slots: the root plus the eight ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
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
  
  private SummaryPanelContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Dividers are crossed: slot 8 is mLineTop, slot 7 is mLineBottom, slot 6 is dividerExtra.
    // Texts are 2 label, 5 value, 4 unit, 3 note.
    super(bindingComponent, root, 0, (ConstraintLayout)bindings[1], (View)bindings[8], (View)bindings[7], (TextView)bindings[2], (TextView)bindings[5], (TextView)bindings[4], (TextView)bindings[3], (View)bindings[6]);
    this.rootLayout3 = (ConstraintLayout)bindings[0];
    // Clears the root's tag before setRootTag attaches this binding.
    this.rootLayout3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
