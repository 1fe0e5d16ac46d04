/*
 * Maps a three-slot view tree (root, header text, list) into RecyclerHeaderBinding and tracks only
 * whether a binding pass is pending. executeBindings writes nothing to the views; it only clears
 * the flag that invalidateAll sets, and hasPendingBindings reads it under the same lock.
 */
package com.taltatix.quality.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taltatix.quality.R;

public class RecyclerHeaderBindingImpl extends RecyclerHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 1 is the header and slot 2 the list. The constructor passes slot 2 first because the
   * superclass takes the list before the header.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.header_text, 1);
    sViewsWithIds.put(R.id.recycler_list, 2);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  private long dirtyFlags = -1L;
  public RecyclerHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RecyclerHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Makes hasPendingBindings report true until the first pass runs.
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
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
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
    // No observed fields, so only invalidateAll marks this binding dirty.
    return false;
  }
}
