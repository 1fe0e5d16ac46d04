/*
 * Builds a TitleRecyclerBinding from an inflated list page and has one real binding step: when the
 * binding is dirty, executeBindings enables the bottom layout and its three texts. mapBindings
 * fills nine slots. Slots 5 to 8 come from the id map, while slots 1 to 4 are filled from view
 * tags, which is why the constructor clears those four tags. The constructor's invalidateAll
 * schedules the rebind that does the enabling.
 */
package com.taltatix.quality.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.CommTitleLayout;
import com.taltatix.quality.QualityIds;

import app.ui.helper.ViewUtilsKt;

public class TitleRecyclerContentBinding extends TitleRecyclerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  private final LinearLayout rootLayout;
  
  private long mDirtyFlags = -1L;
  
  static {
    // Slot 7, found by centerLayout, becomes the parent's mLLOperatorLayout.
    sViewsWithIds.put(QualityIds.titleLayout, 5);
    sViewsWithIds.put(QualityIds.recyclerView, 6);
    sViewsWithIds.put(QualityIds.centerLayout, 7);
    sViewsWithIds.put(QualityIds.rightLayout, 8);
  }
  
  public TitleRecyclerContentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Reads and clears the flags together under the lock, so an invalidateAll arriving from
      // another thread is not lost. The view work then runs outside the lock.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    // Bit 0 is the only flag in use. It is set by the initial -1 and by invalidateAll, so a fresh
    // or invalidated binding enables all four views; for example, -1 & 1 = 1.
    long allDirty = dirtyFlags & 0x1L;
    if (allDirty != 0L) {
      ViewUtilsKt.setViewEnabled(this.mLLBottom, true);
      ViewUtilsKt.setViewEnabled(this.mTvNextStep, true);
      ViewUtilsKt.setViewEnabled(this.mTvSubmit, true);
      ViewUtilsKt.setViewEnabled(this.thirdText, true);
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
  
  private TitleRecyclerContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Trace of the slots: title layout 5, bottom layout 4, operator layout 7, right layout 8 and
    // list 6, then mTvNextStep 3, mTvSubmit 1 and thirdText 2.
    super(bindingComponent, root, 0, (CommTitleLayout)bindings[5], (LinearLayout)bindings[4], (LinearLayout)bindings[7], (LinearLayout)bindings[8], (RecyclerView)bindings[6], (TextView)bindings[3], (TextView)bindings[1], (TextView)bindings[2]);
    // Clears the tags mapBindings used to find the four views in slots 1 to 4, so those views no
    // longer carry them.
    this.mLLBottom.setTag(null);
    this.mTvNextStep.setTag(null);
    this.mTvSubmit.setTag(null);
    this.thirdText.setTag(null);
    this.rootLayout = (LinearLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Requests the first rebind, which runs the enabling step in executeBindings.
    invalidateAll();
  }
}
