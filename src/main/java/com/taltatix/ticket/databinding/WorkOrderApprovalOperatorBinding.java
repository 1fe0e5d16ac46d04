package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the approval operator views, each assigned once by the constructor.
 */
public abstract class WorkOrderApprovalOperatorBinding extends ViewDataBinding {

    // views
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final TextView titleText;
    public final TextView nameText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView valueText;

    /**
     * The five TextView parameters share a type. Their order must match what subclasses pass, or
     * the wrong views get bound.
     */
    protected WorkOrderApprovalOperatorBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout contentLayout, ConstraintLayout footerLayout, TextView titleText, TextView nameText, TextView dateText, TextView statusText
        , TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.nameText = nameText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.valueText = valueText;
    }

}
