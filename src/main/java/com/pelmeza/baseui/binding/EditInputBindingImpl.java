/*
 * Binds the edit-input layout. The public constructor walks the root view to collect three views
 * by index, and the private one casts them into the parent's fields and then marks everything
 * dirty. With no variables or observable fields, a binding pass only clears the single long dirty
 * mask that invalidateAll, executeBindings and hasPendingBindings share under the instance lock.
 */
package com.pelmeza.baseui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EditInputBindingImpl extends EditInputBinding 
 {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Index 0 is the root; these ids put the edit field in slot 1 and the hint in slot 2, matching
    // the casts in the private constructor.
    sViewsWithIds.put(com.pelmeza.baseui.R.id.input_text, 1);
    sViewsWithIds.put(com.pelmeza.baseui.R.id.hint_text, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public EditInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root
) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private EditInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Field initializers run right after super(), so mDirtyFlags starts as all ones and this call
    // narrows it to 0x1 before scheduling the first pass.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
