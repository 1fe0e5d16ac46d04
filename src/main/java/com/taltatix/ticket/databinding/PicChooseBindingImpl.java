/*
 * Binds a picture-choosing form layout to the view fields of BaseTicketPicChooseBinding. The
 * static table places six views in slots 1 to 6 of the array from mapBindings, with the root
 * LinearLayout at slot 0. The private constructor passes them to the base and marks the binding
 * dirty. There are no data variables, so a binding pass only clears the dirty flag.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.WorkOrderApplyInputWidget;
import com.taltatix.baseui.widget.WorkOrderPicChooseWidget;
import com.taltatix.ticket.TicketResourceIds;

public class PicChooseBindingImpl extends BaseTicketPicChooseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here must match the casts in the private constructor. For example, slot 2
        // holds the applyInput view and is cast to WorkOrderApplyInputWidget.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(TicketResourceIds.headerText, 1);
        sViewsWithIds.put(TicketResourceIds.applyInput, 2);
        sViewsWithIds.put(TicketResourceIds.picChoose, 3);
        sViewsWithIds.put(TicketResourceIds.divider, 4);
        sViewsWithIds.put(TicketResourceIds.hintText, 5);
        sViewsWithIds.put(TicketResourceIds.iconImage, 6);
    }

    @Nullable
    private final LinearLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public PicChooseBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Seven slots cover the root at 0 plus the six mapped IDs up to index 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private PicChooseBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, which here matches
        // BaseWorkOrderApplyBinding's first six view parameters, not in slot order.
        super(bindingComponent,
                root,
                0,
                (View) bindings[4],
                (TextView) bindings[1],
                (ImageView) bindings[6],
                (TextView) bindings[5],
                (WorkOrderApplyInputWidget) bindings[2],
                (WorkOrderPicChooseWidget) bindings[3]);
        this.mRootLayout = ((LinearLayout) bindings[0]);//root
        // Clears the marker tag left for mapBindings on the root.
        this.mRootLayout.setTag(null);
        // Registers this binding on the root view so it can be fetched from the view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is evaluated, so clearing the flag is the whole pass, and hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Replaces the initial -1 with a single bit, since there is no variable whose change
            // needs its own bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no outside change can request a rebind.
        return false;
    }

}
