/*
 * Binds a layout that nests an included layout inside a TableRow. The static tables tell
 * mapBindings to put the included binding in slot 2, the label in slot 3 and the icon in slot 4.
 * The constructor links that child as a contained binding and tracks it as local field 0. Passes,
 * pending checks, invalidation and the lifecycle owner are all forwarded to the child.
 */
package com.pelmeza.baseui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProjectStatusBindingImpl extends ProjectStatusBinding 
 {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    // The include sits inside the view in slot 1, under the given layout name, and its binding
    // fills slot 2; the table size 5 matches the array size passed to mapBindings.
    sIncludes.setIncludes(1, new String[] {"include_project_status"}, new int[] {2}, new int[] {com.pelmeza.baseui.R.layout.include_project_status});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.pelmeza.baseui.R.id.label_text, 3);
    sViewsWithIds.put(com.pelmeza.baseui.R.id.icon_view, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TableRow mboundView1;

  public ProjectStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root
) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ProjectStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.pelmeza.baseui.binding.AbstractThreeTextBinding) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    setContainedBinding(this.statusInclude);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TableRow) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // The mask is cleared first and the child's pending bindings are run next, so one pass here
    // also settles the include.
    executeBindingsOn(statusInclude);
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      if (statusInclude.hasPendingBindings()) {
          return true;
      }
      return false;
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // Bit 0x2 is this binding's own flag, and 0x1 is set only by a child field change. After
          // construction the mask is 0x2; a matching change on the include makes it 0x3, and the
          // next executeBindings resets it to 0.
          mDirtyFlags = 0x2L;
      }
      statusInclude.invalidateAll();
      requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onStatusFieldChanged(((com.pelmeza.baseui.binding.AbstractThreeTextBinding) variable), fieldId);
    }
    return false;
  }
  private boolean onStatusFieldChanged(@Nullable com.pelmeza.baseui.binding.AbstractThreeTextBinding object, int fieldId) {
    switch (fieldId) {
      // Only this field id marks the include dirty and returns true, which reports the change so a
      // rebind is requested; any other id is ignored.
      case com.pelmeza.baseui.BaseConstants.minValue: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    statusInclude.setLifecycleOwner(lifecycleOwner);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): statusInclude
      flag 1 (0x2L): null
    flag mapping end*/
}
