/*
 * Declares the views of an audit-history row (top, middle and bottom line views, date, time, user,
 * remark and type texts, and a guideline) together with the WorkOrderAuditResultBean it shows. The
 * views are fixed in the constructor. The bean is read through getItem and written through
 * setItem, which the subclass implements so that writing a new bean also schedules a rebind.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.taltatix.ticket.entity.response.WorkOrderAuditResultBean;

public abstract class WorkOrderAuditBinding extends ViewDataBinding {
    // views
    public final Guideline guideline;
    public final View mBottomLine;
    public final View mTopLine;
    public final View viewTop;
    public final TextView tvDate;
    public final TextView tvRemark;
    public final TextView tvTime;
    public final TextView tvTypeDesc;
    public final TextView tvUser;
    // variables
    protected WorkOrderAuditResultBean mAuditResult;

    /**
     * Lines and guideline are passed first and the texts after, in an order unlike the field list;
     * subclasses must follow this signature.
     */
    protected WorkOrderAuditBinding(Object bindingComponent, View root, int localFieldCount
        , View mBottomLine
        , View mTopLine
        , View viewTop
        , TextView tvDate
        , TextView tvUser
        , TextView tvRemark
        , TextView tvTypeDesc
        , TextView tvTime
        , Guideline guideline
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mBottomLine = mBottomLine;
        this.mTopLine = mTopLine;
        this.viewTop = viewTop;
        this.tvDate = tvDate;
        this.tvUser = tvUser;
        this.tvRemark = tvRemark;
        this.tvTypeDesc = tvTypeDesc;
        this.tvTime = tvTime;
        this.guideline = guideline;
    }
    /**
     * Returns whatever setItem stored last, or null before any call.
     */
    public WorkOrderAuditResultBean getItem() { return mAuditResult; }

    /**
     * Implementations are expected to store the bean in mAuditResult and arrange for the text
     * views to be refreshed.
     */
    public abstract void setItem(WorkOrderAuditResultBean auditResult);

}
