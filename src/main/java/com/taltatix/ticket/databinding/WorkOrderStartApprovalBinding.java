/*
 * Declares the twenty-nine views of a start-approval item layout and the approval record shown in
 * them. A subclass finds the views and passes them to the protected constructor, which stores each
 * in a final field. The subclass also implements setItem, which replaces mWorkOrder and arranges a
 * rebind. getItem can therefore return a new record before the views show it.
 */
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

public abstract class WorkOrderStartApprovalBinding extends ViewDataBinding {
  public final ConstraintLayout mLayoutOperator;
  public final CommLeftAndRightTextLayout firstRow;
  public final LinearLayout mCLChangeHour;
  /**
   * Of these rows, WorkOrderStartApprovalBindingImpl fills only two. secondRow gets the creator
   * name, and thirdRow gets the audit remark plus a visibility value from showApprovalOperator().
   */
  public final CommLeftAndRightTextLayout secondRow;
  public final CommLeftAndRightTextLayout thirdRow;
  public final CommLeftAndRightTextLayout fourthRow;
  public final CommLeftAndRightTextLayout fifthRow;
  public final CommLeftAndRightTextLayout mClRSecond1;
  public final CommLeftAndRightTextLayout mClRSecond2;
  public final CommLeftAndRightTextLayout mClRProjectInfo;
  public final ConstraintLayout mClPic;
  public final Group mGroupApprovalUserInfo;
  public final TextView titleText;
  public final View topDivider;
  public final View mIdDivideLine2;
  public final TextView mTvCustomTicketFlag;
  public final ConstraintLayout mClUnApproval;
  public final RecyclerView picRecycler;
  /**
   * WorkOrderStartApprovalBindingImpl gives mTvPass, mTvReject, mTvAdjustWorkTime, mTvUnHangUp and
   * mTvUnDelay a corner radius of 16, and only on a full invalidation.
   */
  public final TextView mTvPass;
  /**
   * In WorkOrderStartApprovalBindingImpl, valueOne shows timeShow() and valueTwo shows
   * approvalTypeDesc() in approvalTypeTitleColor(). iconView shows approvalTypeIcon(), and
   * remarkText shows the content.
   */
  public final TextView valueOne;
  public final TextView labelTwo;
  public final TextView valueTwo;
  public final AppCompatImageView iconView;
  public final TextView remarkText;
  public final TextView extraTextOne;
  public final TextView mTvReject;
  public final TextView mTvAdjustWorkTime;
  public final TextView mTvUnHangUp;
  public final TextView mTvUnDelay;
  /**
   * Set through setItem. The views show it only after the pending bindings run, so writing
   * this field directly changes nothing on screen.
   */
  protected WorkOrderMyStartApprovalResponse mWorkOrder;

  protected WorkOrderStartApprovalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mLayoutOperator, CommLeftAndRightTextLayout firstRow,
      LinearLayout mCLChangeHour, CommLeftAndRightTextLayout secondRow,
      CommLeftAndRightTextLayout thirdRow, CommLeftAndRightTextLayout fourthRow,
      CommLeftAndRightTextLayout fifthRow, CommLeftAndRightTextLayout mClRSecond1,
      CommLeftAndRightTextLayout mClRSecond2, CommLeftAndRightTextLayout mClRProjectInfo,
      ConstraintLayout mClPic, Group mGroupApprovalUserInfo, TextView titleText, View topDivider,
      View mIdDivideLine2, TextView mTvCustomTicketFlag, ConstraintLayout mClUnApproval,
      RecyclerView picRecycler, TextView mTvPass, TextView valueOne, TextView labelTwo,
      TextView valueTwo, AppCompatImageView iconView, TextView remarkText, TextView extraTextOne,
      TextView mTvReject, TextView mTvAdjustWorkTime, TextView mTvUnHangUp,
      TextView mTvUnDelay) {
    // Many parameters share a type, so the compiler cannot catch swapped arguments. Each view
    // lands in the field of its position.
    super(_bindingComponent, _root, _localFieldCount);
    this.mLayoutOperator = mLayoutOperator;
    this.firstRow = firstRow;
    this.mCLChangeHour = mCLChangeHour;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.fifthRow = fifthRow;
    this.mClRSecond1 = mClRSecond1;
    this.mClRSecond2 = mClRSecond2;
    this.mClRProjectInfo = mClRProjectInfo;
    this.mClPic = mClPic;
    this.mGroupApprovalUserInfo = mGroupApprovalUserInfo;
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.mIdDivideLine2 = mIdDivideLine2;
    this.mTvCustomTicketFlag = mTvCustomTicketFlag;
    this.mClUnApproval = mClUnApproval;
    this.picRecycler = picRecycler;
    this.mTvPass = mTvPass;
    this.valueOne = valueOne;
    this.labelTwo = labelTwo;
    this.valueTwo = valueTwo;
    this.iconView = iconView;
    this.remarkText = remarkText;
    this.extraTextOne = extraTextOne;
    this.mTvReject = mTvReject;
    this.mTvAdjustWorkTime = mTvAdjustWorkTime;
    this.mTvUnHangUp = mTvUnHangUp;
    this.mTvUnDelay = mTvUnDelay;
  }

  /**
   * Returns the last record given to setItem, or null before any call. The views may still show an
   * older record until the pending bindings run.
   */
  public WorkOrderMyStartApprovalResponse getItem() { return mWorkOrder; }

  /**
   * Implementations store the record and arrange a rebind. WorkOrderStartApprovalBindingImpl
   * accepts null here and binds default values for it.
   */
  public abstract void setItem(WorkOrderMyStartApprovalResponse workOrder);
}
