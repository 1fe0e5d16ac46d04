package com.taltatix.ticket.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the title, the list and four included sub-bindings. The response is the only variable, and
 * the implementation passes it down to the included bindings.
 */
public abstract class WorkOrderMyStartApprovalBinding2 extends ViewDataBinding {

    // views
    public final com.taltatix.baseui.widget.CommTitleLayout titleLayout;
    public final WorkOrderBaseInfoBinding baseInfoBinding;
    public final WorkOrderStartApprovalBinding detailApprovalBinding;
    public final WorkOrderApprovalOperatorBinding operatorBinding;
    public final WorkOrderEditBinding itemApprovalBinding;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // variables
    protected com.taltatix.ticket.entity.response.WorkOrderMyStartApprovalResponse response;

    protected WorkOrderMyStartApprovalBinding2(Object bindingComponent, View root, int localFieldCount
        , com.taltatix.baseui.widget.CommTitleLayout titleLayout, WorkOrderBaseInfoBinding baseInfoBinding, WorkOrderStartApprovalBinding detailApprovalBinding
        , WorkOrderApprovalOperatorBinding operatorBinding, WorkOrderEditBinding itemApprovalBinding, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.titleLayout = titleLayout;
        this.baseInfoBinding = baseInfoBinding;
        this.detailApprovalBinding = detailApprovalBinding;
        this.operatorBinding = operatorBinding;
        this.itemApprovalBinding = itemApprovalBinding;
        this.recyclerView = recyclerView;
    }

    /**
     * Implementations must store the response and mark it dirty so it is applied on the next pass.
     */
    public abstract void setResponse(com.taltatix.ticket.entity.response.WorkOrderMyStartApprovalResponse response);

}
