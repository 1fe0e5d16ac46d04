/*
 * Holds typed references to the seven views of a work-order apply layout, so callers reach each
 * view through a field instead of looking it up by id. A concrete subclass finds the views in the
 * inflated tree and hands them to the constructor, which stores each one once.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.WorkOrderApplyInputWidget;
import com.taltatix.baseui.widget.flowlayout.MyFlexboxLayout;

public abstract class WorkOrderApplyBinding4 extends ViewDataBinding {
  @NonNull
  public final WorkOrderApplyInputWidget applyInputWidget;

  @NonNull
  public final MyFlexboxLayout tagFlowLayout;

  @NonNull
  public final AppCompatTextView labelText1;

  @NonNull
  public final AppCompatTextView labelText2;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final AppCompatTextView submitText;

  @NonNull
  public final AppCompatTextView cancelText;

  /**
   * Only a subclass calls this, passing views it has already found. Each argument goes into the
   * field at the same position with no type or null check, so the subclass must pass them in
   * exactly this order.
   */
  protected WorkOrderApplyBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      WorkOrderApplyInputWidget applyInputWidget, MyFlexboxLayout tagFlowLayout,
      AppCompatTextView labelText1, AppCompatTextView labelText2, LinearLayout infoLayout,
      AppCompatTextView submitText, AppCompatTextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyInputWidget = applyInputWidget;
    this.tagFlowLayout = tagFlowLayout;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.infoLayout = infoLayout;
    this.submitText = submitText;
    this.cancelText = cancelText;
  }
}
