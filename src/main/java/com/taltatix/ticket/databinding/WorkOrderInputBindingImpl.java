/*
 * Finds the eight views of a ConstraintLayout-rooted input row and passes seven of them to
 * WorkOrderInputBinding2. Since nothing is bound, executeBindings only clears the flags, and the
 * binding is pending only from invalidateAll until the next pass.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.taltatix.ticket.TicketResourceIds;

public class WorkOrderInputBindingImpl extends WorkOrderInputBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 7 are all found by id; the inputGuideline id fills slot 1 and inputText fills
     * slot 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(TicketResourceIds.inputGuideline, 1);
        sViewsWithIds.put(TicketResourceIds.inputLabelText, 2);
        sViewsWithIds.put(TicketResourceIds.inputUnitText, 3);
        sViewsWithIds.put(TicketResourceIds.divider, 4);
        sViewsWithIds.put(TicketResourceIds.inputValueText, 5);
        sViewsWithIds.put(TicketResourceIds.inputText, 6);
        sViewsWithIds.put(TicketResourceIds.inputIconImage, 7);
    }

    // views
    private final ConstraintLayout rootLayout;

    public WorkOrderInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root plus the seven mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private WorkOrderInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // inputText comes from slot 6 and labelText from slot 2, matching the superclass parameter
        // order rather than slot order.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatEditText) bindings[6], (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5], (android.view.View) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[3], (androidx.constraintlayout.widget.Guideline) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaced with 0x1 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bits is the entire pass.
            dirtyFlags = 0;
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
            // Any non-zero value works; no bit is inspected.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A count of 0 means no fields are observed.
        return false;
    }

}
