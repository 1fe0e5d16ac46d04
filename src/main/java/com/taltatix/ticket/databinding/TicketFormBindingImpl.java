/*
 * Connects a form layout to WorkOrderInputBinding3. The public constructor maps the inflated tree
 * into an 18-slot view array, passes seventeen of the slots to WorkOrderInputBinding3 and keeps
 * the root LinearLayout itself. One pendingFlags value, read and written under the instance lock,
 * records whether a rebind is due: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reports it, and no data reaches the views.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TicketFormBindingImpl extends WorkOrderInputBinding3  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each id maps to its slot in the view array: seventeen ids fill slots 1 to 17, and slot 0
     * holds the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.guideline, 1);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.formTitleText, 2);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.topDivider, 3);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.formLabelOne, 4);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.formValueOne, 5);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.bottomDivider, 6);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.formLabelTwo, 7);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.formInputTwo, 8);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.formDividerThree, 9);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.formLabelThree, 10);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.formInputThree, 11);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.formDividerFour, 12);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.formLabelFour, 13);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.formValueFour, 14);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.formDividerFive, 15);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.actionText, 16);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.actionImage, 17);
    }

    private final LinearLayout containerLayout;

    public TicketFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 covers slots 0 through 17 and must stay above the largest slot listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private TicketFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order of the WorkOrderInputBinding3 constructor, not slot
        // order, so the views at slots 3, 6, 9, 12 and 15 come first. Each cast must match the
        // real view type at that id, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            );
        // Slot 0, the root, is not among the arguments above, so this class keeps it and clears
        // its mapping tag.
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * -1 is set before the constructor body runs, so the binding counts as pending until
     * invalidateAll writes 1.
     */
    private long pendingFlags = -1;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // ViewDataBinding's executePendingBindings checks this and skips executeBindings while
            // it returns false.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingFlags = 1;
        }
        // The flag is set before requestRebind so that the scheduled run finds pending work.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }
}
