/*
 * Concrete binding for a list section whose root holds five id-tagged views, among them a
 * RecyclerView. mapBindings fills a six-slot array from the view tree, and the private constructor
 * casts slots 1 to 5, in order, into ListLayoutBinding's typed fields. A single long of dirty
 * flags under the instance lock tracks pending work: invalidateAll sets it and requests a rebind,
 * and executeBindings clears it.
 */
package com.belmemex.attendance.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmemex.attendance.R;

/**
 * Binds ListLayoutBinding's layout. There are no variables, so executing bindings only clears the dirty flags.
 */
public class RecyclerListBindingImpl extends ListLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers per view id; slot 0 is kept for the root, so the ids run from 1 to 5.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.mLLTopTip, 1);
    sViewsWithIds.put(R.id.listView, 2);
    sViewsWithIds.put(R.id.sectionTitleText, 3);
    sViewsWithIds.put(R.id.countText, 4);
    sViewsWithIds.put(R.id.moreText, 5);
  }
  private long dirtyFlags = -1L;

  public RecyclerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 covers slot 0 for the root and slots 1 to 5; a new id in sViewsWithIds needs a larger
    // count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private RecyclerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields, which is why onFieldChange returns false for any change.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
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
