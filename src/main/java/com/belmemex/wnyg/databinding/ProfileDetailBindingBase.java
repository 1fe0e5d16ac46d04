/*
 * Abstract binding for a profile-detail layout that holds references only. It keeps seventy-three
 * views, each passed to the constructor and stored once in a public final field, with no binding
 * logic, dirty flags or observed data. A concrete subclass maps the inflated layout into slots and
 * passes each slot, cast to the matching type, in the constructor's parameter order. Other code
 * then reads these fields directly to fill or toggle views. Because every field is final, the set
 * of views cannot change after construction.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.KQUserPortraitWidget;
import com.willy.ratingbar.BaseRatingBar;

public abstract class ProfileDetailBindingBase extends ViewDataBinding {
  /**
   * The fields follow the constructor's parameter order exactly, which keeps the one-to-one
   * assignment list easy to check. A new field needs a parameter in the same position and a
   * matching argument in every subclass.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBadge;

  /**
   * BaseRatingBar comes from the willy ratingbar library. Only the reference is kept, so rating
   * values and listeners are set by other code.
   */
  @NonNull
  public final BaseRatingBar ratingBar;

  @NonNull
  public final ConstraintLayout accountInfoV;

  @NonNull
  public final ConstraintLayout layoutMiddle;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutExtra;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ImageView ivArrow;

  /**
   * KQUserPortraitWidget is a widget from the baseui package. Like the other views, it is stored
   * as given and not configured here.
   */
  @NonNull
  public final KQUserPortraitWidget portraitView;

  /**
   * First of eighteen LinearLayouts with mLL names. This class attaches no behaviour to them, or
   * to the nine layoutRow fields that follow.
   */
  @NonNull
  public final LinearLayout mLLProjectHouseCount;

  @NonNull
  public final LinearLayout mLLHouseInfoCompleteRate;

  @NonNull
  public final LinearLayout mLLUserInfoCompleteRate;

  @NonNull
  public final LinearLayout mLLServiceHouseInfoCompleteRate;

  @NonNull
  public final LinearLayout mLLServiceUserInfoCompleteRate;

  @NonNull
  public final LinearLayout mLLProjectHouseOwnerCount;

  @NonNull
  public final LinearLayout mLLProjectBillAreaAmount;

  @NonNull
  public final LinearLayout mLLProjectBuildingAreaAmount;

  @NonNull
  public final LinearLayout mLLProjectIdleHouse;

  @NonNull
  public final LinearLayout mLLTodayReportRepairCount;

  @NonNull
  public final LinearLayout mLLTodayConsultCount;

  @NonNull
  public final LinearLayout mLLManageHouseCount;

  @NonNull
  public final LinearLayout mLLManageHouseOwnerCount;

  @NonNull
  public final LinearLayout mLLOccupancyRate;

  @NonNull
  public final LinearLayout mLLManageAreaReportRepairCount;

  @NonNull
  public final LinearLayout mLLManageAreaConsultCount;

  @NonNull
  public final LinearLayout mLLTodayFinishTicketCount;

  @NonNull
  public final LinearLayout mLLTodayFinishTicketHour;

  /**
   * layoutRow19 to layoutRow27 are nine more LinearLayouts, declared after the mLL group and taken
   * by the constructor in the same relative order.
   */
  @NonNull
  public final LinearLayout layoutRow19;

  @NonNull
  public final LinearLayout layoutRow20;

  @NonNull
  public final LinearLayout layoutRow21;

  @NonNull
  public final LinearLayout layoutRow22;

  @NonNull
  public final LinearLayout layoutRow23;

  @NonNull
  public final LinearLayout layoutRow24;

  @NonNull
  public final LinearLayout layoutRow25;

  @NonNull
  public final LinearLayout layoutRow26;

  @NonNull
  public final LinearLayout layoutRow27;

  /**
   * Two RelativeLayouts, slDlEdit and layoutRelativeBottom, sit between the LinearLayout block and
   * the TextViews.
   */
  @NonNull
  public final RelativeLayout slDlEdit;

  @NonNull
  public final RelativeLayout layoutRelativeBottom;

  /**
   * First of thirty-two TextView fields, running to tvLabel18. The text each one shows is set
   * outside this class.
   */
  @NonNull
  public final TextView complainTotal;

  @NonNull
  public final TextView completeTotal;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLabel4;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView tvLabel7;

  @NonNull
  public final TextView label12;

  @NonNull
  public final TextView tvLabel9;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView labelM;

  @NonNull
  public final TextView milestoneT;

  @NonNull
  public final TextView milestoneV;

  @NonNull
  public final TextView milestoneView;

  @NonNull
  public final TextView pointsT;

  @NonNull
  public final TextView tvValue4;

  @NonNull
  public final TextView tvValue5;

  @NonNull
  public final TextView profit;

  @NonNull
  public final TextView progressMeter;

  @NonNull
  public final TextView progressView;

  @NonNull
  public final TextView snapshotT;

  @NonNull
  public final TextView taskProgress;

  @NonNull
  public final TextView ticketTotal;

  @NonNull
  public final TextView todayTotal;

  @NonNull
  public final TextView tvCustomerPerfection;

  @NonNull
  public final TextView tvRevenue;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final TextView tvTimeT;

  @NonNull
  public final TextView mTvCard;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvM8b7;

  @NonNull
  public final TextView tvLabel18;

  /**
   * A plain View like dividerTop and dividerBottom, and the last constructor argument.
   */
  @NonNull
  public final View dividerFooter;

  /**
   * Takes the binding component, root and observed-field count for ViewDataBinding, then the
   * seventy-three views. An argument in the wrong position still compiles whenever the types
   * agree, for example two LinearLayouts swapped, and would bind the wrong view, so subclasses
   * must follow this order.
   */
  protected ProfileDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ImageView ivBadge, BaseRatingBar ratingBar, ConstraintLayout accountInfoV,
      ConstraintLayout layoutMiddle, ConstraintLayout layoutBottom, ConstraintLayout layoutExtra,
      View dividerTop, View dividerBottom, ImageView ivArrow, KQUserPortraitWidget portraitView,
      LinearLayout mLLProjectHouseCount, LinearLayout mLLHouseInfoCompleteRate, LinearLayout mLLUserInfoCompleteRate,
      LinearLayout mLLServiceHouseInfoCompleteRate, LinearLayout mLLServiceUserInfoCompleteRate, LinearLayout mLLProjectHouseOwnerCount,
      LinearLayout mLLProjectBillAreaAmount, LinearLayout mLLProjectBuildingAreaAmount, LinearLayout mLLProjectIdleHouse,
      LinearLayout mLLTodayReportRepairCount, LinearLayout mLLTodayConsultCount, LinearLayout mLLManageHouseCount,
      LinearLayout mLLManageHouseOwnerCount, LinearLayout mLLOccupancyRate, LinearLayout mLLManageAreaReportRepairCount,
      LinearLayout mLLManageAreaConsultCount, LinearLayout mLLTodayFinishTicketCount, LinearLayout mLLTodayFinishTicketHour,
      LinearLayout layoutRow19, LinearLayout layoutRow20, LinearLayout layoutRow21,
      LinearLayout layoutRow22, LinearLayout layoutRow23, LinearLayout layoutRow24,
      LinearLayout layoutRow25, LinearLayout layoutRow26, LinearLayout layoutRow27,
      RelativeLayout slDlEdit, RelativeLayout layoutRelativeBottom, TextView complainTotal,
      TextView completeTotal, TextView tvLabel3, TextView tvLabel4, TextView count,
      TextView label, TextView tvLabel7, TextView label12, TextView tvLabel9,
      TextView label2, TextView labelM, TextView milestoneT, TextView milestoneV,
      TextView milestoneView, TextView pointsT, TextView tvValue4, TextView tvValue5, TextView profit,
      TextView progressMeter, TextView progressView, TextView snapshotT, TextView taskProgress,
      TextView ticketTotal, TextView todayTotal, TextView tvCustomerPerfection, TextView tvRevenue,
      TextView tvTaskTitle, TextView tvTimeT, TextView mTvCard, TextView tvSetting,
      TextView tvM8b7, TextView tvLabel18, View dividerFooter) {
    // ViewDataBinding has to be constructed before any field is assigned. The assignments that
    // follow do not call back into the base class.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored as passed. @NonNull documents that callers supply real views and is
    // not checked at run time.
    this.ivAvatar = ivAvatar;
    this.ivBadge = ivBadge;
    this.ratingBar = ratingBar;
    this.accountInfoV = accountInfoV;
    this.layoutMiddle = layoutMiddle;
    this.layoutBottom = layoutBottom;
    this.layoutExtra = layoutExtra;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.ivArrow = ivArrow;
    this.portraitView = portraitView;
    this.mLLProjectHouseCount = mLLProjectHouseCount;
    this.mLLHouseInfoCompleteRate = mLLHouseInfoCompleteRate;
    this.mLLUserInfoCompleteRate = mLLUserInfoCompleteRate;
    this.mLLServiceHouseInfoCompleteRate = mLLServiceHouseInfoCompleteRate;
    this.mLLServiceUserInfoCompleteRate = mLLServiceUserInfoCompleteRate;
    this.mLLProjectHouseOwnerCount = mLLProjectHouseOwnerCount;
    this.mLLProjectBillAreaAmount = mLLProjectBillAreaAmount;
    this.mLLProjectBuildingAreaAmount = mLLProjectBuildingAreaAmount;
    this.mLLProjectIdleHouse = mLLProjectIdleHouse;
    this.mLLTodayReportRepairCount = mLLTodayReportRepairCount;
    this.mLLTodayConsultCount = mLLTodayConsultCount;
    this.mLLManageHouseCount = mLLManageHouseCount;
    this.mLLManageHouseOwnerCount = mLLManageHouseOwnerCount;
    this.mLLOccupancyRate = mLLOccupancyRate;
    this.mLLManageAreaReportRepairCount = mLLManageAreaReportRepairCount;
    this.mLLManageAreaConsultCount = mLLManageAreaConsultCount;
    this.mLLTodayFinishTicketCount = mLLTodayFinishTicketCount;
    this.mLLTodayFinishTicketHour = mLLTodayFinishTicketHour;
    this.layoutRow19 = layoutRow19;
    this.layoutRow20 = layoutRow20;
    this.layoutRow21 = layoutRow21;
    this.layoutRow22 = layoutRow22;
    this.layoutRow23 = layoutRow23;
    this.layoutRow24 = layoutRow24;
    this.layoutRow25 = layoutRow25;
    this.layoutRow26 = layoutRow26;
    this.layoutRow27 = layoutRow27;
    this.slDlEdit = slDlEdit;
    this.layoutRelativeBottom = layoutRelativeBottom;
    this.complainTotal = complainTotal;
    this.completeTotal = completeTotal;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.count = count;
    this.label = label;
    this.tvLabel7 = tvLabel7;
    this.label12 = label12;
    this.tvLabel9 = tvLabel9;
    this.label2 = label2;
    this.labelM = labelM;
    this.milestoneT = milestoneT;
    this.milestoneV = milestoneV;
    this.milestoneView = milestoneView;
    this.pointsT = pointsT;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
    this.profit = profit;
    this.progressMeter = progressMeter;
    this.progressView = progressView;
    this.snapshotT = snapshotT;
    this.taskProgress = taskProgress;
    this.ticketTotal = ticketTotal;
    this.todayTotal = todayTotal;
    this.tvCustomerPerfection = tvCustomerPerfection;
    this.tvRevenue = tvRevenue;
    this.tvTaskTitle = tvTaskTitle;
    this.tvTimeT = tvTimeT;
    this.mTvCard = mTvCard;
    this.tvSetting = tvSetting;
    this.tvM8b7 = tvM8b7;
    this.tvLabel18 = tvLabel18;
    this.dividerFooter = dividerFooter;
  }
}
