/*
 * Ties the settings layout to SettingsBinding without binding any data. The public constructor
 * maps the inflated tree into a view array, passes the slots to SettingsBinding and schedules a
 * rebind, and the remaining methods only track whether that rebind has run. pendingFlags, guarded
 * by the instance lock, is the only mutable state.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingsBindingImpl extends SettingsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each view id its slot in the array that mapBindings returns. Slot 0 is the root and is
     * not listed, so the ten ids fill slots 1 to 10.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.guideline, 1);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.settingTitleText, 2);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.switchButton, 3);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.summaryText, 4);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.settingContainer, 5);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.settingRowTwo, 6);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.settingRowOne, 7);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.settingRowFour, 8);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.settingRowFive, 9);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.settingRowThree, 10);
    }

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 sizes the array for slots 0 through 10, so it must exceed the largest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.suke.widget.SwitchButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[7]
            , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[6]
            , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[10]
            , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[8]
            , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            );
        // Clears the root's mapping tag, then setRootTag stores this binding on the root view.
        this.mClEditOrderType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Field initializers run before the constructor body, so -1 is set first and then replaced
     * with 1 by invalidateAll.
     */
    private long pendingFlags = -1;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (the count passed up is 0), so no change can ask for a
        // rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is pushed to views here: the run only clears the flag, after which
            // hasPendingBindings returns false.
            pendingFlags = 0;
        }
    }
}
