/*
 * Wraps an inflated form layout with a ConstraintLayout root, finding its header, two labelled
 * inputs, dividers, lines, value texts and guideline once at construction and passing them to the
 * base binding. The static table tells mapBindings which slot each view id fills, and the private
 * constructor casts those slots in the order the base constructor expects. No variables or
 * expressions are bound, so the dirty flag only records that a pass is pending, and
 * executeBindings just clears it.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.ticket.TicketResourceIds;

public class TicketApplyBindingImpl extends FormBaseBinding  {
    /**
     * Null because the layout has no included layouts, so mapBindings resolves only views found
     * directly by id or tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =  null;
    private static final SparseIntArray sViewsWithIds;

    // view ids mapped to their position in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(TicketResourceIds.guideline, 1);
        sViewsWithIds.put(TicketResourceIds.tvHeader, 2);

        sViewsWithIds.put(TicketResourceIds.viewDivider1, 3);

        sViewsWithIds.put(TicketResourceIds.tvFirstLabel, 4);
        sViewsWithIds.put(TicketResourceIds.etFirstInput, 5);

        sViewsWithIds.put(TicketResourceIds.viewDivider3, 6);
        sViewsWithIds.put(TicketResourceIds.tvSecondLabel, 7);
        sViewsWithIds.put(TicketResourceIds.etSecondInput, 8);

        sViewsWithIds.put(TicketResourceIds.viewLine1, 9);
        sViewsWithIds.put(TicketResourceIds.viewLine2, 10);
        sViewsWithIds.put(TicketResourceIds.viewLine3, 11);
        sViewsWithIds.put(TicketResourceIds.tvValue2, 12);
        sViewsWithIds.put(TicketResourceIds.tvValue4, 13);
    }
    // views
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set so the binding counts as pending from creation; the constructor
     * then sets it to 0x1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public TicketApplyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array needs 14 slots: index 0 for the root plus slots 1 to 13 from the table. Adding
        // a view at a higher slot means raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private TicketApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (View) bindings[6]
            , (View) bindings[9]
            , (View) bindings[10]
            , (View) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (AppCompatEditText) bindings[5]
            , (AppCompatEditText) bindings[8]
            , (TextView) bindings[2]
            , (Guideline) bindings[1]
            );
        // Slot 0 is the layout root; clearing its tag removes the marker mapBindings used to find
        // it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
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
        // Passing 0 as localFieldCount means nothing is observed, so no field change can ever ask
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the same lock used by invalidateAll and hasPendingBindings means
        // hasPendingBindings reports false after a pass, until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
