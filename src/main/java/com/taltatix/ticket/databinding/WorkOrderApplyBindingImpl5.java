/*
 * Builds the apply-layout binding from an inflated root. A static id-to-slot table tells
 * mapBindings where to put each view it finds, and the constructor hands those slots to the
 * parent's typed fields. No data is bound, so the dirty flag only tracks whether the first pass is
 * still due: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.ticket.R;

public class WorkOrderApplyBindingImpl5 extends WorkOrderApplyBinding4 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts BINDING_INCLUDES;

  /**
   * Maps each view id to its index in the bindings array. Index 0 is kept for the root, so the
   * seven views take 1 to 7.
   */
  private static final SparseIntArray SPARSE_VIEW_IDS;
  static {
    BINDING_INCLUDES = null;
    SPARSE_VIEW_IDS = new SparseIntArray();
    SPARSE_VIEW_IDS.put(R.id.infoLayout, 1);
    SPARSE_VIEW_IDS.put(R.id.cancelText, 2);
    SPARSE_VIEW_IDS.put(R.id.applyInputWidget, 3);
    SPARSE_VIEW_IDS.put(R.id.labelText2, 4);
    SPARSE_VIEW_IDS.put(R.id.tagFlowLayout, 5);
    SPARSE_VIEW_IDS.put(R.id.labelText1, 6);
    SPARSE_VIEW_IDS.put(R.id.submitText, 7);
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 1 before
   * anything reads it.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public WorkOrderApplyBindingImpl5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the array size: the root in slot 0 plus the seven slots in the table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, BINDING_INCLUDES, SPARSE_VIEW_IDS));
  }

  private WorkOrderApplyBindingImpl5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast fixes the class a slot must hold, so a layout view of another class makes
    // construction throw ClassCastException. For example, applyInputWidget comes from bindings[3]
    // because the table maps R.id.applyInputWidget to 3.
    super(bindingComponent, root, 0
        , (com.taltatix.baseui.widget.WorkOrderApplyInputWidget) bindings[3]
        , (com.taltatix.baseui.widget.flowlayout.MyFlexboxLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // setRootTag stores this binding on the root view, so the binding can later be fetched from
    // that view.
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
    // The constructor passes a local field count of 0, so no observable is tracked and every
    // change returns false, which means no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound from data, so a pass only clears the flag, after which hasPendingBindings
      // returns false.
      mDirtyFlags = 0;
    }
  }
}
