/*
 * Builds the base-info binding from an inflated root. A 41-entry id table gives each view a slot,
 * and mapBindings fills a 42-slot array with the root in slot 0. The constructor then casts each
 * slot into the parent's parameter order. No data is bound, so the single dirty bit only records
 * whether the first pass has run. The detail binding includes this layout and calls invalidateAll,
 * hasPendingBindings and executeBindings on it.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.ticket.R;

public class WorkOrderEditBindingImpl extends WorkOrderEditBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts BINDING_INCLUDES;

  /**
   * The slot numbers follow neither the layout order nor the field order; each is simply the index
   * the constructor reads back. For example, R.id.header_group maps to slot 40, and bindings[40]
   * is the first argument, headerGroup.
   */
  private static final SparseIntArray SPARSE_VIEW_IDS;
  static {
    BINDING_INCLUDES = null;
    SPARSE_VIEW_IDS = new SparseIntArray();
    // guide_start takes slot 1, but it is passed as the second-to-last constructor argument,
    // because the parameter list puts the guidelines last.
    SPARSE_VIEW_IDS.put(R.id.guide_start, 1);
    SPARSE_VIEW_IDS.put(R.id.phoneView, 2);
    SPARSE_VIEW_IDS.put(R.id.valueText4, 3);
    SPARSE_VIEW_IDS.put(R.id.valueText1, 4);
    SPARSE_VIEW_IDS.put(R.id.divider2, 5);
    SPARSE_VIEW_IDS.put(R.id.rowB, 6);
    SPARSE_VIEW_IDS.put(R.id.rowC, 7);
    SPARSE_VIEW_IDS.put(R.id.rowA, 8);
    SPARSE_VIEW_IDS.put(R.id.addressView, 9);
    SPARSE_VIEW_IDS.put(R.id.valueText6, 10);
    SPARSE_VIEW_IDS.put(R.id.divider3, 11);
    SPARSE_VIEW_IDS.put(R.id.rowD, 12);
    SPARSE_VIEW_IDS.put(R.id.countView, 13);
    SPARSE_VIEW_IDS.put(R.id.valueText10, 14);
    SPARSE_VIEW_IDS.put(R.id.valueText11, 15);
    SPARSE_VIEW_IDS.put(R.id.valueText9, 16);
    SPARSE_VIEW_IDS.put(R.id.valueText8, 17);
    SPARSE_VIEW_IDS.put(R.id.divider4, 18);
    SPARSE_VIEW_IDS.put(R.id.typeView, 19);
    SPARSE_VIEW_IDS.put(R.id.valueText5, 20);
    SPARSE_VIEW_IDS.put(R.id.divider5, 21);
    SPARSE_VIEW_IDS.put(R.id.inputItemA, 22);
    SPARSE_VIEW_IDS.put(R.id.priceView, 23);
    SPARSE_VIEW_IDS.put(R.id.valueText7, 24);
    SPARSE_VIEW_IDS.put(R.id.divider6, 25);
    SPARSE_VIEW_IDS.put(R.id.timeView, 26);
    SPARSE_VIEW_IDS.put(R.id.picList, 27);
    // footer_group takes slot 28, which becomes the second constructor argument, footerGroup.
    SPARSE_VIEW_IDS.put(R.id.footer_group, 28);
    SPARSE_VIEW_IDS.put(R.id.divider7, 29);
    SPARSE_VIEW_IDS.put(R.id.inputItemB, 30);
    SPARSE_VIEW_IDS.put(R.id.inputItemC, 31);
    SPARSE_VIEW_IDS.put(R.id.contentLayout, 32);
    SPARSE_VIEW_IDS.put(R.id.guide_end, 33);
    SPARSE_VIEW_IDS.put(R.id.titleView, 34);
    SPARSE_VIEW_IDS.put(R.id.valueText2, 35);
    SPARSE_VIEW_IDS.put(R.id.divider1, 36);
    SPARSE_VIEW_IDS.put(R.id.nameView, 37);
    SPARSE_VIEW_IDS.put(R.id.iconView, 38);
    SPARSE_VIEW_IDS.put(R.id.valueText3, 39);
    SPARSE_VIEW_IDS.put(R.id.header_group, 40);
    SPARSE_VIEW_IDS.put(R.id.settingRow, 41);
  }

  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces this with 1.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public WorkOrderEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 42 is the root slot plus the 41 ids in the table, one more than the highest index, 41.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 42, BINDING_INCLUDES, SPARSE_VIEW_IDS));
  }

  private WorkOrderEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0, so no observables are tracked. This matches onFieldChange, which
    // always returns false.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Group) bindings[40]
        , (androidx.constraintlayout.widget.Group) bindings[28]
        , (android.view.View) bindings[36]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[18]
        , (android.view.View) bindings[21]
        , (android.view.View) bindings[25]
        , (android.view.View) bindings[29]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[37]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[13]
        , (android.widget.ImageView) bindings[38]
        , (androidx.recyclerview.widget.RecyclerView) bindings[27]
        , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[41]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[39]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
        , (com.taltatix.baseui.widget.WorkOrderEditItemWidget) bindings[22]
        , (com.taltatix.baseui.widget.WorkOrderEditItemWidget) bindings[30]
        , (com.taltatix.baseui.widget.WorkOrderEditItemWidget) bindings[31]
        , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[8]
        , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[6]
        , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[7]
        , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[12]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[33]
        );
    // Slot 0 is the root, cast to ConstraintLayout, so this binding fits only a layout with that
    // root type.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can be fetched back from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value marks work as pending, and 1 is the only bit this class uses.
      mDirtyFlags = 1L;
    }
    requestRebind();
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing bound from data, a pass only resets the flag, so hasPendingBindings turns
      // false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
