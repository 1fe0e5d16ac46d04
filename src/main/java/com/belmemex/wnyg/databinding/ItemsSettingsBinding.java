/*
 * Binds the settings list layout. mapBindings finds the root and fourteen child views by id and
 * places them in a fifteen-slot array. The constructor passes the fourteen children to the parent
 * in the parent's parameter order, not slot order, and keeps the root itself. Nothing is bound
 * from variables, so executeBindings only resets the single 0x1 flag that invalidateAll sets.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;

public class ItemsSettingsBinding extends LeftRightTextBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes=null;

  /**
   * Each id is paired with the slot it lands in; slot 0 is the root ConstraintLayout, so numbering
   * starts at 1.
   */
  private static final SparseIntArray sViewsWithIds=new SparseIntArray();

  static  {
    sViewsWithIds.put(R.id.change_password_layout,1);
    sViewsWithIds.put(R.id.create_announcement_layout,2);
    sViewsWithIds.put(R.id.create_announcement_second_divider,3);
    sViewsWithIds.put(R.id.create_ri_xin_clock_layout,4);
    sViewsWithIds.put(R.id.create_rong_hao_layout,5);
    sViewsWithIds.put(R.id.create_rong_yun_group_account_layout,6);
    sViewsWithIds.put(R.id.create_announcement_third_divider,7);
    sViewsWithIds.put(R.id.create_ri_xin_clock_first_divider,8);
    sViewsWithIds.put(R.id.create_ri_xin_clock_second_divider,9);
    sViewsWithIds.put(R.id.create_rong_hao_group_first_divider,10);
    sViewsWithIds.put(R.id.create_rong_hao_custom_first_divider,11);
    sViewsWithIds.put(R.id.slideshow_setting_list,12);
    sViewsWithIds.put(R.id.switch_second_divider,13);
    sViewsWithIds.put(R.id.text_version_name,14);
  }

  @SuppressWarnings("UnusedDeclaration")
  private long mDirtyFlags=-1;

  @Nullable
  private final ConstraintLayout rootLayout;

  public ItemsSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Fifteen slots: the root plus the fourteen ids above. The count must grow if an id is added
    // to the map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ItemsSettingsBinding(DataBindingComponent bindingComponent, View root,
      Object[]bindings) {
    // Slots are read in the parent constructor's argument order; for example slot 4
    // (create_ri_xin_clock_layout) comes first. These indexes must match the id map exactly.
    super(bindingComponent, root, 0
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[4]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[10]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[8]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[9]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[5]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[2]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[6]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[14]
        );
    // The root is kept here rather than in the parent, and its marker tag from mapBindings is then
    // cleared.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    // Resetting the flags is the whole bind step, since no view values are computed.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
