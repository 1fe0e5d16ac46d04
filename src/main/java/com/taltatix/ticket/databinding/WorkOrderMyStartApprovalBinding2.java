/*
 * Abstract base for a screen that combines a title bar, four included child bindings and a
 * timeline RecyclerView, and carries one variable, the WorkOrderMyStartApprovalResponse.
 * Subclasses implement setResponse to store the value and schedule a rebind; getResponse returns
 * what was stored last, or null before any set.
 */
package com.taltatix.ticket.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WorkOrderMyStartApprovalBinding2 extends ViewDataBinding {

    // views
    public final com.taltatix.baseui.widget.CommTitleLayout titleLayout;
    public final WorkOrderMyStartApprovalBinding baseInfoBinding;
    public final WorkOrderStartApprovalBinding mLayoutBaseInfo;
    public final WorkOrderApprovalOperatorBinding mLayoutOperator;
    public final WorkOrderEditBinding itemApprovalBinding;
    public final androidx.recyclerview.widget.RecyclerView mRvTimeLine;
    // variables
    protected com.taltatix.ticket.entity.response.WorkOrderMyStartApprovalResponse response;

    protected WorkOrderMyStartApprovalBinding2(Object bindingComponent, View root, int localFieldCount
        , com.taltatix.baseui.widget.CommTitleLayout titleLayout, WorkOrderMyStartApprovalBinding baseInfoBinding, WorkOrderStartApprovalBinding mLayoutBaseInfo
        , WorkOrderApprovalOperatorBinding mLayoutOperator, WorkOrderEditBinding itemApprovalBinding, androidx.recyclerview.widget.RecyclerView mRvTimeLine) {
        super(bindingComponent, root, localFieldCount);
        this.titleLayout = titleLayout;
        this.baseInfoBinding = baseInfoBinding;
        this.mLayoutBaseInfo = mLayoutBaseInfo;
        this.mLayoutOperator = mLayoutOperator;
        this.itemApprovalBinding = itemApprovalBinding;
        this.mRvTimeLine = mRvTimeLine;
    }

    public com.taltatix.ticket.entity.response.WorkOrderMyStartApprovalResponse getResponse() { return response; }

    /**
     * Implementations decide which dirty bit marks the change and which child bindings receive the
     * value.
     */
    public abstract void setResponse(com.taltatix.ticket.entity.response.WorkOrderMyStartApprovalResponse response);

}
