/*
 * Binds a layout holding one recycler view inside a root LinearLayout. mapBindings puts the root
 * in slot 0 and the recycler view in slot 1; the parent keeps the recycler view and this class
 * keeps the root. invalidateAll sets flag 0x1 and executeBindings only clears it, as nothing is
 * bound from data.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;

public class LinearRecyclerBinding extends RecyclerViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes=null;

  private static final SparseIntArray sViewsWithIds=new SparseIntArray();

  static  {
    sViewsWithIds.put(R.id.recycler_view,1);
  }

  @SuppressWarnings("UnusedDeclaration")
  private long mDirtyFlags=-1;

  @NonNull
  private final LinearLayout mRoot;

  public LinearRecyclerBinding(@NonNull DataBindingComponent bindingComponent,@NonNull View root) {
    // Two slots: index 0 for the root and index 1 for recycler_view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LinearRecyclerBinding(DataBindingComponent bindingComponent, View root,
      Object[]bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    // The root's tag is cleared after the cast, so the marker from mapBindings does not stay on
    // the view.
    this.mRoot = (LinearLayout) bindings[0];
    this.mRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
