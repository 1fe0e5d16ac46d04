/*
 * Maps five views of an inflated tree onto ListPageBinding's fields by slot number. It tracks one
 * dirty bit, which invalidateAll sets and executeBindings clears.
 */
package com.taltatix.quality.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taltatix.quality.R;

/**
 * Binds ListPageBinding's layout. There are no variables, so executing bindings only clears the dirty flags.
 */
public class ListPageBindingImpl extends ListPageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 5 follow the constructor parameter order of ListPageBinding. For example,
   * exchanging the slots of firstText and recyclerView would cast a TextView to RecyclerView and
   * throw ClassCastException.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.firstText, 1);
    sViewsWithIds.put(R.id.secondText, 2);
    sViewsWithIds.put(R.id.fifthText, 3);
    sViewsWithIds.put(R.id.mTvInspectionFlag, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
  }
  private long dirtyFlags = -1L;

  public ListPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots, because the root occupies slot 0 ahead of the five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ListPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Called last, after the fields and the root tag are set, so the requested rebind runs against
    // a fully built binding.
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
