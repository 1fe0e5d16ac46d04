/*
 * Binds the ticket picture-row layout to BaseTicketPicBinding without any variables. mapBindings
 * fills a six-slot array from the ID table, and the private constructor casts slots 1 to 5 into
 * the parent's order and attaches this binding to the root view. invalidateAll then requests one
 * pass, and that pass only clears the dirty flag.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.WorkOrderApplyInputWidget;
import com.taltatix.ticket.TicketResourceIds;

public class TicketPicBinding extends BaseTicketPicBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every non-root view is found by its ID through this table, which covers slots 1 to 5. Slot 0
     * is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(TicketResourceIds.idPicTitle, 1);
        sViewsWithIds.put(TicketResourceIds.idInputWidget, 2);
        sViewsWithIds.put(TicketResourceIds.idLineTwo, 3);
        sViewsWithIds.put(TicketResourceIds.idContentText, 4);
        sViewsWithIds.put(TicketResourceIds.idIconImage, 5);
    }

    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set. The constructor's invalidateAll changes the value to 0x1L, and
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public TicketPicBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    /**
     * With no variables there is nothing to write to the views. Clearing the flag under the lock
     * is what lets hasPendingBindings return false afterwards.
     */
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
        // Nothing is observed, because the local field count is 0, so a field change never causes
        // a rebind.
        return false;
    }

    private TicketPicBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The parent takes the divider first, so slot 3 comes before slot 1. The title is slot 1,
        // the icon slot 5, the content text slot 4 and the input widget slot 2.
        super(component, view, 0,
                (View) bindings[3]
                , (TextView) bindings[1]
                , (ImageView) bindings[5]
                , (TextView) bindings[4]
                , (WorkOrderApplyInputWidget) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Runs after the root is tagged with this binding, so the requested pass can only reset
        // the flag on a fully built binding.
        invalidateAll();
    }
}
