/*
 * Binds the ticket title layout to BaseTicketTitleBinding. mapBindings finds the root and the
 * title TextView, and the private constructor passes the TextView up and attaches this binding to
 * the root. invalidateAll then requests a pass that only clears the dirty flag, because the layout
 * has no variables.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.ticket.TicketResourceIds;

public class TicketTitleBinding extends BaseTicketTitleBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(TicketResourceIds.idTitleText, 1);
    }

    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set. The constructor's invalidateAll changes the value to 0x1L, and
     * the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public TicketTitleBinding(DataBindingComponent component, View view) {
        // The array has 2 slots: the root at index 0 and the title TextView at index 1.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object obj, int fieldId) {
        // Returns false because the local field count is 0 and nothing is observed.
        return false;
    }

    private TicketTitleBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0,
                (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Called last, after the root is tagged, so the first pass runs on a fully assigned
        // binding.
        invalidateAll();
    }
}
