/*
 * Binds a picture-choosing form row, whose root is a LinearLayout, to the base binding's views: a
 * title, a WorkOrderApplyInputWidget, a WorkOrderPicChooseWidget, a divider, a unit text and an
 * icon. The table maps six ids to slots 1 to 6, and the private constructor casts the slots in the
 * base signature's order. No variables are bound, so the single dirty flag only records whether
 * the pass scheduled by invalidateAll has run.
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
import com.taltatix.baseui.widget.WorkOrderPicChooseWidget;
import com.taltatix.ticket.TicketResourceIds;

public class WorkOrderPicChooseBindingImpl2 extends ApplyPicBaseBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes =  null;
    private static final SparseIntArray sViewsWithIds;

    // view ids mapped to their position in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(TicketResourceIds.tvApplyTitle, 1);
        sViewsWithIds.put(TicketResourceIds.inputWidget, 2);
        sViewsWithIds.put(TicketResourceIds.picChooseWidget, 3);

        sViewsWithIds.put(TicketResourceIds.viewDivider3, 4);

        sViewsWithIds.put(TicketResourceIds.tvUnit, 5);

        sViewsWithIds.put(TicketResourceIds.ivIcon, 6);
    }
    // views
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public WorkOrderPicChooseBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 and the six mapped ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WorkOrderPicChooseBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The divider from slot 4 is passed first and the title from slot 1 second, so argument
        // order follows the base constructor, not slot numbers.
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (TextView) bindings[1]
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (WorkOrderApplyInputWidget) bindings[2]
            , (WorkOrderPicChooseWidget) bindings[3]
            );
        // Clearing the root tag and then calling setRootTag replaces the lookup marker with a link
        // back to this binding.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Returns false because 0 observable fields were registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing bound, completing a pass only means resetting the flag that
        // hasPendingBindings checks.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
