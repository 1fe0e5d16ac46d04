/*
 * Exposes the views of a settings layout: a root ConstraintLayout, a title, a SwitchButton with
 * its summary text, a container, five SettingRelativeLayout rows and a Guideline.
 * SettingsBindingImpl finds them in the inflated tree and passes them to the protected
 * constructor, which stores each in a final field.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.SettingRelativeLayout;
import com.suke.widget.SwitchButton;

public abstract class SettingsBinding extends ViewDataBinding {
  public final ConstraintLayout mClEditOrderType;
  public final TextView titleText;
  public final LinearLayout mLLElevatorDepInfo;
  public final SwitchButton mSbEvaluator;
  public final TextView mTvIsElevator;
  public final SettingRelativeLayout equipmentItem;
  public final SettingRelativeLayout maintenanceUnitItem;
  public final SettingRelativeLayout maintenanceStaffItem;
  public final SettingRelativeLayout maintenanceStaffPhoneItem;
  public final SettingRelativeLayout noticeResultItem;
  public final Guideline guideline;

  /**
   * Parameter names differ from the fields they fill. rootLayout goes to mClEditOrderType,
   * contentContainer to mLLElevatorDepInfo, switchButton to mSbEvaluator and summaryText to
   * mTvIsElevator. rowOne to rowFive go, in that order, to equipmentItem, maintenanceUnitItem,
   * maintenanceStaffItem, maintenanceStaffPhoneItem and noticeResultItem.
   */
  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, LinearLayout contentContainer,
      SwitchButton switchButton, TextView summaryText, SettingRelativeLayout rowOne,
      SettingRelativeLayout rowTwo, SettingRelativeLayout rowThree, SettingRelativeLayout rowFour,
      SettingRelativeLayout rowFive, Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mClEditOrderType = rootLayout;
    this.titleText = titleText;
    this.mLLElevatorDepInfo = contentContainer;
    this.mSbEvaluator = switchButton;
    this.mTvIsElevator = summaryText;
    this.equipmentItem = rowOne;
    this.maintenanceUnitItem = rowTwo;
    this.maintenanceStaffItem = rowThree;
    this.maintenanceStaffPhoneItem = rowFour;
    this.noticeResultItem = rowFive;
    this.guideline = guideline;
  }
}
