/*
 * Abstract base holding two ConstraintLayout containers and five TextView actions of an approval
 * operator layout, all assigned once in the constructor and exposed as final public fields; it has
 * no binding variables.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WorkOrderApprovalOperatorBinding extends ViewDataBinding {

    // views
    public final ConstraintLayout mClOperatorLayout;
    public final ConstraintLayout mClUnApproval;
    public final TextView mTvPass;
    public final TextView mTvReject;
    public final TextView mTvAdjustWorkTime;
    public final TextView mTvUnHangUp;
    public final TextView mTvUnDelay;

    /**
     * The five TextViews follow the two containers in this order, which a subclass's casts must
     * match.
     */
    protected WorkOrderApprovalOperatorBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout mClOperatorLayout, ConstraintLayout mClUnApproval, TextView mTvPass, TextView mTvReject, TextView mTvAdjustWorkTime, TextView mTvUnHangUp
        , TextView mTvUnDelay) {
        super(bindingComponent, root, localFieldCount);
        this.mClOperatorLayout = mClOperatorLayout;
        this.mClUnApproval = mClUnApproval;
        this.mTvPass = mTvPass;
        this.mTvReject = mTvReject;
        this.mTvAdjustWorkTime = mTvAdjustWorkTime;
        this.mTvUnHangUp = mTvUnHangUp;
        this.mTvUnDelay = mTvUnDelay;
    }

}
