/*
 * Holds thirteen views of one form layout: an AppCompatEditText, five divider Views, six TextViews
 * (one an AppCompatTextView) and a Guideline. The constructor forwards the binding component, root
 * and local field count to ViewDataBinding and stores each view in the field of the same name. The
 * fields are public and final, so callers read the views directly; nothing here binds data.
 */
package com.taltatix.quality.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileFormBinding extends ViewDataBinding {
  public final AppCompatEditText inputEdit;

  public final TextView labelText;

  public final View dividerOne;

  public final View dividerTwo;

  public final View dividerThree;

  public final View dividerFour;

  public final View dividerFive;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView valueText;

  public final AppCompatTextView actionText;

  public final TextView hintText;

  public final Guideline guideline;

  /**
   * Thirteen view parameters follow the three binding arguments. Swapping two arguments of the
   * same type still compiles but swaps the fields.
   */
  protected ProfileFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText inputEdit, TextView labelText, View dividerOne, View dividerTwo,
      View dividerThree, View dividerFour, View dividerFive, TextView titleText,
      TextView subtitleText, TextView valueText, AppCompatTextView actionText, TextView hintText,
      Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEdit = inputEdit;
    this.labelText = labelText;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.actionText = actionText;
    this.hintText = hintText;
    this.guideline = guideline;
  }
}
