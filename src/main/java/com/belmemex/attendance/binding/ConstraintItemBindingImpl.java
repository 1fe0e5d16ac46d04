/*
 * Finds the item's views by id and passes them to ItemDetailBinding: topLine, bottomLine and
 * dotView as plain Views, titleText and subtitleText as TextViews, in slots 1 to 5 of the array
 * mapBindings fills, with the root in slot 0.
 */
package com.belmemex.attendance.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmemex.attendance.R;

/**
 * Binds ItemDetailBinding's layout. There are no variables, so executing bindings only clears the dirty flags.
 */
public class ConstraintItemBindingImpl extends ItemDetailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each slot must match the cast of the same index in the private constructor.
    sViewsWithIds.put(R.id.topLine, 1);
    sViewsWithIds.put(R.id.bottomLine, 2);
    sViewsWithIds.put(R.id.dotView, 3);
    sViewsWithIds.put(R.id.titleText, 4);
    sViewsWithIds.put(R.id.subtitleText, 5);
  }
  private long dirtyFlags = -1L;

  public ConstraintItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 covers the root plus the five mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ConstraintItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    ((View) bindings[0]).setTag(null);
    // Ties this binding to the root view so it can be found from that view later.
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
    // Returns false for every field, so nothing observed triggers a rebind.
    return false;
  }
}
