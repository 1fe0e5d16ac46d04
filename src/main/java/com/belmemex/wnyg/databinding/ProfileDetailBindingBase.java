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

/**
 * Holds only view references for the profile detail layout. It declares no variables or
 * expressions, so binding values to these views happens outside this class.
 */
public abstract class ProfileDetailBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBadge;

  /**
   * A third-party rating widget. Its value is set directly on the view, since nothing here binds
   * it.
   */
  @NonNull
  public final BaseRatingBar ratingBar;

  @NonNull
  public final ConstraintLayout layoutTop;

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
   * The field type is fixed, so the layout element must be this exact widget class for the cast to
   * succeed.
   */
  @NonNull
  public final KQUserPortraitWidget portraitView;

  /**
   * There are 27 rows. The numbers only order the fields and imply no pairing with labels or
   * values.
   */
  @NonNull
  public final LinearLayout layoutRow1;

  @NonNull
  public final LinearLayout layoutRow2;

  @NonNull
  public final LinearLayout layoutRow3;

  @NonNull
  public final LinearLayout layoutRow4;

  @NonNull
  public final LinearLayout layoutRow5;

  @NonNull
  public final LinearLayout layoutRow6;

  @NonNull
  public final LinearLayout layoutRow7;

  @NonNull
  public final LinearLayout layoutRow8;

  @NonNull
  public final LinearLayout layoutRow9;

  @NonNull
  public final LinearLayout layoutRow10;

  @NonNull
  public final LinearLayout layoutRow11;

  @NonNull
  public final LinearLayout layoutRow12;

  @NonNull
  public final LinearLayout layoutRow13;

  @NonNull
  public final LinearLayout layoutRow14;

  @NonNull
  public final LinearLayout layoutRow15;

  @NonNull
  public final LinearLayout layoutRow16;

  @NonNull
  public final LinearLayout layoutRow17;

  @NonNull
  public final LinearLayout layoutRow18;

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

  @NonNull
  public final RelativeLayout layoutRelativeTop;

  @NonNull
  public final RelativeLayout layoutRelativeBottom;

  /**
   * There are 12 labels but 20 values, so a label and a value with the same number need not belong
   * together.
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

  /**
   * The value fields are plain TextViews, the same type as the labels. A mix-up between the two
   * groups would not fail to compile.
   */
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
  public final TextView tvValue17;

  @NonNull
  public final TextView tvValue18;

  @NonNull
  public final TextView tvValue19;

  @NonNull
  public final TextView tvValue20;

  @NonNull
  public final View dividerFooter;

  protected ProfileDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ImageView ivBadge, BaseRatingBar ratingBar, ConstraintLayout layoutTop,
      ConstraintLayout layoutMiddle, ConstraintLayout layoutBottom, ConstraintLayout layoutExtra,
      View dividerTop, View dividerBottom, ImageView ivArrow, KQUserPortraitWidget portraitView,
      LinearLayout layoutRow1, LinearLayout layoutRow2, LinearLayout layoutRow3,
      LinearLayout layoutRow4, LinearLayout layoutRow5, LinearLayout layoutRow6,
      LinearLayout layoutRow7, LinearLayout layoutRow8, LinearLayout layoutRow9,
      LinearLayout layoutRow10, LinearLayout layoutRow11, LinearLayout layoutRow12,
      LinearLayout layoutRow13, LinearLayout layoutRow14, LinearLayout layoutRow15,
      LinearLayout layoutRow16, LinearLayout layoutRow17, LinearLayout layoutRow18,
      LinearLayout layoutRow19, LinearLayout layoutRow20, LinearLayout layoutRow21,
      LinearLayout layoutRow22, LinearLayout layoutRow23, LinearLayout layoutRow24,
      LinearLayout layoutRow25, LinearLayout layoutRow26, LinearLayout layoutRow27,
      RelativeLayout layoutRelativeTop, RelativeLayout layoutRelativeBottom, TextView complainTotal,
      TextView completeTotal, TextView tvLabel3, TextView tvLabel4, TextView count,
      TextView label, TextView tvLabel7, TextView label12, TextView tvLabel9,
      TextView label2, TextView labelM, TextView milestoneT, TextView milestoneV,
      TextView milestoneView, TextView pointsT, TextView tvValue4, TextView tvValue5, TextView profit,
      TextView progressMeter, TextView progressView, TextView snapshotT, TextView taskProgress,
      TextView ticketTotal, TextView todayTotal, TextView tvCustomerPerfection, TextView tvRevenue,
      TextView tvTaskTitle, TextView tvTimeT, TextView tvValue17, TextView tvValue18,
      TextView tvValue19, TextView tvValue20, View dividerFooter) {
    // The field count passed up decides how many observable fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final and assigned only here, so the references never change after
    // construction.
    this.ivAvatar = ivAvatar;
    this.ivBadge = ivBadge;
    this.ratingBar = ratingBar;
    this.layoutTop = layoutTop;
    this.layoutMiddle = layoutMiddle;
    this.layoutBottom = layoutBottom;
    this.layoutExtra = layoutExtra;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.ivArrow = ivArrow;
    this.portraitView = portraitView;
    this.layoutRow1 = layoutRow1;
    this.layoutRow2 = layoutRow2;
    this.layoutRow3 = layoutRow3;
    this.layoutRow4 = layoutRow4;
    this.layoutRow5 = layoutRow5;
    this.layoutRow6 = layoutRow6;
    this.layoutRow7 = layoutRow7;
    this.layoutRow8 = layoutRow8;
    this.layoutRow9 = layoutRow9;
    this.layoutRow10 = layoutRow10;
    this.layoutRow11 = layoutRow11;
    this.layoutRow12 = layoutRow12;
    this.layoutRow13 = layoutRow13;
    this.layoutRow14 = layoutRow14;
    this.layoutRow15 = layoutRow15;
    this.layoutRow16 = layoutRow16;
    this.layoutRow17 = layoutRow17;
    this.layoutRow18 = layoutRow18;
    this.layoutRow19 = layoutRow19;
    this.layoutRow20 = layoutRow20;
    this.layoutRow21 = layoutRow21;
    this.layoutRow22 = layoutRow22;
    this.layoutRow23 = layoutRow23;
    this.layoutRow24 = layoutRow24;
    this.layoutRow25 = layoutRow25;
    this.layoutRow26 = layoutRow26;
    this.layoutRow27 = layoutRow27;
    this.layoutRelativeTop = layoutRelativeTop;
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
    this.tvValue17 = tvValue17;
    this.tvValue18 = tvValue18;
    this.tvValue19 = tvValue19;
    this.tvValue20 = tvValue20;
    this.dividerFooter = dividerFooter;
  }
}
