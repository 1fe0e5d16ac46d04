package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.taltatix.ticket.entity.response.WorkOrderRecordBean;

/**
 * Holds the views of one work-order record layout. Only remarkText, createdAtText, orderNoText,
 * projectNameText and nameAndPhoneText take values from bean. The numbered fields are plain
 * references that callers fill themselves.
 */
public abstract class WorkOrderRecordBinding2 extends ViewDataBinding {
  @NonNull
  public final View contentView;

  @NonNull
  public final AppCompatTextView firstTextField;

  @NonNull
  public final AppCompatTextView secondTextField;

  @NonNull
  public final AppCompatTextView thirdTextField;

  @NonNull
  public final AppCompatTextView fourthTextField;

  @NonNull
  public final AppCompatTextView fifthTextField;

  @NonNull
  public final AppCompatTextView remarkText;

  @NonNull
  public final TextView sixthTextField;

  @NonNull
  public final AppCompatTextView createdAtText;

  @NonNull
  public final TextView seventhTextField;

  @NonNull
  public final TextView eighthTextField;

  @NonNull
  public final TextView ninthTextField;

  @NonNull
  public final TextView tenthTextField;

  @NonNull
  public final TextView orderNoText;

  @NonNull
  public final TextView eleventhTextField;

  @NonNull
  public final TextView twelfthTextField;

  @NonNull
  public final AppCompatTextView projectNameText;

  @NonNull
  public final AppCompatTextView nameAndPhoneText;

  @NonNull
  public final TextView thirteenthTextField;

  /**
   * Holds the last value passed to setBean, which may be null. The subclass reads it when bindings
   * run, not at the moment it is set.
   */
  @Bindable
  protected WorkOrderRecordBean bean;

  /**
   * Several parameters share a type, so their order must match the field list exactly. No cast
   * catches a swap between two TextViews.
   */
  protected WorkOrderRecordBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View contentView, AppCompatTextView firstTextField, AppCompatTextView secondTextField,
      AppCompatTextView thirdTextField, AppCompatTextView fourthTextField,
      AppCompatTextView fifthTextField, AppCompatTextView remarkText, TextView sixthTextField,
      AppCompatTextView createdAtText, TextView seventhTextField, TextView eighthTextField,
      TextView ninthTextField, TextView tenthTextField, TextView orderNoText,
      TextView eleventhTextField, TextView twelfthTextField, AppCompatTextView projectNameText,
      AppCompatTextView nameAndPhoneText, TextView thirteenthTextField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.firstTextField = firstTextField;
    this.secondTextField = secondTextField;
    this.thirdTextField = thirdTextField;
    this.fourthTextField = fourthTextField;
    this.fifthTextField = fifthTextField;
    this.remarkText = remarkText;
    this.sixthTextField = sixthTextField;
    this.createdAtText = createdAtText;
    this.seventhTextField = seventhTextField;
    this.eighthTextField = eighthTextField;
    this.ninthTextField = ninthTextField;
    this.tenthTextField = tenthTextField;
    this.orderNoText = orderNoText;
    this.eleventhTextField = eleventhTextField;
    this.twelfthTextField = twelfthTextField;
    this.projectNameText = projectNameText;
    this.nameAndPhoneText = nameAndPhoneText;
    this.thirteenthTextField = thirteenthTextField;
  }

  /**
   * Null is accepted and clears the five bound texts on the next binding pass.
   */
  public abstract void setBean(@Nullable WorkOrderRecordBean bean);
}
