/*
 * Holds typed handles to the twenty views of a work order record item, plus two bound values: a
 * selection flag and a WorkOrderRecordBean. The views are set once by the protected constructor.
 * The two values are written only through the abstract setters, which a subclass implements so
 * that each write also marks the binding dirty and schedules a rebind. The getters just return the
 * stored values.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.taltatix.ticket.entity.response.WorkOrderRecordBean;

public abstract class WorkOrderRecordBinding extends ViewDataBinding {
  public final AppCompatTextView typeText;

  public final AppCompatTextView statusText;

  public final TextView amountText;

  public final TextView addressText;

  public final AppCompatTextView contentText;

  public final AppCompatTextView timeText;

  public final ImageView statusIcon;

  public final TextView footerText;

  public final View bottomDivider;

  /**
   * Filled from the view with id record_action_group, while mGroupRemark comes from
   * record_detail_group.
   */
  public final Group mGroupConfirmOperator;

  public final AppCompatTextView nameAndPhoneText;

  public final TextView orderNoText;

  public final ConstraintLayout rootContainer;

  public final AppCompatTextView nameText;

  public final AppCompatTextView createdText;

  public final Group mGroupRemark;

  public final AppCompatTextView confirmRemarkText;

  public final TextView remarkText;

  public final View topDivider;

  public final AppCompatTextView mTvOrderType;

  /**
   * The parameter root is an inner ConstraintLayout kept in rootContainer; it is not the binding
   * root passed as _root.
   */
  protected WorkOrderRecordBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final ConstraintLayout root, final View topDivider,
      final View bottomDivider, final Group mGroupConfirmOperator, final Group mGroupRemark,
      final AppCompatTextView typeText, final AppCompatTextView statusText,
      final AppCompatTextView timeText, final AppCompatTextView nameText,
      final ImageView statusIcon, final AppCompatTextView createdText,
      final AppCompatTextView confirmRemarkText, final TextView footerText,
      final AppCompatTextView mTvOrderType, final TextView orderNoText, final TextView amountText,
      final TextView addressText, final AppCompatTextView contentText,
      final AppCompatTextView nameAndPhoneText, final TextView remarkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = root;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.mGroupConfirmOperator = mGroupConfirmOperator;
    this.mGroupRemark = mGroupRemark;
    this.typeText = typeText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.nameText = nameText;
    this.statusIcon = statusIcon;
    this.createdText = createdText;
    this.confirmRemarkText = confirmRemarkText;
    this.footerText = footerText;
    this.mTvOrderType = mTvOrderType;
    this.orderNoText = orderNoText;
    this.amountText = amountText;
    this.addressText = addressText;
    this.contentText = contentText;
    this.nameAndPhoneText = nameAndPhoneText;
    this.remarkText = remarkText;
  }

  /**
   * Null until setSelectable is called; the implementation's rebind unboxes null as false.
   */
  protected Boolean selected;

  /**
   * Null until setRecord is called; while it is null, the implementation passes null strings for
   * the three record texts.
   */
  protected WorkOrderRecordBean record;

  public abstract void setSelectable(Boolean selected);

  public WorkOrderRecordBean getRecord() { return record; }

  /**
   * Returns the stored Boolean as is, so it can be null rather than false.
   */
  public Boolean getSelectable() { return selected; }

  public abstract void setRecord(WorkOrderRecordBean record);
}
