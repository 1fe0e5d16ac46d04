/*
 * Maps an inflated info layout into InfoRowsBinding. The public constructor collects nineteen
 * slots from the view tree by id; the private one casts eighteen of them into the superclass
 * fields and keeps slot 0 as the root. There are no binding expressions, so executeBindings only
 * clears the pending flag that invalidateAll sets. That pending state lives in dirtyFlags, which
 * is read and written under the object's lock.
 */
package com.taltatix.quality.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.taltatix.quality.R;

public class InfoRowsBindingImpl extends InfoRowsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Every non-root view is found by id here. With slot 0 for the root, the array passed to
   * mapBindings has 19 entries.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.info_second_section, 1);
    sViewsWithIds.put(R.id.info_title_text, 2);
    sViewsWithIds.put(R.id.info_third_section, 3);
    sViewsWithIds.put(R.id.info_hint_text, 4);
    sViewsWithIds.put(R.id.info_value_text, 5);
    sViewsWithIds.put(R.id.info_first_section, 6);
    sViewsWithIds.put(R.id.info_divider, 7);
    sViewsWithIds.put(R.id.info_sixth_row, 8);
    sViewsWithIds.put(R.id.info_seventh_row, 9);
    sViewsWithIds.put(R.id.info_first_row, 10);
    sViewsWithIds.put(R.id.info_fifth_row, 11);
    sViewsWithIds.put(R.id.info_third_row, 12);
    sViewsWithIds.put(R.id.info_tenth_row, 13);
    sViewsWithIds.put(R.id.info_eighth_row, 14);
    sViewsWithIds.put(R.id.info_ninth_row, 15);
    sViewsWithIds.put(R.id.info_second_row, 16);
    sViewsWithIds.put(R.id.info_fourth_row, 17);
    sViewsWithIds.put(R.id.info_content_group, 18);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  /**
   * The initial -1 is overwritten by the constructor's invalidateAll before it is read.
   */
  private long dirtyFlags = -1L;
  public InfoRowsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private InfoRowsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the superclass order, rows first: 10, 16, 12, 17, 11, 8, 9, 14, 15, 13. So the
    // second row id (16) feeds mClEndDate and the fourth (17) feeds mClFinishDate. Then 7 goes to
    // mDoneFlag, 6, 1 and 3 to the sections, 18 to the group, and 2, 5 and 4 to the texts.
    super(bindingComponent, root, 0
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[10]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[16]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[12]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[17]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[11]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[8]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[9]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[14]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[15]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[13]
        , (android.view.View) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.constraintlayout.widget.Group) bindings[18]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first pass, so hasPendingBindings reports true until it runs.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clears every bit without checking which were set, since no view depends on them.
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
      // Any nonzero value counts as pending, and executeBindings clears it whichever bit is set.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No observed fields, so only invalidateAll marks this binding dirty.
    return false;
  }
}
