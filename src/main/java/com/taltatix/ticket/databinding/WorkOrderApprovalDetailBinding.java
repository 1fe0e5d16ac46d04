/*
 * Keeps twelve views of an approval detail layout as final fields set from the protected
 * constructor: a Group, three left-and-right text rows, dividers, texts and an icon. It also
 * declares a WorkOrderMyStartApprovalResponse field for the record a subclass binds to these
 * views.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;
import com.taltatix.ticket.entity.response.WorkOrderMyStartApprovalResponse;

public abstract class WorkOrderApprovalDetailBinding extends ViewDataBinding {
  public final Group statusGroup;
  public final CommLeftAndRightTextLayout firstRow;
  public final CommLeftAndRightTextLayout secondRow;
  public final CommLeftAndRightTextLayout thirdRow;
  public final TextView titleText;
  public final View topDivider;
  public final View bottomDivider;
  public final TextView labelOne;
  public final TextView valueOne;
  public final TextView valueTwo;
  public final AppCompatImageView iconView;
  public final TextView remarkText;
  /**
   * Starts null because the constructor does not set it. This class offers no accessor for it, so
   * only subclasses or the package can assign it.
   */
  protected WorkOrderMyStartApprovalResponse mWorkOrder;

  protected WorkOrderApprovalDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group statusGroup, CommLeftAndRightTextLayout firstRow,
      CommLeftAndRightTextLayout secondRow, CommLeftAndRightTextLayout thirdRow,
      TextView titleText, View topDivider, View bottomDivider, TextView labelOne,
      TextView valueOne, TextView valueTwo, AppCompatImageView iconView, TextView remarkText) {
    // Each view is stored as passed, in parameter order, and null arguments are kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.statusGroup = statusGroup;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.labelOne = labelOne;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.iconView = iconView;
    this.remarkText = remarkText;
  }
}
