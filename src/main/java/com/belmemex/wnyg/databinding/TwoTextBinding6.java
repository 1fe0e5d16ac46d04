/*
 * Binds a ConstraintLayout row with left and right text views, found by tvLeftText and
 * tvRightText, to TwoTextBinding5. It binds no data: invalidateAll sets the flag, and
 * executeBindings clears it so hasPendingBindings turns false.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;

public class TwoTextBinding6 extends TwoTextBinding5 {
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
    return false;
  }

  // Pending rebind flags; -1 marks everything dirty.
  private long mDirtyFlags = -1;

  private static final ViewDataBinding.IncludedLayouts includes = null;

  // Maps view ids to their slot in the bindings array.
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
      viewsWithIds.put(R.id.tvLeftText, 1);
      viewsWithIds.put(R.id.tvRightText, 2);
    }

  private final ConstraintLayout rootLayout;

  public TwoTextBinding6(DataBindingComponent bindingComponent, View root) {
    // Three slots: slot 0 for the root, and slots 1 and 2 for the left and right texts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private TwoTextBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order and parameter order match here, left then right. Both are TextViews, so swapping
    // them would still compile.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's layout tag before setRootTag attaches this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
