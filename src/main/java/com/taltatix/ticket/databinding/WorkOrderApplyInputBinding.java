/*
 * Holds eleven views of an apply-input layout as final fields. They are a root ConstraintLayout, a
 * title, a divider, hint, label, value and error texts, an icon, an input widget, a picture-choice
 * widget and a setting row. A subclass locates them and hands them to the protected constructor,
 * which stores each one unchanged.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.SettingRelativeLayout;
import com.taltatix.baseui.widget.WorkOrderApplyInputWidget;
import com.taltatix.baseui.widget.WorkOrderPicChooseWidget;

public abstract class WorkOrderApplyInputBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;
  public final TextView titleText;
  public final View divider;
  public final TextView hintText;
  public final ImageView iconView;
  public final TextView labelText;
  public final TextView valueText;
  public final TextView errorText;
  public final WorkOrderApplyInputWidget applyInputWidget;
  public final WorkOrderPicChooseWidget picChooseWidget;
  public final SettingRelativeLayout settingsRow;

  protected WorkOrderApplyInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText,
      View divider, TextView hintText, ImageView iconView,
      TextView labelText, TextView valueText,
      TextView errorText,
      WorkOrderApplyInputWidget applyInputWidget,
      WorkOrderPicChooseWidget picChooseWidget,
      SettingRelativeLayout settingsRow) {
    // _localFieldCount goes to ViewDataBinding unchanged. The views are then stored in parameter
    // order with no null checks, so a null argument stays null in its field.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.divider = divider;
    this.hintText = hintText;
    this.iconView = iconView;
    this.labelText = labelText;
    this.valueText = valueText;
    this.errorText = errorText;
    this.applyInputWidget = applyInputWidget;
    this.picChooseWidget = picChooseWidget;
    this.settingsRow = settingsRow;
  }
}
