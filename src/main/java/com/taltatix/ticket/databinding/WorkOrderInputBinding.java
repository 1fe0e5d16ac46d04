/*
 * Holds typed handles to six views of a work order input row: a top line, a title, an icon, a
 * value text, an input widget and a picture chooser. A subclass supplies them once through the
 * protected constructor, which stores each as given.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.WorkOrderApplyInputWidget;
import com.taltatix.baseui.widget.WorkOrderPicChooseWidget;

public abstract class WorkOrderInputBinding extends ViewDataBinding {
  public final WorkOrderApplyInputWidget applyInput;

  public final View topLine;

  public final WorkOrderPicChooseWidget picChooser;

  public final TextView titleText;

  public final TextView valueText;

  public final ImageView iconView;

  /**
   * The parameters are in a different order from the field declarations, so callers must follow
   * this list when passing views.
   */
  protected WorkOrderInputBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final View topLine, final TextView titleText,
      final ImageView iconView, final TextView valueText,
      final WorkOrderApplyInputWidget applyInput, final WorkOrderPicChooseWidget picChooser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLine = topLine;
    this.titleText = titleText;
    this.iconView = iconView;
    this.valueText = valueText;
    this.applyInput = applyInput;
    this.picChooser = picChooser;
  }
}
