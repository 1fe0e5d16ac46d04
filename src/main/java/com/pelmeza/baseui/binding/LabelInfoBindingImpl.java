/*
 * Binds the label-info layout, whose root is a LinearLayout. mapBindings fills a five-slot array,
 * and the private constructor casts the slots into the parent's fields and clears the root's tag.
 * The binding has no variables, so invalidateAll, executeBindings and hasPendingBindings only set,
 * clear and test one long dirty mask under the instance lock.
 */
package com.pelmeza.baseui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LabelInfoBindingImpl extends LabelInfoBinding 
 {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.pelmeza.baseui.R.id.root_layout, 1);
    sViewsWithIds.put(com.pelmeza.baseui.R.id.subtitle_text, 2);
    sViewsWithIds.put(com.pelmeza.baseui.R.id.time_text, 3);
    // Slots are 1 inner layout, 2 subtitle, 3 time and 4 title; slot 4 is passed first below
    // because the parent constructor lists the title first.
    sViewsWithIds.put(com.pelmeza.baseui.R.id.title_text, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LabelInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root
) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LabelInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Because field initializers run after super(), mDirtyFlags is all ones here, and this call
    // narrows it to 0x1 before requesting the first pass.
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
