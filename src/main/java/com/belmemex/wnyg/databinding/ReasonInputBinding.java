/*
 * Declares a binding for a reason input layout. The subclass constructor supplies a reason layout,
 * an edit field, title, count, error, hint and action texts, and two plain views. The base stores
 * them all as public final fields.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CheckInputReasonWithCountLayout;

public abstract class ReasonInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final View lineOne;

  @NonNull
  public final View lineTwo;

  @NonNull
  public final CheckInputReasonWithCountLayout reasonLayout;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView titleText;

  /**
   * hintText is the only nullable field, so callers must check it before setting text.
   */
  @Nullable
  public final TextView hintText;

  /**
   * Eleven views follow localFieldCount in this exact order, which differs from the declaration
   * order above.
   */
  protected ReasonInputBinding(Object bindingComponent, View root, int localFieldCount,
      CheckInputReasonWithCountLayout reasonLayout, EditText inputEdit, TextView cancelText,
      TextView confirmText, TextView countText, View lineOne, View lineTwo, TextView hintText,
      TextView titleText, TextView submitText, TextView errorText) {
    super(bindingComponent, root, localFieldCount);
    this.reasonLayout = reasonLayout;
    this.inputEdit = inputEdit;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.countText = countText;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
    this.hintText = hintText;
    this.titleText = titleText;
    this.submitText = submitText;
    this.errorText = errorText;
  }
}
