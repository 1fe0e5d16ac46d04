/*
 * Locates the fifteen views of a LinearLayout-rooted work-order detail screen, passes fourteen of
 * them to OrderDetailCollapsingBinding and keeps the root privately. It binds no variables, so
 * each pass only clears the dirty flags and all of its work happens in construction, where the
 * typed view references are supplied.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.taltatix.ticket.TicketResourceIds;

public class WorkOrderDetailBindingImpl extends OrderDetailCollapsingBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All fourteen non-root slots are listed by resource id, so the root is the only view found
     * through a binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(TicketResourceIds.titleLayout, 1);
        sViewsWithIds.put(TicketResourceIds.coordinatorLayout, 2);
        sViewsWithIds.put(TicketResourceIds.appBarLayout, 3);
        sViewsWithIds.put(TicketResourceIds.collapsingToolbarLayout, 4);
        sViewsWithIds.put(TicketResourceIds.headerText, 5);
        sViewsWithIds.put(TicketResourceIds.subHeaderText, 6);
        sViewsWithIds.put(TicketResourceIds.summaryText, 7);
        sViewsWithIds.put(TicketResourceIds.startText, 8);
        sViewsWithIds.put(TicketResourceIds.endText, 9);
        sViewsWithIds.put(TicketResourceIds.searchEditText, 10);
        sViewsWithIds.put(TicketResourceIds.leftTabText, 11);
        sViewsWithIds.put(TicketResourceIds.centerTabText, 12);
        sViewsWithIds.put(TicketResourceIds.rightTabText, 13);
        sViewsWithIds.put(TicketResourceIds.fragmentContainer, 14);
    }

    // views
    private final LinearLayout rootLayout;

    public WorkOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 slots: 0 for the root and 1 to 14 from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private WorkOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, not slot numbers: slot 3 (appBarLayout) comes
        // first, slot 14 (fragmentContainer) fourth and slot 4 (collapsingToolbarLayout) last, so
        // a reordering here would hand views to the wrong fields or fail a cast.
        super(bindingComponent, root, 0, (com.google.android.material.appbar.AppBarLayout) bindings[3], (com.taltatix.baseui.widget.CommTitleLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2], (android.widget.FrameLayout) bindings[14], (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9], (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 initial value with 0x1 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Starts with every bit set; invalidateAll() in the constructor narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass consists only of clearing the bits.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between an invalidateAll and the pass that follows it.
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
        // No observable fields (count 0), so field changes are never accepted.
        return false;
    }

}
