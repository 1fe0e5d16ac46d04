/*
 * Binds a ConstraintLayout row to ItemTextsBinding, finding all six children by id: five TextViews
 * (one of them under the iv_icon id) and a divider View. No variables are bound, so
 * executeBindings only clears the pending flag that invalidateAll set.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;

public class ProfileInfoBinding extends ItemTextsBinding {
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
        // One bit is enough since nothing else feeds the flags; it replaces the initial -1 during
        // construction.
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
      viewsWithIds.put(R.id.iv_icon, 1);
      viewsWithIds.put(R.id.tv_one, 2);
      viewsWithIds.put(R.id.line_divider, 3);
      viewsWithIds.put(R.id.tv_three, 4);
      viewsWithIds.put(R.id.tv_two, 5);
      viewsWithIds.put(R.id.tv_four, 6);
    }

  private final ConstraintLayout rootLayout;

  public ProfileInfoBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots: slot 0 for the root, and slots 1 to 6 from the table above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }

  private ProfileInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows ItemTextsBinding: the divider from slot 3 comes first, then slots 1,
    // 4, 2, 5 and 6. The five TextView arguments are interchangeable to the compiler, so
    // reordering them would tie the wrong ids to fields.
    super(bindingComponent, root, 0
        , (View) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
