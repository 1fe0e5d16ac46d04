/*
 * Resolves the input form's views from an inflated ConstraintLayout root and hands them to
 * InputFormBinding. It binds no variables, so a rebind only clears the pending flag. The public
 * constructor maps six slots: slot 0 is the root and slots 1 to 5 are the views listed by id. The
 * private constructor then casts each slot into superclass parameter order.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.ticket.R;

public class InputFormBindingImpl extends InputFormBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Sets which slot each layout id fills, and so which field it becomes; for example, form_input
    // goes to slot 3, which the cast below turns into mEtDesc.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.form_hint, 1);
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.form_input, 3);
    sViewsWithIds.put(R.id.form_confirm, 4);
    sViewsWithIds.put(R.id.form_title, 5);
  }

  // views
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll narrows the flags to 0x1.
   */
  private long mDirtyFlags = -1L;

  public InputFormBindingImpl(DataBindingComponent bindingComponent, View root
  ) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private InputFormBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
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

  /**
   * Clearing the flags under the same lock that invalidateAll uses makes hasPendingBindings return
   * false once this pass has run.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
