/*
 * Binds a ConstraintLayout holding a title TextView and a RecyclerView, found by tv_title and
 * rv_list, to RecyclerBinding3. It carries no variables, so the flag set by invalidateAll only
 * signals a pending pass, which executeBindings clears.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.wnyg.R;

public class RecyclerContentBinding extends RecyclerBinding3 {
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the superclass gets 0, so there is never a change
    // to react to.
    return false;
  }

  // Pending rebind flags; -1 marks everything dirty.
  private long mDirtyFlags = -1;

  private static final ViewDataBinding.IncludedLayouts includes = null;

  // Maps view ids to their slot in the bindings array.
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
      viewsWithIds.put(R.id.tv_title, 1);
      viewsWithIds.put(R.id.rv_list, 2);
    }

  private final ConstraintLayout rootLayout;

  public RecyclerContentBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: slot 0 is the root, and slots 1 and 2 come from the id table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private RecyclerContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The RecyclerView from slot 2 is passed before the title from slot 1 to match the superclass
    // parameter order.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's layout tag is cleared before setRootTag stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
