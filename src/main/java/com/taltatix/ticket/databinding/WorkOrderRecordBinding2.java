/*
 * Holds final references to the nineteen views of a work order record row and the
 * WorkOrderRecordBean they display. A concrete subclass locates the views and passes them to the
 * protected constructor. That constructor forwards the binding component, root and observed-field
 * count to ViewDataBinding and stores each view in its same-named field. The bean arrives through
 * setBean, whose implementation stores it, marks the binding dirty and writes some of the bean's
 * text values into the views on the next pass.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.taltatix.ticket.entity.response.WorkOrderRecordBean;

public abstract class WorkOrderRecordBinding2 extends ViewDataBinding {
  @NonNull
  public final View contentView;

  @NonNull
  public final AppCompatTextView mTvOrderType;

  @NonNull
  public final AppCompatTextView mTvOrderTypeLabel;

  @NonNull
  public final AppCompatTextView mTvAddress;

  @NonNull
  public final AppCompatTextView state;

  @NonNull
  public final AppCompatTextView mTvOverTimeTip;

  @NonNull
  public final AppCompatTextView remarkText;

  @NonNull
  public final TextView mTvCustomTicketFlag;

  @NonNull
  public final AppCompatTextView createdAtText;

  @NonNull
  public final TextView mTvOperator1;

  @NonNull
  public final TextView mTvOperator2;

  @NonNull
  public final TextView mTvOperator3;

  @NonNull
  public final TextView mTvOperator4;

  @NonNull
  public final TextView orderNoText;

  @NonNull
  public final TextView mTvOrderState;

  @NonNull
  public final TextView twelfthTextField;

  @NonNull
  public final AppCompatTextView projectNameText;

  @NonNull
  public final AppCompatTextView nameAndPhoneText;

  @NonNull
  public final TextView thirteenthTextField;

  @Bindable
  protected WorkOrderRecordBean bean;

  /**
   * Several neighbouring parameters share AppCompatTextView or TextView, so only their order
   * decides which view lands in which field.
   */
  protected WorkOrderRecordBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View contentView, AppCompatTextView mTvOrderType, AppCompatTextView mTvOrderTypeLabel,
      AppCompatTextView mTvAddress, AppCompatTextView state,
      AppCompatTextView mTvOverTimeTip, AppCompatTextView remarkText, TextView mTvCustomTicketFlag,
      AppCompatTextView createdAtText, TextView mTvOperator1, TextView mTvOperator2,
      TextView mTvOperator3, TextView mTvOperator4, TextView orderNoText,
      TextView mTvOrderState, TextView twelfthTextField, AppCompatTextView projectNameText,
      AppCompatTextView nameAndPhoneText, TextView thirteenthTextField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.mTvOrderType = mTvOrderType;
    this.mTvOrderTypeLabel = mTvOrderTypeLabel;
    this.mTvAddress = mTvAddress;
    this.state = state;
    this.mTvOverTimeTip = mTvOverTimeTip;
    this.remarkText = remarkText;
    this.mTvCustomTicketFlag = mTvCustomTicketFlag;
    this.createdAtText = createdAtText;
    this.mTvOperator1 = mTvOperator1;
    this.mTvOperator2 = mTvOperator2;
    this.mTvOperator3 = mTvOperator3;
    this.mTvOperator4 = mTvOperator4;
    this.orderNoText = orderNoText;
    this.mTvOrderState = mTvOrderState;
    this.twelfthTextField = twelfthTextField;
    this.projectNameText = projectNameText;
    this.nameAndPhoneText = nameAndPhoneText;
    this.thirteenthTextField = thirteenthTextField;
  }

  /**
   * Accepts null, in which case the next binding pass passes null text to the views the bean
   * feeds.
   */
  public abstract void setBean(@Nullable WorkOrderRecordBean bean);
}
