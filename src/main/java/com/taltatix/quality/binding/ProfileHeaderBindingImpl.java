/*
 * Turns an inflated profile header into ProfileHeaderBinding by mapping eleven slots from the view
 * tree, every non-root one by id, and handing ten of them to the superclass. Binding carries no
 * values: invalidateAll sets a pending flag and requests a rebind, executeBindings clears the
 * flag, and hasPendingBindings reports whether a pass is still owed.
 */
package com.taltatix.quality.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.taltatix.quality.R;

public class ProfileHeaderBindingImpl extends ProfileHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids fill slots 1 to 10, covering all the non-root views; slot 0 is the root, which gives the
   * array size of 11.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.mIvAuditRejectReason, 1);
    sViewsWithIds.put(R.id.address_text, 2);
    sViewsWithIds.put(R.id.name_text, 3);
    sViewsWithIds.put(R.id.company_text, 4);
    sViewsWithIds.put(R.id.mLLStatus, 5);
    sViewsWithIds.put(R.id.role_text, 6);
    sViewsWithIds.put(R.id.avatar_image, 7);
    sViewsWithIds.put(R.id.separator, 8);
    sViewsWithIds.put(R.id.mTvApplyForbidden, 9);
    sViewsWithIds.put(R.id.mTvApplyCancel, 10);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  private long dirtyFlags = -1L;
  public ProfileHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  /**
   * The remaining arguments take mTvApplyForbidden from 9, addressText from 2, companyText from 4,
   * roleText from 6 and separator from 8.
   */
  private ProfileHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Indices follow the superclass parameter order: avatarImage gets 7, mIvAuditRejectReason 1, mLLStatus
    // 5, nameText 3 and mTvApplyCancel 10.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[8]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Only the root's tag is cleared, since the other views are found by id.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No view depends on the flags, so the pass only records that nothing is pending.
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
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
    // Nothing is observed, so the binding becomes dirty only through invalidateAll.
    return false;
  }
}
