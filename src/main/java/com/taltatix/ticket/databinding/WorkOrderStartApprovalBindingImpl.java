/*
 * Fills the start-approval views from a WorkOrderMyStartApprovalResponse. The constructor maps the
 * inflated tree into a 30-slot view array, hands the slots to WorkOrderStartApprovalBinding,
 * clears the binding tags and calls invalidateAll. setItem and invalidateAll set bits in
 * pendingFlags under the instance lock and request a rebind. executeBindings later takes and
 * clears those bits, then reads the record's values and applies them, adding fixed corner radii
 * when the full-invalidation bit is set.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.ticket.entity.response.WorkOrderAuditResultBean;
import com.taltatix.ticket.entity.response.WorkOrderMyStartApprovalResponse;

public class WorkOrderStartApprovalBindingImpl extends WorkOrderStartApprovalBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only views that receive no values appear here, at slots 12 to 29. mapBindings finds slots 1
     * to 11, the eleven views that do receive values, from their binding tags, and slot 0 is the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.extraTextOne, 12);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.topDivider, 13);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.sixthRow, 14);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.seventhRow, 15);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.eighthRow, 16);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.rootLayout, 17);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.fourthRow, 18);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.fifthRow, 19);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.titleText, 20);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.contentContainer, 21);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.subtitleText, 22);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.recyclerView, 23);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.footerLayout, 24);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.headerLayout, 25);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.bottomDivider, 26);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.firstRow, 27);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.labelTwo, 28);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.statusGroup, 29);
    }
    /**
     * Slot 0, the root ConstraintLayout, is held only so that its tag can be cleared.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WorkOrderStartApprovalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 30 covers slots 0 through 29, the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private WorkOrderStartApprovalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order of WorkOrderStartApprovalBinding, so slots are read
        // out of sequence: 17, 27, 21, 4 and so on. Each cast must match the real view type, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[21]
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[4]
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[11]
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[18]
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[19]
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[14]
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[15]
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // These are slots 1 to 11, which sViewsWithIds does not list. mapBindings has already read
        // their binding tags, so the tags are cleared now.
        this.secondRow.setTag(null);
        this.thirdRow.setTag(null);
        this.mTvPass.setTag(null);
        this.valueOne.setTag(null);
        this.valueTwo.setTag(null);
        this.iconView.setTag(null);
        this.remarkText.setTag(null);
        this.mTvReject.setTag(null);
        this.mTvAdjustWorkTime.setTag(null);
        this.mTvUnHangUp.setTag(null);
        this.mTvUnDelay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Writing flag 2 makes the first executeBindings run both the record block and the
        // corner-radius block.
        invalidateAll();
    }
    /**
     * Bit 0x1 marks a new record from setItem, and bit 0x2 marks a full invalidation. -1 is set
     * before the constructor body runs and is replaced by 2 in invalidateAll.
     */
    private long pendingFlags = -1;

    /**
     * Stores the record before taking the lock, then ORs in 0x1 so that a pending 0x2 survives.
     * Construction leaves 2, a setItem before the first pass makes it 3, and one executeBindings
     * then applies the record and the radii together. notifyPropertyChanged reports the change to
     * listeners registered for TicketCodes.WORK_ORDER.
     */
    @Override
    public void setItem(WorkOrderMyStartApprovalResponse Work_Order) {
        this.mWorkOrder = Work_Order;
        synchronized(this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(com.taltatix.ticket.TicketCodes.WORK_ORDER);
        super.requestRebind();
    }

    /**
     * The record is not observed, so changes made inside the same object after setItem appear only
     * after another setItem or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 2 instead of ORing, which drops a pending 0x1. The record still binds because 2 &
     * 0x3 is nonzero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock. A setItem that arrives during this pass
        // then sets 0x1 again and asks for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // Reading mWorkOrder once keeps every view in this pass on the same record, even if
        // setItem replaces the field meanwhile.
        WorkOrderMyStartApprovalResponse workOrderObj = mWorkOrder;
        // These defaults are what the views receive when the record is null: null texts, false for
        // visibility and 0 for the color and the icon.
        String workOrderCreatedName = null;
        String workOrderGetContent = null;
        boolean workOrderShowApprovalOperator = false;
        int workOrderApprovalTypeIcon = 0;
        int workOrderApprovalTypeTitleColor = 0;
        WorkOrderAuditResultBean workOrderAuditResult = null;
        String workOrderTimeShow = null;
        String workOrderAuditResultRemark = null;
        String workOrderApprovalTypeDesc = null;

        // Mask 0x3 accepts either bit, so both setItem (1) and invalidateAll (2) lead to a fresh
        // read.
        if ((dirtyFlags & 0x3L) != 0) {
                if (workOrderObj != null) {
                    // read workOrder.approvalTypeIcon()
                    workOrderApprovalTypeIcon = workOrderObj.approvalTypeIcon();
                    // read workOrder.createdName
                    workOrderCreatedName = workOrderObj.getCreatedName();
                    // read workOrder.approvalTypeTitleColor()
                    workOrderApprovalTypeTitleColor = workOrderObj.approvalTypeTitleColor();
                    // read workOrder.content
                    workOrderGetContent = workOrderObj.getContent();
                    // read workOrder.auditResult
                    workOrderAuditResult = workOrderObj.getAuditResult();
                    // read workOrder.showApprovalOperator()
                    workOrderShowApprovalOperator = workOrderObj.showApprovalOperator();
                    // read workOrder.timeShow()
                    workOrderTimeShow = workOrderObj.timeShow();
                    // read workOrder.approvalTypeDesc()
                    workOrderApprovalTypeDesc = workOrderObj.approvalTypeDesc();
                }

                // auditResult can be null even for a non-null record. The remark then stays null,
                // and thirdRow's right text is set to null.
                if (workOrderAuditResult != null) {
                    // read workOrder.auditResult.remark
                    workOrderAuditResultRemark = workOrderAuditResult.getRemark();
                }
        }
        // Uses the same mask as the read block, so values are applied in exactly the passes that
        // read them, including the null-record case.
        if ((dirtyFlags & 0x3L) != 0) {
            app.ui.helper.ViewUtilsKt.setRightText(this.secondRow, workOrderCreatedName);
            app.ui.helper.ViewUtilsKt.setRightText(this.thirdRow, workOrderAuditResultRemark);
            app.ui.helper.ViewUtilsKt.setVisible(this.thirdRow, workOrderShowApprovalOperator);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueOne, workOrderTimeShow);
            app.ui.helper.ViewUtilsKt.setTextColorSafe(this.valueTwo, workOrderApprovalTypeTitleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTwo, workOrderApprovalTypeDesc);
            app.ui.helper.ViewUtilsKt.setImageResource(this.iconView, workOrderApprovalTypeIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, workOrderGetContent);
        }
        // fixed values, applied only after invalidateAll()
        if ((dirtyFlags & 0x2L) != 0) {
            // With flags 1 from setItem alone, 1 & 2 is 0 and these five calls are skipped. Flags
            // 2 or 3 run them, each with radius 16.
            app.ui.helper.ViewUtilsKt.setCornerRadius(this.mTvPass, 16);
            app.ui.helper.ViewUtilsKt.setCornerRadius(this.mTvReject, 16);
            app.ui.helper.ViewUtilsKt.setCornerRadius(this.mTvAdjustWorkTime, 16);
            app.ui.helper.ViewUtilsKt.setCornerRadius(this.mTvUnHangUp, 16);
            app.ui.helper.ViewUtilsKt.setCornerRadius(this.mTvUnDelay, 16);
        }
    }
}
