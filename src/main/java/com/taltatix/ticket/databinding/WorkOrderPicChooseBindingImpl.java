/*
 * Builds a detail binding from an inflated root whose top view is a LinearLayout. An eight-entry
 * id table assigns slots, mapBindings fills a nine-slot array, and the constructor passes slots 1
 * to 8 to the WorkOrderApplyDetailBinding parent. No data is bound, so the dirty flag only marks
 * whether the first binding pass is still due.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.ticket.R;

public class WorkOrderPicChooseBindingImpl extends WorkOrderApplyDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts BINDING_INCLUDES;

  /**
   * Slot 0 is the root, and the eight detail views take 1 to 8. For example, R.id.detailDivider in
   * slot 6 becomes the first argument passed to the parent.
   */
  private static final SparseIntArray SPARSE_VIEW_IDS;
  static {
    BINDING_INCLUDES = null;
    SPARSE_VIEW_IDS = new SparseIntArray();
    SPARSE_VIEW_IDS.put(R.id.detailRow1, 1);
    SPARSE_VIEW_IDS.put(R.id.detailRow2, 2);
    SPARSE_VIEW_IDS.put(R.id.detailText1, 3);
    SPARSE_VIEW_IDS.put(R.id.detailInputWidget, 4);
    SPARSE_VIEW_IDS.put(R.id.detailPicChooseWidget, 5);
    SPARSE_VIEW_IDS.put(R.id.detailDivider, 6);
    SPARSE_VIEW_IDS.put(R.id.detailText2, 7);
    SPARSE_VIEW_IDS.put(R.id.detailImage, 8);
  }

  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces this with 1.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  public WorkOrderPicChooseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the root plus the eight mapped slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, BINDING_INCLUDES, SPARSE_VIEW_IDS));
  }

  private WorkOrderPicChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts fix each slot's class, so the view with that id must be of that class or
    // construction throws ClassCastException. For example, slot 5 must hold a
    // WorkOrderPicChooseWidget.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (com.taltatix.baseui.widget.WorkOrderApplyInputWidget) bindings[4]
        , (com.taltatix.baseui.widget.WorkOrderPicChooseWidget) bindings[5]
        , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[1]
        , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[2]
        );
    // The root is cast to LinearLayout, so this binding fits only a layout whose root is a
    // LinearLayout.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can be fetched back from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable exists to report a change, and false means no
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound from data, so a pass only clears the flag, which makes hasPendingBindings
      // return false.
      mDirtyFlags = 0;
    }
  }
}
