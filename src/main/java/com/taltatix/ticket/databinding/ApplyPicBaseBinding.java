/*
 * Abstract base for bindings whose dialogs share a divider, title, icon, hint, remark input and
 * picture chooser. A subclass finds those views itself and passes them up, so callers can drive
 * any such dialog through these six fields.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.WorkOrderApplyInputWidget;
import com.taltatix.baseui.widget.WorkOrderPicChooseWidget;

/** Binding of the apply dialogs with a remark and pictures (close, submit, remark input, picture chooser). */
public abstract class ApplyPicBaseBinding extends ViewDataBinding {
  public final View divider;
  public final TextView titleView;
  public final ImageView iconView;
  public final TextView hintView;
  public final WorkOrderApplyInputWidget inputWidget;
  public final WorkOrderPicChooseWidget picChooseWidget;

  protected ApplyPicBaseBinding(Object bindingComponent, View root, int localFieldCount, View divider,
      TextView titleView, ImageView iconView, TextView hintView, WorkOrderApplyInputWidget inputWidget,
      WorkOrderPicChooseWidget picChooseWidget) {
    // localFieldCount goes straight to ViewDataBinding as the number of observable fields the
    // subclass tracks. The views are stored exactly as given, including any that are null.
    super(bindingComponent, root, localFieldCount);
    this.divider = divider;
    this.titleView = titleView;
    this.iconView = iconView;
    this.hintView = hintView;
    this.inputWidget = inputWidget;
    this.picChooseWidget = picChooseWidget;
  }
}
