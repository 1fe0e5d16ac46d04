/*
 * Builds the concrete member-choosing binding by mapping the inflated layout's views into slots
 * and passing them to the abstract constructor. The constructor locates views once, clears the
 * root's tag, tags the root with this binding and requests a first pass. The binding has no
 * variables, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear one
 * dirty flag under the object's lock.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.ticket.TicketResourceIds;
import com.taltatix.ticket.widget.TicketChooseMemberLayout;

public class TicketChooseMemberBindingImpl extends TicketChooseMemberBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes =  null;
    private static final SparseIntArray sViewsWithIds;

    // view ids mapped to their position in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(TicketResourceIds.tvValue1, 1);

        sViewsWithIds.put(TicketResourceIds.tvValue5, 2);

        sViewsWithIds.put(TicketResourceIds.viewDivider1, 3);

        sViewsWithIds.put(TicketResourceIds.tvSubtitle, 4);

        sViewsWithIds.put(TicketResourceIds.chooseMemberLayout, 5);

        sViewsWithIds.put(TicketResourceIds.viewDivider2, 6);

        sViewsWithIds.put(TicketResourceIds.tvTitle, 7);

        sViewsWithIds.put(TicketResourceIds.tvValue3, 8);

        sViewsWithIds.put(TicketResourceIds.viewDivider3, 9);

        sViewsWithIds.put(TicketResourceIds.tvValue2, 10);
        sViewsWithIds.put(TicketResourceIds.tvValue4, 11);
    }
    // views
    private final ConstraintLayout mboundView0;

    /**
     * An initial value of -1 marks the new binding as pending until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public TicketChooseMemberBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: index 0 for the ConstraintLayout root and slots 1 to 11 for the ids in the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TicketChooseMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base constructor's parameter order, not slot order. For
        // example, tvValue2 is registered at slot 10 and arrives as the eighth view argument, and
        // chooseMemberLayout comes from slot 5.
        super(bindingComponent, root, 0
            , (TicketChooseMemberLayout) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (View) bindings[3]
            , (View) bindings[6]
            , (View) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and schedules the first pass, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, since 0 is passed as
        // localFieldCount.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so finishing a pass only means clearing the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
