package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;
import com.taltatix.ticket.entity.response.WorkOrderMyStartApprovalResponse;

/**
 * Holds the views of the start-approval layout together with the work order shown in them. Every
 * view field is assigned once, in the constructor. A subclass supplies the views and does the
 * binding.
 */
public abstract class WorkOrderStartApprovalBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;
  public final CommLeftAndRightTextLayout firstRow;
  public final LinearLayout contentContainer;
  public final CommLeftAndRightTextLayout secondRow;
  public final CommLeftAndRightTextLayout thirdRow;
  public final CommLeftAndRightTextLayout fourthRow;
  public final CommLeftAndRightTextLayout fifthRow;
  public final CommLeftAndRightTextLayout sixthRow;
  public final CommLeftAndRightTextLayout seventhRow;
  public final CommLeftAndRightTextLayout eighthRow;
  public final ConstraintLayout headerLayout;
  public final Group statusGroup;
  public final TextView titleText;
  public final View topDivider;
  public final View bottomDivider;
  public final TextView subtitleText;
  public final ConstraintLayout footerLayout;
  public final RecyclerView recyclerView;
  public final TextView labelOne;
  public final TextView valueOne;
  public final TextView labelTwo;
  public final TextView valueTwo;
  public final AppCompatImageView iconView;
  public final TextView remarkText;
  public final TextView extraTextOne;
  public final TextView extraTextTwo;
  public final TextView extraTextThree;
  public final TextView extraTextFour;
  public final TextView extraTextFive;
  /**
   * Set through setWorkOrder. The views show it only after the pending bindings run, so writing
   * this field directly changes nothing on screen.
   */
  protected WorkOrderMyStartApprovalResponse mWorkOrder;

  /**
   * Arguments are assigned by position. Eight CommLeftAndRightTextLayout rows and many TextViews
   * share types, so a reordered call still compiles but puts each view in the wrong field.
   */
  protected WorkOrderStartApprovalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CommLeftAndRightTextLayout firstRow,
      LinearLayout contentContainer, CommLeftAndRightTextLayout secondRow,
      CommLeftAndRightTextLayout thirdRow, CommLeftAndRightTextLayout fourthRow,
      CommLeftAndRightTextLayout fifthRow, CommLeftAndRightTextLayout sixthRow,
      CommLeftAndRightTextLayout seventhRow, CommLeftAndRightTextLayout eighthRow,
      ConstraintLayout headerLayout, Group statusGroup, TextView titleText, View topDivider,
      View bottomDivider, TextView subtitleText, ConstraintLayout footerLayout,
      RecyclerView recyclerView, TextView labelOne, TextView valueOne, TextView labelTwo,
      TextView valueTwo, AppCompatImageView iconView, TextView remarkText, TextView extraTextOne,
      TextView extraTextTwo, TextView extraTextThree, TextView extraTextFour,
      TextView extraTextFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstRow = firstRow;
    this.contentContainer = contentContainer;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.fifthRow = fifthRow;
    this.sixthRow = sixthRow;
    this.seventhRow = seventhRow;
    this.eighthRow = eighthRow;
    this.headerLayout = headerLayout;
    this.statusGroup = statusGroup;
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.subtitleText = subtitleText;
    this.footerLayout = footerLayout;
    this.recyclerView = recyclerView;
    this.labelOne = labelOne;
    this.valueOne = valueOne;
    this.labelTwo = labelTwo;
    this.valueTwo = valueTwo;
    this.iconView = iconView;
    this.remarkText = remarkText;
    this.extraTextOne = extraTextOne;
    this.extraTextTwo = extraTextTwo;
    this.extraTextThree = extraTextThree;
    this.extraTextFour = extraTextFour;
    this.extraTextFive = extraTextFive;
  }

  /**
   * A null order is accepted. The implementation then binds null texts, false visibility and 0 for
   * the icon and color.
   */
  public abstract void setWorkOrder(WorkOrderMyStartApprovalResponse workOrder);
}
