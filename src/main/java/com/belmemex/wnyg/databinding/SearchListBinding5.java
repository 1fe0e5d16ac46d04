/*
 * Binds a layout of an ImageView, two TextViews, an AppCompatEditText and a RecyclerView, all
 * found by id, to SearchListBinding4. On each invalidation it passes a fixed corner setting for
 * its ConstraintLayout root to setGradientCornerRadii. invalidateAll is the only method that sets
 * bit 0x1, so that call repeats only after the binding is invalidated.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.wnyg.extension.ViewExtKtKt;

public class SearchListBinding5 extends SearchListBinding4 {
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags under the lock, so a later invalidateAll schedules a fresh pass
    // rather than being swallowed.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    if ((dirtyFlags & 0x1L) != 0) {

        // Passes 8, 8, 0, 0 with the root view. rootLayout is always assigned by then, because the
        // constructor calls invalidateAll only after setting it.
        ViewExtKtKt.setGradientCornerRadii(this.rootLayout, 8, 8, 0, 0);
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
        mDirtyFlags = 0x1L;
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
      viewsWithIds.put(2131297565, 1);
      viewsWithIds.put(2131298320, 2);
      viewsWithIds.put(2131298816, 3);
      viewsWithIds.put(2131297981, 4);
      viewsWithIds.put(2131297794, 5);
    }

  private final ConstraintLayout rootLayout;

  public SearchListBinding5(DataBindingComponent bindingComponent, View root) {
    // Six slots: the root at 0 and five id-mapped views at 1 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }

  private SearchListBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passed in the superclass parameter order: the RecyclerView from slot 5 comes second, then
    // the TextViews from slots 4 and 2.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (RecyclerView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (AppCompatEditText) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
