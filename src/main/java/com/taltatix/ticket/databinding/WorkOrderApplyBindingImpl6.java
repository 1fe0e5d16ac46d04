/*
 * Connects a layout of a setting row, an edit text, a RecyclerView, text views and an image to
 * WorkOrderPicChooseBinding. The constructor maps a 9-slot view array, passes slots 1 to 8 up,
 * keeps the root LinearLayout and schedules a rebind. pendingFlags, used under the instance lock,
 * only records whether that rebind is still due.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WorkOrderApplyBindingImpl6 extends WorkOrderPicChooseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Eight ids fill slots 1 to 8, and slot 0, the root, needs no entry.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.settingRow, 1);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.choiceTitleText, 2);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.inputEditText, 3);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.recyclerView, 4);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.choiceHintText, 5);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.bottomDivider, 6);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.actionText, 7);
        sViewsWithIds.put(com.taltatix.ticket.TicketResourceIds.actionImage, 8);
    }

    private final LinearLayout containerLayout;

    public WorkOrderApplyBindingImpl6(DataBindingComponent bindingComponent, View root) {
        // 9 covers slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WorkOrderApplyBindingImpl6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positions follow the parameters of WorkOrderPicChooseBinding, so slot 3, the edit text,
        // comes first. A wrong cast throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[1]
            );
        // The root is kept here and its mapping tag cleared before setRootTag stores this binding
        // on it.
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Holds -1 until invalidateAll writes 1, and executeBindings sets it to 0.
     */
    private long pendingFlags = -1;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never call for a rebind.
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
            pendingFlags = 0;
        }
    }
}
