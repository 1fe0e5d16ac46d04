/*
 * Finds the 19 views of the approval-info layout, hands them typed to the superclass, and on each
 * binding pass copies seven values read from the response into four of those views. setResponse
 * and invalidateAll only record dirty bits and request a rebind. executeBindings later swaps the
 * bits out under the lock and, when either bit is set, reads the response and pushes each value
 * through ViewUtilsKt and TextViewBindingAdapter. No observable fields are tracked, so nothing
 * else marks the binding dirty.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.helper.ViewUtilsKt;

import com.taltatix.ticket.TicketCodes;
import com.taltatix.ticket.TicketResourceIds;
import com.taltatix.ticket.entity.response.WorkOrderMyStartApprovalResponse;

/**
 * Binds a WorkOrderMyStartApprovalResponse onto the approval-info views. The response is the only
 * variable and is tracked by bit 0x1; bit 0x2 marks the full rebind that invalidateAll() requests.
 */
public class ApprovalInfoBindingImpl extends WorkOrderMyStartApprovalBinding {

    /**
     * No other layouts are included, so mapBindings has no child bindings to create here.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view resource ids and values are slots in the bindings array; slots 1 to 4 are not
     * listed and are filled from views tagged in the layout, which is why the constructor clears
     * those views' tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(TicketResourceIds.approvalGuideline, 5);
        sViewsWithIds.put(TicketResourceIds.topDivider, 6);
        sViewsWithIds.put(TicketResourceIds.approverLayout, 7);
        sViewsWithIds.put(TicketResourceIds.bottomDivider, 8);
        sViewsWithIds.put(TicketResourceIds.approvalTimeLayout, 9);
        sViewsWithIds.put(TicketResourceIds.approverDivider, 10);
        sViewsWithIds.put(TicketResourceIds.approvalResultLayout, 11);
        sViewsWithIds.put(TicketResourceIds.divider, 12);
        sViewsWithIds.put(TicketResourceIds.recordTitleText, 13);
        sViewsWithIds.put(TicketResourceIds.recordDivider, 14);
        sViewsWithIds.put(TicketResourceIds.expandText, 15);
        sViewsWithIds.put(TicketResourceIds.recordRecyclerView, 16);
        sViewsWithIds.put(TicketResourceIds.approvalGroup, 17);
        sViewsWithIds.put(TicketResourceIds.bottomLine, 18);
    }

    // views
    private final ConstraintLayout rootLayout;

    public ApprovalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 19 is the size of the bindings array, covering slot 0 for the root through slot 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ApprovalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so each cast must line up with the superclass parameter order
        // rather than with slot order; the local field count of 0 means no observable fields are
        // watched.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Group) bindings[17], (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[6], (android.view.View) bindings[8], (android.view.View) bindings[10], (android.view.View) bindings[12]
            , (android.view.View) bindings[14], (android.view.View) bindings[18], (android.widget.TextView) bindings[13], (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[4], (android.widget.TextView) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3], (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[7], (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[9]
            , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[11], (androidx.constraintlayout.widget.Guideline) bindings[5]
        );
        // Clears the tags on the views that filled slots 1 to 4, after mapBindings has already
        // used them to find those views.
        this.approvalLayout.setTag(null);
        this.titleText.setTag(null);
        this.typeIcon.setTag(null);
        this.contentText.setTag(null);
        // Slot 0 holds the layout root.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after the views are assigned, because it schedules a pass that writes to
        // them.
        invalidateAll();
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll() call then replaces this with 0x2.
     */
    private long dirtyFlags = -1;

    @Override
    public void setResponse(WorkOrderMyStartApprovalResponse response) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.response = response;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that the RESPONSE property changed, before
        // the rebind is scheduled.
        notifyPropertyChanged(TicketCodes.RESPONSE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a setResponse arriving during the pass
        // sets a fresh bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WorkOrderMyStartApprovalResponse response = this.response;

        int responseApprovalTypeIcon = 0;
        int responseApprovalTypeTitleColor = 0;
        java.lang.String responseContent = null;
        boolean responseShowApprovalOperator = false;
        java.lang.String responseAuditRemark = null;
        java.lang.String responseTitle = null;
        java.lang.String responseShowApprovalInfo = null;

        // Either 0x1 from setResponse or 0x2 from invalidateAll qualifies; with a null response
        // the defaults above stay in place, so the views receive 0, null and false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (response != null) {
                // read response.approvalTypeIcon()
                responseApprovalTypeIcon = response.approvalTypeIcon();
                // read response.approvalTypeTitleColor()
                responseApprovalTypeTitleColor = response.approvalTypeTitleColor();
                // read response.getContent()
                responseContent = response.getContent();
                // read response.showApprovalOperator()
                responseShowApprovalOperator = response.showApprovalOperator();
                // read response.auditRemark()
                responseAuditRemark = response.auditRemark();
                // read response.getTitle()
                responseTitle = response.getTitle();
                // read response.showApprovalInfo()
                responseShowApprovalInfo = response.showApprovalInfo();
            }
        }
        // Uses the same test as the reads, so values are written only when they were just
        // computed; for example a null response leads to setVisible(approvalLayout, false) and
        // setImageResource(typeIcon, 0).
        if ((dirtyFlags & 0x3L) != 0) {
            // approvalLayout gets three values: the approval info, the audit remark as its second
            // text, and its visibility from showApprovalOperator.
            ViewUtilsKt.setSettingSecondText(this.approvalLayout, responseShowApprovalInfo);
            ViewUtilsKt.setSecondText(this.approvalLayout, responseAuditRemark);
            ViewUtilsKt.setVisible(this.approvalLayout, responseShowApprovalOperator);
            ViewUtilsKt.setTextColorSafe(this.titleText, responseApprovalTypeTitleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, responseTitle);
            ViewUtilsKt.setImageResource(this.typeIcon, responseApprovalTypeIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, responseContent);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a set or invalidate has not yet been consumed by executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone still passes the 0x3
            // test, so the response is reapplied anyway.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, there is no field change to handle.
        return false;
    }

}
