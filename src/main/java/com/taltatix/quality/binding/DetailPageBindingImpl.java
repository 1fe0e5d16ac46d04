/*
 * Builds a DetailPageBinding from an inflated root by locating its views once, then keeps one
 * pending flag that drives a single binding step: enabling the subtitle. The public constructor
 * maps the view tree into a 17-slot array, and the private one casts each slot into a superclass
 * field; it then calls invalidateAll, which sets the flag and requests a rebind. executeBindings
 * later takes and clears the flag under the object's lock and, if it was set, passes the subtitle
 * and true to ViewUtilsKt.setViewEnabled. No observable data is watched, so only invalidateAll
 * sets the flag again.
 */
package com.taltatix.quality.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taltatix.quality.R;

import app.ui.helper.ViewUtilsKt;

public class DetailPageBindingImpl extends DetailPageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 (the root) and slot 1 (the
   * subtitle) are not listed by id, and ids fill slots 2 to 16.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.detail_title_layout, 2);
    sViewsWithIds.put(R.id.detail_fourth_section, 3);
    sViewsWithIds.put(R.id.detail_third_section, 4);
    sViewsWithIds.put(R.id.detail_left_panel, 5);
    sViewsWithIds.put(R.id.detail_right_panel, 6);
    sViewsWithIds.put(R.id.detail_second_image, 7);
    sViewsWithIds.put(R.id.detail_second_row, 8);
    sViewsWithIds.put(R.id.detail_first_row, 9);
    sViewsWithIds.put(R.id.detail_third_image, 10);
    sViewsWithIds.put(R.id.detail_divider, 11);
    sViewsWithIds.put(R.id.detail_first_section, 12);
    sViewsWithIds.put(R.id.detail_first_image, 13);
    sViewsWithIds.put(R.id.detail_title_text, 14);
    sViewsWithIds.put(R.id.detail_second_section, 15);
    sViewsWithIds.put(R.id.recycler_list, 16);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  /**
   * Starts with all bits set; the constructor's invalidateAll replaces it with 0x1 before anything
   * reads it. Every read and write happens inside synchronized(this).
   */
  private long dirtyFlags = -1L;
  public DetailPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is the array size: slot 0 for the root, 1 for the subtitle and 2 to 16 for the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private DetailPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[9]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[8]
        , (com.taltatix.baseui.widget.CommTitleLayout) bindings[2]
        , (android.view.View) bindings[11]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the tag that located the subtitle during mapping, as is done for the root below.
    this.subtitleText.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // Marks the first pass as pending; without this call the subtitle step would never run.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing the flags in one locked step means a concurrent invalidateAll sets bits
    // for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Only invalidateAll sets bit 0x1, so the subtitle is re-enabled once per invalidation. A pass
    // with no bits set changes nothing.
    if ((dirtyFlags & 0x1L) != 0) {

        {
            ViewUtilsKt.setViewEnabled(this.subtitleText, true);
        }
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
    // No observable fields are registered (the count passed up is 0), so a field change never
    // triggers a rebind.
    return false;
  }
}
