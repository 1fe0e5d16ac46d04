/*
 * Holds final references to the views of a ticket member row: a member chooser layout, a title, an
 * icon, four text views and an input widget. The protected constructor forwards the binding
 * component, root and observed-field count to ViewDataBinding and then stores each view. Several
 * parameters land in fields with different names.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.WorkOrderApplyInputWidget;
import com.taltatix.ticket.widget.TicketChooseMemberLayout;

public abstract class TicketMemberBinding extends ViewDataBinding {
  @NonNull
  public final TicketChooseMemberLayout memberLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView mTvProjectManHour;

  @NonNull
  public final TextView mTvManHourResult;

  @NonNull
  public final TextView memberRoleText;

  @NonNull
  public final TextView memberNoteText;

  @NonNull
  public final WorkOrderApplyInputWidget inputWidget;

  /**
   * Parameter order sets the field, so memberNameText is stored as mTvProjectManHour and
   * memberPhoneText as mTvManHourResult; a subclass must pass the views in exactly this order,
   * since all four text views share a type.
   */
  protected TicketMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TicketChooseMemberLayout memberLayout, TextView titleText, ImageView iconImage,
      TextView memberNameText, TextView memberPhoneText, TextView memberRoleText,
      TextView memberNoteText, WorkOrderApplyInputWidget inputWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memberLayout = memberLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.mTvProjectManHour = memberNameText;
    this.mTvManHourResult = memberPhoneText;
    this.memberRoleText = memberRoleText;
    this.memberNoteText = memberNoteText;
    this.inputWidget = inputWidget;
  }
}
