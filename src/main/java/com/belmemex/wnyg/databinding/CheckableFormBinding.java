package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableFormBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkBox;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final TextView counterText;
  @NonNull
  public final TextView errorText;
  @NonNull
  public final TextView hintText;
  @NonNull
  public final EditText input;
  @NonNull
  public final ImageView leftIcon;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView unitText;
  @NonNull
  public final TextView valueText;
  @NonNull
  public final ImageView rightIcon;
  /**
   * Parameter order is input, left icon, right icon, checkbox, container, then six TextViews:
   * title, hint, value, unit, error, counter. The TextViews share a type, so a swapped argument
   * still compiles.
   */
  protected CheckableFormBinding(Object _bindingComponent,
      View _root, int _localFieldCount, EditText input, ImageView leftIcon, ImageView rightIcon,
      AppCompatCheckBox checkBox, LinearLayout container, TextView titleText, TextView hintText,
      TextView valueText, TextView unitText, TextView errorText, TextView counterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.checkBox = checkBox;
    this.container = container;
    this.titleText = titleText;
    this.hintText = hintText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.errorText = errorText;
    this.counterText = counterText;
  }
}
