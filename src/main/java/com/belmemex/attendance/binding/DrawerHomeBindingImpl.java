/*
 * Finds the face info views by id and passes them to DrawerHomeBinding. Slot 0 is the root itself,
 * cast to DrawerLayout, so drawerLayout needs no id entry and sViewsWithIds maps only the nine
 * inner views to slots 1 to 9. dirtyFlags tracks a pending pass: invalidateAll sets it and
 * requests a rebind, executeBindings clears it.
 */
package com.belmemex.attendance.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmemex.attendance.R;

/**
 * Binds DrawerHomeBinding's layout. There are no variables, so executing bindings only clears the dirty flags.
 */
public class DrawerHomeBindingImpl extends DrawerHomeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 9 must match the casts in the private constructor; slot 0 has no entry because it
    // is the root.
    sViewsWithIds.put(R.id.portraitWidget, 1);
    sViewsWithIds.put(R.id.mTvFaceStaffName, 2);
    sViewsWithIds.put(R.id.nameText, 3);
    sViewsWithIds.put(R.id.remarkText, 4);
    sViewsWithIds.put(R.id.imageView, 5);
    sViewsWithIds.put(R.id.statusText, 6);
    sViewsWithIds.put(R.id.tipText, 7);
    sViewsWithIds.put(R.id.mTvFaceInSecurity, 8);
    sViewsWithIds.put(R.id.mLLFaceInfoChangeRecord, 9);
  }
  private long dirtyFlags = -1L;

  public DrawerHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the root plus nine mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private DrawerHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (com.taltatix.baseui.widget.KQUserPortraitWidget) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        );
    ((View) bindings[0]).setTag(null);
    // Ties this binding to the root view, whose old tag the line above cleared.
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
    // No observed fields, so this never asks for a rebind.
    return false;
  }
}
