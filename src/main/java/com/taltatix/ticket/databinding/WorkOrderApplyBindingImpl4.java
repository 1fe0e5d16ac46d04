/*
 * Finds the thirteen views of a LinearLayout-rooted apply layout and hands twelve of them to
 * WorkOrderApplyBinding3, keeping the root privately. No variables or expressions are bound, so
 * executeBindings only clears the dirty flags and hasPendingBindings is true only between
 * invalidateAll and the next pass.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.taltatix.ticket.TicketResourceIds;

public class WorkOrderApplyBindingImpl4 extends WorkOrderApplyBinding3 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every non-root slot from 1 to 12 is listed, so all of them are found by resource id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(TicketResourceIds.titleText, 1);
        sViewsWithIds.put(TicketResourceIds.tagFlowLayout, 2);
        sViewsWithIds.put(TicketResourceIds.editText, 3);
        sViewsWithIds.put(TicketResourceIds.unitText, 4);
        sViewsWithIds.put(TicketResourceIds.topDivider, 5);
        sViewsWithIds.put(TicketResourceIds.settingLayout, 6);
        sViewsWithIds.put(TicketResourceIds.valueText, 7);
        sViewsWithIds.put(TicketResourceIds.inputWidget, 8);
        sViewsWithIds.put(TicketResourceIds.picChooseWidget, 9);
        sViewsWithIds.put(TicketResourceIds.bottomDivider, 10);
        sViewsWithIds.put(TicketResourceIds.hintText, 11);
        sViewsWithIds.put(TicketResourceIds.iconImage, 12);
    }

    // views
    private final LinearLayout rootLayout;

    public WorkOrderApplyBindingImpl4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 slots: slot 0 for the root plus the twelve id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private WorkOrderApplyBindingImpl4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are passed in the superclass parameter order, not slot order, so for example
        // editText comes from slot 3 and tagLayout from slot 2.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatEditText) bindings[3], (com.zhy.view.flowlayout.TagFlowLayout) bindings[2]
            , (android.widget.TextView) bindings[1], (android.view.View) bindings[5], (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[7], (android.widget.ImageView) bindings[12], (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4], (com.taltatix.baseui.widget.WorkOrderApplyInputWidget) bindings[8], (com.taltatix.baseui.widget.WorkOrderPicChooseWidget) bindings[9]
            , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[6]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root is the only view whose tag is cleared here, since every other slot comes from
        // the id map.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts with every bit set; invalidateAll() in the constructor narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        // Nothing is written to the views; clearing the bits is the whole pass, and it leaves
        // hasPendingBindings false.
        synchronized (this) {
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
            // The value only needs to be non-zero; no code here tests which bit is set.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (count 0), so there is never a change to accept.
        return false;
    }

}
