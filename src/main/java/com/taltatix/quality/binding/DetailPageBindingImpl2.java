/*
 * Concrete binding for the detail item row. It finds the sixteen views through the id table and
 * hands them to DetailPageBinding2 in slot order. With no variables, its only state is dirtyFlags:
 * invalidateAll raises it, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero. All three do this under the object's lock.
 */
package com.taltatix.quality.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taltatix.quality.R;

/**
 * Binds DetailPageBinding2's layout. There are no variables, so executing bindings only clears the dirty flags.
 */
public class DetailPageBindingImpl2 extends DetailPageBinding2 {
  /**
   * The layout has no included layouts, so mapBindings is given null for them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot n ends up in the nth view argument of the super call. Changing a number here without
   * reordering that call puts a view in the wrong field.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.mGroupStandardTitle, 1);
    sViewsWithIds.put(R.id.titleText, 2);
    sViewsWithIds.put(R.id.secondTitleText, 3);
    sViewsWithIds.put(R.id.standardItemText, 4);
    sViewsWithIds.put(R.id.sixthText, 5);
    sViewsWithIds.put(R.id.mTvYes, 6);
    sViewsWithIds.put(R.id.mTvNo, 7);
    sViewsWithIds.put(R.id.mLLScoreLayout, 8);
    sViewsWithIds.put(R.id.mTvTotalScore, 9);
    sViewsWithIds.put(R.id.mIvEditScore, 10);
    sViewsWithIds.put(R.id.mClUnUsualLayout, 11);
    sViewsWithIds.put(R.id.mEtCorrectRequire, 12);
    sViewsWithIds.put(R.id.mLLPic, 13);
    sViewsWithIds.put(R.id.mRvPic, 14);
    sViewsWithIds.put(R.id.icon_image, 15);
    sViewsWithIds.put(R.id.mTvLookOrderDetail, 16);
  }
  /**
   * Starts at -1, with all bits set, so the binding reports pending work before its first
   * executeBindings.
   */
  private long dirtyFlags = -1L;

  public DetailPageBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 slots: the root at 0 and the sixteen ids at 1 to 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private DetailPageBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 to 16 are passed in DetailPageBinding2's parameter order, with 0 observed local
    // fields.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.EditText) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 1 and requests a rebind. When executeBindings then runs, the flags go
    // from -1 to 1 to 0.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Locked so that this write and the read in hasPendingBindings, even from another thread, see
    // each other.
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
    // There are no observable fields, so a change never triggers a rebind.
    return false;
  }
}
