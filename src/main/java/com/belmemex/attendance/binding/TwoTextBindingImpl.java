/*
 * Concrete binding for a layout with a title TextView and a value TextView. mapBindings collects
 * them into a three-slot array, and the private constructor hands slots 1 and 2 to TwoTextBinding.
 * The instance lock guards a single long of dirty flags that invalidateAll sets, executeBindings
 * clears and hasPendingBindings compares with 0.
 */
package com.belmemex.attendance.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmemex.attendance.R;

/**
 * Binds TwoTextBinding's layout. There are no variables, so executing bindings only clears the dirty flags.
 */
public class TwoTextBindingImpl extends TwoTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The order here fixes the slots: titleText is 1 and valueText is 2, matching the constructor's
   * argument order, so swapping the entries would swap the two fields.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.titleText, 1);
    sViewsWithIds.put(R.id.valueText, 2);
  }
  private long dirtyFlags = -1L;

  public TwoTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TwoTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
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
