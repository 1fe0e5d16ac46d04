/*
 * Binds the settings detail layout, a LinearLayout root with 39 descendants, to
 * SettingsDetailBinding and keeps one dirty bit for a full rebind. The public constructor maps 40
 * slots from the root. The private constructor casts them into the superclass, clears the binding
 * tags and calls invalidateAll, which schedules executeBindings through requestRebind. With no
 * variables and no observed fields, the only work a rebind does is pass true to setViewEnabled for
 * the seven SettingRelativeLayout rows.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.ticket.R;

public class SettingsDetailBindingImpl extends SettingsDetailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Covers slots 8 to 39 by id. Slot 0 is the root, and slots 1 to 7 are left out because those
    // row views are located through their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 8);
    sViewsWithIds.put(R.id.hint_text, 9);
    sViewsWithIds.put(R.id.mEtElevatorMaintenanceUserPhone, 10);
    sViewsWithIds.put(R.id.mIvChooseReportUser, 11);
    sViewsWithIds.put(R.id.subtitle_text, 12);
    sViewsWithIds.put(R.id.mEtReportContent, 13);
    sViewsWithIds.put(R.id.mClEquipmentInfo, 14);
    sViewsWithIds.put(R.id.split_guide, 15);
    sViewsWithIds.put(R.id.confirm_text, 16);
    sViewsWithIds.put(R.id.mTvEquipmentAddress, 17);
    sViewsWithIds.put(R.id.title_text, 18);
    sViewsWithIds.put(R.id.mIvScan, 19);
    sViewsWithIds.put(R.id.bottom_divider, 20);
    sViewsWithIds.put(R.id.remark_label, 21);
    sViewsWithIds.put(R.id.enable_switch, 22);
    sViewsWithIds.put(R.id.divider, 23);
    sViewsWithIds.put(R.id.mClElevatorMaintenanceUserPhone, 24);
    sViewsWithIds.put(R.id.phone_label, 25);
    sViewsWithIds.put(R.id.summary_text, 26);
    sViewsWithIds.put(R.id.mClElevatorMaintenanceUnit, 27);
    sViewsWithIds.put(R.id.address_label, 28);
    sViewsWithIds.put(R.id.status_text, 29);
    sViewsWithIds.put(R.id.mClElevatorMaintenanceUser, 30);
    sViewsWithIds.put(R.id.email_label, 31);
    sViewsWithIds.put(R.id.mEtElevatorMaintenanceUser, 32);
    sViewsWithIds.put(R.id.mClElevatorName, 33);
    sViewsWithIds.put(R.id.name_label, 34);
    sViewsWithIds.put(R.id.mEtUserName, 35);
    sViewsWithIds.put(R.id.mTvSubmit, 36);
    sViewsWithIds.put(R.id.mEtUserTel, 37);
    sViewsWithIds.put(R.id.mWidgetChoosePic, 38);
    sViewsWithIds.put(R.id.mTvSecondHint, 39);
  }

  // views
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public SettingsDetailBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The count of 40 covers slot 0 plus slots 1 to 39, matching the highest index in the id map
    // and in the casts below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
  }

  private SettingsDetailBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Casts are listed in superclass parameter order, and slot numbers do not line up with field
    // names. For example, slot 2 becomes mSrlChooseProject and slot 1 becomes mSrlChooseCommunity.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (com.taltatix.baseui.widget.CommTitleLayout) bindings[8]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[32]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[35]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[37]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
        , (android.view.View) bindings[23]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[19]
        , (com.suke.widget.SwitchButton) bindings[22]
        , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[2]
        , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[1]
        , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[5]
        , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[3]
        , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[6]
        , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[4]
        , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[39]
        , (com.taltatix.baseui.widget.WorkOrderPicChooseWidget) bindings[38]
        , (androidx.constraintlayout.widget.Guideline) bindings[15]
        );
    // These calls rely on the superclass constructor having already assigned the fields; they
    // clear the tags that located the seven rows, so no view keeps a binding tag after mapping.
    this.mSrlChooseProject.setTag(null);
    this.mSrlChooseCommunity.setTag(null);
    this.mSrlReportAddress.setTag(null);
    this.mSrlReportPersonType.setTag(null);
    this.mSrlComplaintsType.setTag(null);
    this.mSrlReportBelongProfession.setTag(null);
    this.mSrlReportSubject.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root view with this binding so the binding can later be looked up from the view.
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock the writers use, so a bit set on another thread is seen.
    // No included layouts exist to consult.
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
      // This assignment replaces the flags rather than ORing into them, which loses nothing here
      // because 0x1 is the only bit executeBindings reads.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags inside the lock means an invalidateAll that arrives during
    // this pass sets the bit again and leads to another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0x1 comes from the initial -1 or from invalidateAll, including the call in the
    // constructor, so each full rebind repeats all seven calls with true.
    if ((dirtyFlags & 0x1L) != 0) {
        app.ui.helper.ViewUtilsKt.setViewEnabled(this.mSrlChooseProject, true);
        app.ui.helper.ViewUtilsKt.setViewEnabled(this.mSrlChooseCommunity, true);
        app.ui.helper.ViewUtilsKt.setViewEnabled(this.mSrlReportAddress, true);
        app.ui.helper.ViewUtilsKt.setViewEnabled(this.mSrlReportPersonType, true);
        app.ui.helper.ViewUtilsKt.setViewEnabled(this.mSrlComplaintsType, true);
        app.ui.helper.ViewUtilsKt.setViewEnabled(this.mSrlReportBelongProfession, true);
        app.ui.helper.ViewUtilsKt.setViewEnabled(this.mSrlReportSubject, true);
    }
  }
}
