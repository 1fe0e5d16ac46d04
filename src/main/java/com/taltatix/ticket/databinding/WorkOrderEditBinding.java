/*
 * Declares typed references to the views of the work-order base-info layout, which the detail
 * binding includes as a child. A subclass finds most of the fields and passes them to the
 * constructor. Three SettingRelativeLayout rows are not constructor arguments: the constructor
 * looks them up by id on the root instead. Many fields get names that differ from their
 * parameters, so the argument order, not the names, decides which view each field holds.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.SettingRelativeLayout;
import com.taltatix.baseui.widget.WorkOrderEditItemWidget;

public abstract class WorkOrderEditBinding extends ViewDataBinding {
  /**
   * Receives the headerGroup argument, and mGroupPic below receives footerGroup.
   */
  @NonNull
  public final Group mGroupMarkProblem;

  @NonNull
  public final Group mGroupPic;

  /**
   * Receives the divider1 argument, and mIvScanEquip receives divider2. Both are typed as plain
   * View.
   */
  @NonNull
  public final View mIdMarkProblem;

  @NonNull
  public final View mIvScanEquip;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  /**
   * From here to mTvReportPersonBindHouse, the fields receive titleView, nameView, phoneView,
   * typeView and timeView, in that order.
   */
  @NonNull
  public final TextView mTvCopy;

  @NonNull
  public final TextView mTvReportUser;

  @NonNull
  public final TextView mTvReportUserTel;

  @NonNull
  public final TextView mTvMarkProblemEquipName;

  @NonNull
  public final TextView mTvReportPersonBindHouse;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView countView;

  /**
   * Receives the iconView argument.
   */
  @NonNull
  public final ImageView defectIcon;

  @NonNull
  public final RecyclerView picList;

  @NonNull
  public final SettingRelativeLayout settingRow;

  /**
   * Receives valueText1, and tvEquipment below receives valueText2.
   */
  @NonNull
  public final TextView mTvReportPersonEdit;

  @NonNull
  public final TextView tvEquipment;

  @NonNull
  public final TextView valueText3;

  @NonNull
  public final TextView valueText4;

  @NonNull
  public final TextView valueText5;

  @NonNull
  public final TextView valueText6;

  @NonNull
  public final TextView valueText7;

  @NonNull
  public final TextView valueText8;

  @NonNull
  public final TextView valueText9;

  @NonNull
  public final TextView valueText10;

  @NonNull
  public final TextView valueText11;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final WorkOrderEditItemWidget inputItemA;

  @NonNull
  public final WorkOrderEditItemWidget inputItemB;

  @NonNull
  public final WorkOrderEditItemWidget inputItemC;

  /**
   * Set in the constructor by searching the root for its id rather than from an argument.
   */
  @NonNull
  public final SettingRelativeLayout mSrlGoMarkEquipProblem;

  /**
   * Also found by id on the root and carries no NonNull mark. findViewById returns null when no
   * view in the tree has the id, so this field and mWidgetProfessionSubject can be null.
   */
  public final SettingRelativeLayout mWidgetEquipmentName;

  public final SettingRelativeLayout mWidgetProfessionSubject;

  /**
   * Unlike the three rows above, rowA to rowD are constructor arguments, placed after the three
   * input items in the parameter list.
   */
  public final SettingRelativeLayout rowA;

  @NonNull
  public final SettingRelativeLayout rowB;

  @NonNull
  public final SettingRelativeLayout rowC;

  @NonNull
  public final SettingRelativeLayout rowD;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final Guideline guideEnd;

  /**
   * Takes 41 views after the three base arguments and assigns them by position. For example, the
   * subclass's 20th view, settingRow, must come right after picList.
   */
  protected WorkOrderEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group headerGroup, Group footerGroup, View divider1, View divider2, View divider3,
      View divider4, View divider5, View divider6, View divider7, TextView titleView,
      TextView nameView, TextView phoneView, TextView typeView, TextView timeView,
      TextView addressView, TextView priceView, TextView countView, ImageView iconView,
      RecyclerView picList, SettingRelativeLayout settingRow, TextView valueText1,
      TextView valueText2, TextView valueText3, TextView valueText4, TextView valueText5,
      TextView valueText6, TextView valueText7, TextView valueText8, TextView valueText9,
      TextView valueText10, TextView valueText11, ConstraintLayout contentLayout,
      WorkOrderEditItemWidget inputItemA, WorkOrderEditItemWidget inputItemB,
      WorkOrderEditItemWidget inputItemC, SettingRelativeLayout rowA, SettingRelativeLayout rowB,
      SettingRelativeLayout rowC, SettingRelativeLayout rowD, Guideline guideStart,
      Guideline guideEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mGroupMarkProblem = headerGroup;
    this.mGroupPic = footerGroup;
    this.mIdMarkProblem = divider1;
    this.mIvScanEquip = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.mTvCopy = titleView;
    this.mTvReportUser = nameView;
    this.mTvReportUserTel = phoneView;
    this.mTvMarkProblemEquipName = typeView;
    this.mTvReportPersonBindHouse = timeView;
    this.addressView = addressView;
    this.priceView = priceView;
    this.countView = countView;
    this.defectIcon = iconView;
    this.picList = picList;
    this.settingRow = settingRow;
    this.mTvReportPersonEdit = valueText1;
    this.tvEquipment = valueText2;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
    this.valueText5 = valueText5;
    this.valueText6 = valueText6;
    this.valueText7 = valueText7;
    this.valueText8 = valueText8;
    this.valueText9 = valueText9;
    this.valueText10 = valueText10;
    this.valueText11 = valueText11;
    this.contentLayout = contentLayout;
    this.inputItemA = inputItemA;
    this.inputItemB = inputItemB;
    this.inputItemC = inputItemC;
    // Searches the tree under _root during construction, so the views must already be inflated
    // under that root when this runs.
    this.mSrlGoMarkEquipProblem = _root.findViewById(com.taltatix.ticket.R.id.mSrlGoMarkEquipProblem);
    this.mWidgetEquipmentName = _root.findViewById(com.taltatix.ticket.R.id.mWidgetEquipmentName);
    this.mWidgetProfessionSubject = _root.findViewById(com.taltatix.ticket.R.id.mWidgetProfessionSubject);
    this.rowA = rowA;
    this.rowB = rowB;
    this.rowC = rowC;
    this.rowD = rowD;
    this.guideStart = guideStart;
    this.guideEnd = guideEnd;
  }
}
