/*
 * Binds the input-row layout, whose root is a LinearLayout, to the fields declared by
 * WorkOrderApplyBinding5. The static table maps seven view ids to slots 1 to 7. The private
 * constructor casts those slots in the base signature's order, and the constructor then clears the
 * root tag, tags the root with this binding and schedules a pass. No data is bound, so the dirty
 * flag only tracks whether a pass is still pending.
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

public class WorkOrderApplyBindingImpl7 extends WorkOrderApplyBinding5  {
    private static final ViewDataBinding.IncludedLayouts sIncludes =  null;
    private static final SparseIntArray sViewsWithIds;

    // view ids mapped to their position in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(TicketResourceIds.tvHint, 1);

        sViewsWithIds.put(TicketResourceIds.tvValue, 2);

        // The layout's viewDivider1 id is what fills the base class's viewDivider field through
        // slot 3.
        sViewsWithIds.put(TicketResourceIds.viewDivider1, 3);

        sViewsWithIds.put(TicketResourceIds.tvLabel, 4);

        sViewsWithIds.put(TicketResourceIds.inputWidget, 5);
        sViewsWithIds.put(TicketResourceIds.tvUnit, 6);
        sViewsWithIds.put(TicketResourceIds.ivIcon, 7);
    }
    // views
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public WorkOrderApplyBindingImpl7(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 and the seven mapped ids at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WorkOrderApplyBindingImpl7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, tvLabel comes from slot 4 and is passed first, while inputWidget comes from
        // slot 5 and is passed last, following the WorkOrderApplyBinding5 parameter order.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (View) bindings[3]
            , (TextView) bindings[1]
            , (ImageView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (WorkOrderApplyInputWidget) bindings[5]
            );
        // The root is cast to LinearLayout, so it must be a LinearLayout or this cast throws
        // ClassCastException.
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
        // With no observed fields, no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock makes hasPendingBindings return false until
        // invalidateAll sets it again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
