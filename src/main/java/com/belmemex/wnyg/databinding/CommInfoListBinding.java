/*
 * Builds the view binding for a row-list layout whose root is a ConstraintLayout and whose ten
 * id-mapped children are passed to InfoRowsBinding2. Seven of those children are
 * CommLeftAndRightTextLayout views. The public constructor has mapBindings collect the views into
 * an 11-slot array. The private constructor then hands the slots to the superclass, keeps slot 0
 * as the root and marks the binding dirty. No variables are bound, so the dirty flag only records
 * that a pass is pending until executeBindings clears it.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;

public class CommInfoListBinding extends InfoRowsBinding2 {
  @Override
  protected void executeBindings() {
    // Nothing is bound from data here, but clearing the flag under the lock is what lets
    // hasPendingBindings report false after a pass.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    // True from construction until the first pass runs, and again after each invalidateAll.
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
      viewsWithIds.put(2131298190, 1);
      viewsWithIds.put(2131298007, 2);
      viewsWithIds.put(2131297290, 3);
      viewsWithIds.put(2131297272, 4);
      viewsWithIds.put(2131297270, 5);
      viewsWithIds.put(2131297278, 6);
      viewsWithIds.put(2131297275, 7);
      viewsWithIds.put(2131297277, 8);
      viewsWithIds.put(2131297268, 9);
      viewsWithIds.put(2131297276, 10);
    }

  private final ConstraintLayout rootLayout;

  public CommInfoListBinding(DataBindingComponent bindingComponent, View root) {
    // 11 slots: slot 0 holds the root, and slots 1 to 10 come from the id table above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
  }

  private CommInfoListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order, so bindings[9] fills the
    // first view field; reordering the seven same-type casts still compiles but wires ids to the
    // wrong fields.
    super(bindingComponent, root, 0
        , (CommLeftAndRightTextLayout) bindings[9]
        , (CommLeftAndRightTextLayout) bindings[5]
        , (CommLeftAndRightTextLayout) bindings[4]
        , (CommLeftAndRightTextLayout) bindings[7]
        , (CommLeftAndRightTextLayout) bindings[10]
        , (CommLeftAndRightTextLayout) bindings[8]
        , (CommLeftAndRightTextLayout) bindings[6]
        , (View) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last, after every field is set, so the scheduled pass never sees an unassigned view; it
    // also replaces the initial -1 with 1.
    invalidateAll();
  }
}
