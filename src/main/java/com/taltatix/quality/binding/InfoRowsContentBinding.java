/*
 * Creates an InfoRowsBinding3 from an inflated layout. mapBindings fills a ten-slot array with the
 * root in slot 0 and the nine id-tagged views in slots 1 to 9, and the private constructor casts
 * and forwards them. No variables or observable fields are bound, so executeBindings only resets
 * the dirty flag, and the rebind the constructor requests does no view work.
 */
package com.taltatix.quality.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;
import com.taltatix.quality.QualityIds;

public class InfoRowsContentBinding extends InfoRowsBinding3 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * The slot numbers here drive the casts in the private constructor. Moving an id to another slot
   * means changing the matching index there as well, or the constructor gets a ClassCastException
   * or the wrong view.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * Root view from slot 0, kept here so its tag can be cleared.
   */
  private final ConstraintLayout rootLayout;
  
  /**
   * A value of -1 marks everything dirty until the first executeBindings clears it to 0.
   */
  private long mDirtyFlags = -1L;
  
  static {
    sViewsWithIds.put(QualityIds.infoSecondIcon, 1);
    sViewsWithIds.put(QualityIds.infoSecondValueText, 2);
    sViewsWithIds.put(QualityIds.infoFirstValueText, 3);
    sViewsWithIds.put(QualityIds.infoFirstIcon, 4);
    sViewsWithIds.put(QualityIds.infoFirstDivider, 5);
    sViewsWithIds.put(QualityIds.infoThirdRow, 6);
    sViewsWithIds.put(QualityIds.infoSecondDivider, 7);
    sViewsWithIds.put(QualityIds.infoSecondRow, 8);
    sViewsWithIds.put(QualityIds.infoFirstRow, 9);
  }
  
  public InfoRowsContentBinding(DataBindingComponent bindingComponent, View root) {
    // Size 10 covers the root slot plus the nine mapped ids.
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
    return false;
  }
  
  private InfoRowsContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Trace of the slots: the first row is slot 9, the second row 8 and the third row 6. The
    // dividers are 5 then 7. The first icon is 4 with its value in 3, and the second icon is 1
    // with its value in 2.
    super(bindingComponent, root, 0, (CommLeftAndRightTextLayout)bindings[9], (CommLeftAndRightTextLayout)bindings[8], (CommLeftAndRightTextLayout)bindings[6], (View)bindings[5], (View)bindings[7], (ImageView)bindings[4], (ImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[2]);
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
