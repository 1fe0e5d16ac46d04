/*
 * Finds the face picture views by id and hands them to CameraCheckBinding: sViewsWithIds gives
 * each id a slot in the array mapBindings fills, with slot 0 the root. dirtyFlags records whether
 * a binding pass is pending; invalidateAll sets it and requests a rebind, and executeBindings
 * clears it.
 */
package com.belmemex.attendance.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmemex.attendance.R;

/**
 * Binds the face picture layout. There are no variables, so executing bindings only clears the dirty flags.
 */
public class CameraCheckBindingImpl extends CameraCheckBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 5 match the casts in the private constructor; moving one means moving the other.
    sViewsWithIds.put(R.id.previewView, 1);
    sViewsWithIds.put(R.id.faceView, 2);
    sViewsWithIds.put(R.id.mIvClose, 3);
    sViewsWithIds.put(R.id.statusText, 4);
    sViewsWithIds.put(R.id.mTvSubmit, 5);
  }
  /**
   * Starts nonzero, and the constructor's invalidateAll sets it to 1, so hasPendingBindings is
   * true until the first executeBindings.
   */
  private long dirtyFlags = -1L;

  public CameraCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the array size: the root in slot 0 plus five views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CameraCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.camera.view.PreviewView) bindings[1]
        , (com.belmemex.attendance.feature.widget.CheckFaceView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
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
    // There are no observed fields, so no change ever asks for a rebind.
    return false;
  }
}
