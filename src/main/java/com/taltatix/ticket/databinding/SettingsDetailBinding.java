/*
 * Holds typed handles to the 39 views of a settings detail form. These are edit fields, labels,
 * dividers, a title bar, a switch, a picture chooser, a guideline and seven SettingRelativeLayout
 * rows. Every handle is final and set once by the protected constructor, which a subclass calls
 * with views resolved from the inflated layout. After construction, SettingsDetailBindingImpl
 * touches only the seven row fields, passing true to setViewEnabled for each on every full rebind.
 * The other fields are plain handles for screen code.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommTitleLayout;
import com.taltatix.baseui.widget.SettingRelativeLayout;
import com.taltatix.baseui.widget.WorkOrderPicChooseWidget;
import com.suke.widget.SwitchButton;

public abstract class SettingsDetailBinding extends ViewDataBinding {
  /**
   * Filled from slot 20 of the mapped array, the view with id bottom_divider.
   */
  public final View bottomDivider;

  public final TextView confirmText;

  /**
   * Filled from slot 30, the view with id mClElevatorMaintenanceUser; the other four
   * ConstraintLayout fields come from slots 27, 33, 24 and 14.
   */
  public final ConstraintLayout mClElevatorMaintenanceUser;

  public final TextView emailLabel;

  /**
   * Filled from slot 32; the sibling edit fields mEtUserName, mEtUserTel,
   * mEtElevatorMaintenanceUserPhone and mEtReportContent come from slots 35, 37, 10 and 13.
   */
  public final AppCompatEditText mEtElevatorMaintenanceUser;

  /**
   * Filled from slot 39, the highest slot, which is why the implementation maps 40 slots.
   */
  public final TextView mTvSecondHint;

  public final TextView mTvSubmit;

  public final ImageView mIvChooseReportUser;

  public final ImageView mIvScan;

  /**
   * Cast from slot 22, the view with id enable_switch, so that layout view must be a SwitchButton
   * or construction throws a ClassCastException.
   */
  public final SwitchButton enableSwitch;

  public final TextView hintText;

  public final ConstraintLayout mClElevatorMaintenanceUnit;

  public final TextView addressLabel;

  public final AppCompatEditText mEtElevatorMaintenanceUserPhone;

  public final ConstraintLayout mClElevatorName;

  public final TextView nameLabel;

  public final AppCompatEditText mEtUserName;

  public final AppCompatTextView statusText;

  public final AppCompatTextView summaryText;

  /**
   * Filled from slot 15, the view with id split_guide.
   */
  public final Guideline splitGuide;

  /**
   * The seven row fields come from slots 1 to 7, which have no entry in the id map and so are
   * found by binding tag. The implementation clears those tags and enables the rows on each full
   * rebind.
   */
  public final SettingRelativeLayout mSrlChooseProject;

  public final SettingRelativeLayout mSrlChooseCommunity;

  public final SettingRelativeLayout mSrlReportAddress;

  public final SettingRelativeLayout mSrlReportPersonType;

  public final SettingRelativeLayout mSrlComplaintsType;

  public final SettingRelativeLayout mSrlReportBelongProfession;

  public final SettingRelativeLayout mSrlReportSubject;

  public final TextView subtitleText;

  public final ConstraintLayout mClElevatorMaintenanceUserPhone;

  public final TextView phoneLabel;

  public final AppCompatEditText mEtUserTel;

  /**
   * Filled from slot 38, the view with id mWidgetChoosePic.
   */
  public final WorkOrderPicChooseWidget mWidgetChoosePic;

  public final AppCompatEditText mEtReportContent;

  public final ConstraintLayout mClEquipmentInfo;

  public final TextView remarkLabel;

  /**
   * Filled from slot 8, the view with id title_bar, the lowest slot in the id map.
   */
  public final CommTitleLayout titleBar;

  public final TextView titleText;

  /**
   * Filled from slot 23, whose id is divider rather than an id naming the top.
   */
  public final View topDivider;

  public final TextView mTvEquipmentAddress;

  /**
   * The parameters follow a different order from the field declarations, so a caller must match
   * this list, not the field list. Two views of one type swapped here, such as two TextViews,
   * still compile and bind the wrong view.
   */
  protected SettingsDetailBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final View bottomDivider, final ConstraintLayout mClElevatorMaintenanceUnit,
      final ConstraintLayout mClElevatorMaintenanceUser, final ConstraintLayout mClElevatorName,
      final ConstraintLayout mClElevatorMaintenanceUserPhone, final ConstraintLayout mClEquipmentInfo,
      final CommTitleLayout titleBar, final AppCompatEditText mEtElevatorMaintenanceUser,
      final AppCompatEditText mEtUserName, final AppCompatEditText mEtUserTel,
      final AppCompatEditText mEtElevatorMaintenanceUserPhone, final AppCompatEditText mEtReportContent,
      final View topDivider, final TextView addressLabel, final TextView emailLabel,
      final TextView nameLabel, final TextView phoneLabel, final TextView remarkLabel,
      final TextView confirmText, final TextView mTvSubmit, final TextView hintText,
      final TextView subtitleText, final ImageView mIvChooseReportUser, final ImageView mIvScan,
      final SwitchButton enableSwitch, final SettingRelativeLayout mSrlChooseProject,
      final SettingRelativeLayout mSrlChooseCommunity, final SettingRelativeLayout mSrlReportAddress,
      final SettingRelativeLayout mSrlReportPersonType, final SettingRelativeLayout mSrlComplaintsType,
      final SettingRelativeLayout mSrlReportBelongProfession, final SettingRelativeLayout mSrlReportSubject,
      final AppCompatTextView statusText, final AppCompatTextView summaryText,
      final TextView titleText, final TextView mTvEquipmentAddress, final TextView mTvSecondHint,
      final WorkOrderPicChooseWidget mWidgetChoosePic, final Guideline splitGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.mClElevatorMaintenanceUnit = mClElevatorMaintenanceUnit;
    this.mClElevatorMaintenanceUser = mClElevatorMaintenanceUser;
    this.mClElevatorName = mClElevatorName;
    this.mClElevatorMaintenanceUserPhone = mClElevatorMaintenanceUserPhone;
    this.mClEquipmentInfo = mClEquipmentInfo;
    this.titleBar = titleBar;
    this.mEtElevatorMaintenanceUser = mEtElevatorMaintenanceUser;
    this.mEtUserName = mEtUserName;
    this.mEtUserTel = mEtUserTel;
    this.mEtElevatorMaintenanceUserPhone = mEtElevatorMaintenanceUserPhone;
    this.mEtReportContent = mEtReportContent;
    this.topDivider = topDivider;
    this.addressLabel = addressLabel;
    this.emailLabel = emailLabel;
    this.nameLabel = nameLabel;
    this.phoneLabel = phoneLabel;
    this.remarkLabel = remarkLabel;
    this.confirmText = confirmText;
    this.mTvSubmit = mTvSubmit;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.mIvChooseReportUser = mIvChooseReportUser;
    this.mIvScan = mIvScan;
    this.enableSwitch = enableSwitch;
    // mSrlChooseProject to mSrlReportSubject are filled by parameter position. The slot each one comes from
    // in the mapped bindings array is not in numeric order, so the number in a name does not match
    // its slot.
    this.mSrlChooseProject = mSrlChooseProject;
    this.mSrlChooseCommunity = mSrlChooseCommunity;
    this.mSrlReportAddress = mSrlReportAddress;
    this.mSrlReportPersonType = mSrlReportPersonType;
    this.mSrlComplaintsType = mSrlComplaintsType;
    this.mSrlReportBelongProfession = mSrlReportBelongProfession;
    this.mSrlReportSubject = mSrlReportSubject;
    this.statusText = statusText;
    this.summaryText = summaryText;
    this.titleText = titleText;
    this.mTvEquipmentAddress = mTvEquipmentAddress;
    this.mTvSecondHint = mTvSecondHint;
    this.mWidgetChoosePic = mWidgetChoosePic;
    this.splitGuide = splitGuide;
  }
}
