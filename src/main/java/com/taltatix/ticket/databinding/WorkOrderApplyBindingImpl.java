/*
 * Binds the work order apply layout, a LinearLayout root, to WorkOrderApplyBinding. Every view
 * besides the root is found by id. The public constructor maps twelve slots, slot 0 for the root
 * and slots 1 to 11 from the id map, and the private constructor casts them into superclass
 * parameter order. No variables are bound, so a rebind only clears the pending flag.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.ticket.R;

public class WorkOrderApplyBindingImpl extends WorkOrderApplyBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slot numbers decide each field: apply_container in slot 2 becomes rootContainer, divider
    // in slot 5 becomes topLine, and extra_text in slot 10 becomes valueText.
    sViewsWithIds.put(R.id.apply_label, 1);
    sViewsWithIds.put(R.id.apply_container, 2);
    sViewsWithIds.put(R.id.apply_name, 3);
    sViewsWithIds.put(R.id.apply_phone, 4);
    sViewsWithIds.put(R.id.divider, 5);
    sViewsWithIds.put(R.id.apply_hint, 6);
    sViewsWithIds.put(R.id.apply_input, 7);
    sViewsWithIds.put(R.id.pic_chooser, 8);
    sViewsWithIds.put(R.id.apply_bottom_line, 9);
    sViewsWithIds.put(R.id.extra_text, 10);
    sViewsWithIds.put(R.id.apply_icon, 11);
  }

  // views
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public WorkOrderApplyBindingImpl(DataBindingComponent bindingComponent, View root
  ) {
    // The count of 12 covers the root in slot 0 plus the eleven id slots; it must stay above the
    // highest slot in the id map.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private WorkOrderApplyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[9]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (com.taltatix.baseui.widget.WorkOrderApplyInputWidget) bindings[7]
        , (com.taltatix.baseui.widget.WorkOrderPicChooseWidget) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Only the root's tag is cleared, because every other slot comes from the id map rather than
    // from a binding tag.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only flag this class uses; setting it makes hasPendingBindings true until
      // executeBindings runs.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resets the flags set by invalidateAll so hasPendingBindings turns false; there are no
    // expressions to evaluate.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
