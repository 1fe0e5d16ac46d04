/*
 * Binds a list layout whose root is a ConstraintLayout. mapBindings gathers the root and three
 * id-mapped children into four slots; the parent receives the children and this class keeps the
 * root. There are no bound variables, so invalidateAll only raises flag 0x1 and requests a rebind,
 * and executeBindings only clears that flag.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;

public class ListBinding2 extends ViewRecyclerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes=null;

  private static final SparseIntArray sViewsWithIds=new SparseIntArray();

  static  {
    // Slot numbers here must match the indexes read in the constructor below; slot 0 stays
    // reserved for the root.
    sViewsWithIds.put(R.id.refresh_layout,1);
    sViewsWithIds.put(R.id.divider,2);
    sViewsWithIds.put(R.id.empty,3);
  }

  @SuppressWarnings("UnusedDeclaration")
  private long mDirtyFlags=-1;

  @Nullable
  private final ConstraintLayout rootLayout;

  public ListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ListBinding2(DataBindingComponent bindingComponent, View root,
      Object[]bindings) {
    // Children are passed in the parent's parameter order: slot 2 first, then 1, then 3.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A nonzero value keeps hasPendingBindings true until executeBindings clears it.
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
