/*
 * Binds a work order record item layout to WorkOrderRecordBinding and pushes two variables into
 * it. setSelectable and setRecord store their value, set a dirty bit and request a rebind.
 * executeBindings then reads and clears the bits under a lock and updates only the views whose
 * inputs changed. The status icon follows the selection flag, three texts follow the record, and
 * the footer is handled only on a full rebind. Bit 0x1 marks selected, 0x2 marks record and 0x4
 * marks a full rebind.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.ticket.R;
import com.taltatix.ticket.entity.response.WorkOrderRecordBean;

public class WorkOrderRecordBindingImpl extends WorkOrderRecordBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 are not listed; they hold the five views that executeBindings writes to,
    // located by binding tag and untagged in the constructor.
    sViewsWithIds.put(R.id.record_container, 6);
    sViewsWithIds.put(R.id.record_amount, 7);
    sViewsWithIds.put(R.id.record_remark, 8);
    sViewsWithIds.put(R.id.record_top_divider, 9);
    sViewsWithIds.put(R.id.record_address, 10);
    sViewsWithIds.put(R.id.record_type, 11);
    sViewsWithIds.put(R.id.record_status, 12);
    sViewsWithIds.put(R.id.record_reason, 13);
    sViewsWithIds.put(R.id.record_time, 14);
    sViewsWithIds.put(R.id.record_title, 15);
    sViewsWithIds.put(R.id.record_name, 16);
    sViewsWithIds.put(R.id.record_content, 17);
    sViewsWithIds.put(R.id.record_bottom_divider, 18);
    sViewsWithIds.put(R.id.record_detail_group, 19);
    sViewsWithIds.put(R.id.record_action_group, 20);
  }

  // views
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public WorkOrderRecordBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private WorkOrderRecordBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[18]
        , (androidx.constraintlayout.widget.Group) bindings[20]
        , (androidx.constraintlayout.widget.Group) bindings[19]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (android.widget.ImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (android.widget.TextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        );
    this.statusIcon.setTag(null);
    this.createdText.setTag(null);
    this.footerText.setTag(null);
    this.orderNoText.setTag(null);
    this.nameAndPhoneText.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The full-rebind bit 0x4 is matched by both masks, 0x5 and 0x6, so one full rebind
      // refreshes every bound view.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Both variables are plain values, not observables, so no field change is ever reported.
    return false;
  }

  @Override
  public void setSelectable(Boolean Selected) {
    // The value is stored before the lock is taken; the 0x1 bit set afterwards ensures the next
    // pass reads it.
    this.selected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Informs registered property observers under the id TicketCodes.selected; the views
    // themselves change only in the rebind requested next.
    notifyPropertyChanged(com.taltatix.ticket.TicketCodes.selected);
    super.requestRebind();
  }
  @Override
  public void setRecord(WorkOrderRecordBean Record) {
    this.record = Record;
    synchronized(this) {
      // Bit 0x2 routes this change to the three record texts only, leaving the status icon alone.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.taltatix.ticket.TicketCodes.record);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean selectedNot = false;
    // The locals snapshot both fields once, so every view in this pass uses the same values even
    // if a setter runs meanwhile.
    java.lang.Boolean selected = this.selected;
    WorkOrderRecordBean record = this.record;
    java.lang.String recordCreatedAt = null;
    java.lang.String recordNameAndPhone = null;
    java.lang.String recordOrderNo = null;

    // Mask 0x5 matches the selected bit or the full-rebind bit. After only setRecord the flags are
    // 0x2, and 0x2 & 0x5 is 0, so the icon is skipped.
    if ((dirtyFlags & 0x5L) != 0) {
        // read !(selected)
        selectedNot = !(androidx.databinding.ViewDataBinding.safeUnbox(selected));
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // When record is null, the three strings stay null and are still passed to setText below,
        // so the previous record's text is not kept.
        if (record != null) {
          // read record.nameAndPhone
          recordNameAndPhone = record.getNameAndPhone();
          // read record.createdAt
          recordCreatedAt = record.getCreatedAt();
          // read record.orderNo
          recordOrderNo = record.getOrderNo();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // setVisible receives the negated flag: a selected value of true gives false, and false or
        // null gives true.
        app.ui.helper.ViewUtilsKt.setVisible(this.statusIcon, selectedNot);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createdText, recordCreatedAt);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNoText, recordOrderNo);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameAndPhoneText, recordNameAndPhone);
    }
    // Only a full rebind reaches this branch, since neither setter sets 0x4; it passes true to
    // setViewEnabled for the footer.
    if ((dirtyFlags & 0x4L) != 0) {
        app.ui.helper.ViewUtilsKt.setViewEnabled(this.footerText, true);
    }
  }
}
