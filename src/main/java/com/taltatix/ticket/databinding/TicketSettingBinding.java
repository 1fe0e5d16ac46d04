/*
 * Binds the ticket setting-row layout to BaseTicketSettingBinding. The layout has no variables, so
 * binding only manages the dirty flag. The public constructor gathers six views with mapBindings
 * and the ID table. The private constructor then casts them into the parent's order and attaches
 * this binding to the root, and invalidateAll requests the first pass.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.SettingRelativeLayout;
import com.taltatix.baseui.widget.WorkOrderApplyInputWidget;
import com.taltatix.ticket.TicketResourceIds;

public class TicketSettingBinding extends BaseTicketSettingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * IDs map to slots 1 to 5. Slot 0 is the root, so the array that mapBindings fills has six
     * entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(TicketResourceIds.idSettingLayout, 1);
        sViewsWithIds.put(TicketResourceIds.idSettingTitle, 2);
        sViewsWithIds.put(TicketResourceIds.idInputWidget, 3);
        sViewsWithIds.put(TicketResourceIds.idContentText, 4);
        sViewsWithIds.put(TicketResourceIds.idIconImage, 5);
    }

    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so the binding reads as pending. invalidateAll narrows the value
     * to 0x1L, and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public TicketSettingBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // No views depend on variables, so the only work is marking the binding clean under the
        // same lock that invalidateAll uses.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work from the flag alone, since sIncludes is null and there are no
        // included bindings to ask.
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
        return false;
    }

    private TicketSettingBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The SettingRelativeLayout in slot 1 goes last, after the title (slot 2), the icon (slot
        // 5), the content text (slot 4) and the input widget (slot 3).
        super(component, view, 0,
                (TextView) bindings[2]
                , (ImageView) bindings[5]
                , (TextView) bindings[4]
                , (WorkOrderApplyInputWidget) bindings[3]
                , (SettingRelativeLayout) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and requests a pass, which, with no variables, only resets the
        // flag.
        invalidateAll();
    }
}
