/*
 * Finds the eight views of the approval operator layout and applies a fixed corner radius of 16 to
 * its five action TextViews. No variable is bound, and the only dirty bit is 0x1 from
 * invalidateAll, so the radius is set on the first pass after construction and again after each
 * later invalidateAll.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.helper.ViewUtilsKt;

import com.taltatix.ticket.TicketResourceIds;

public class WorkOrderApprovalOperatorBindingImpl extends WorkOrderApprovalOperatorBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the two containers are found by id (slots 6 and 7); slots 1 to 5 are the tagged
     * TextViews that the constructor untags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(TicketResourceIds.contentLayout, 6);
        sViewsWithIds.put(TicketResourceIds.footerLayout, 7);
    }

    // views
    private final ConstraintLayout rootLayout;

    public WorkOrderApprovalOperatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root, five tagged TextViews and two id-mapped containers.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private WorkOrderApprovalOperatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mClOperatorLayout takes slot 6 (id contentLayout) and mClUnApproval slot 7 (id
        // footerLayout); the TextView slots are not in field order, for example mTvPass is slot 3
        // and mTvReject slot 1.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4]
        );
        // Tags on these views are cleared after mapBindings has used them to fill slots 1 to 5.
        this.mTvPass.setTag(null);
        this.mTvReject.setTag(null);
        this.mTvAdjustWorkTime.setTag(null);
        this.mTvUnHangUp.setTag(null);
        this.mTvUnDelay.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwritten with 0x1 by the constructor's invalidateAll before any pass runs.
     */
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are read and cleared together under the lock, so an invalidateAll during the
            // pass schedules another one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll() sets bit 0x1, so the radius is applied on full rebinds and on no other pass.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewUtilsKt.setCornerRadius(this.mTvPass, 16);
            ViewUtilsKt.setCornerRadius(this.mTvReject, 16);
            ViewUtilsKt.setCornerRadius(this.mTvAdjustWorkTime, 16);
            ViewUtilsKt.setCornerRadius(this.mTvUnHangUp, 16);
            ViewUtilsKt.setCornerRadius(this.mTvUnDelay, 16);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
