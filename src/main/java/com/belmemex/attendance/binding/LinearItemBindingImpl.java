/*
 * Concrete binding for a layout whose root holds six id-tagged views. The public constructor has
 * mapBindings walk the view tree into a seven-slot array, and the private one casts slots 1 to 6,
 * in that order, into the typed fields LinearItemBinding declares. One long of dirty flags is read
 * and written under the instance lock: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package com.belmemex.attendance.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmemex.attendance.R;

/**
 * Binds LinearItemBinding's layout. There are no variables, so executing bindings only clears the dirty flags.
 */
public class LinearItemBindingImpl extends LinearItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot number; slot 0 belongs to the root, so the ids start at 1.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.mLLRootView, 1);
    sViewsWithIds.put(R.id.statusText, 2);
    sViewsWithIds.put(R.id.titleText, 3);
    sViewsWithIds.put(R.id.mTvAttachmentSuccessFlag, 4);
    sViewsWithIds.put(R.id.mTvAttendanceSpecialFlag, 5);
    sViewsWithIds.put(R.id.mTvOutFlag, 6);
  }
  /**
   * Starts with every bit set, so a new binding counts as pending; the constructor's invalidateAll
   * then narrows it to 1.
   */
  private long dirtyFlags = -1L;

  public LinearItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 covers slot 0 for the root and slots 1 to 6; a new id in sViewsWithIds needs a larger
    // count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LinearItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }
}
