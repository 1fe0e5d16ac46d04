/*
 * Binds a text-item layout whose root is a LinearLayout holding one TextView with an ID. The
 * public constructor collects the views through ViewDataBinding.mapBindings, and the private
 * constructor hands the TextView in slot 1 to the superclass and attaches this binding to the
 * root. invalidateAll then schedules a rebind. The binding has no variables, so executeBindings
 * only clears the dirty flag.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.ticket.TicketResourceIds;

public class ItemTextBinding extends SingleTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout's view ID to its slot in the bindings array. Slot 0 is reserved for the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(TicketResourceIds.idItemText, 1);
    }

    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so the binding reads as pending. The constructor's invalidateAll
     * then replaces the value with 0x1L.
     */
    private long mDirtyFlags = -1L;

    public ItemTextBinding(DataBindingComponent component, View view) {
        // 2 is the size of the bindings array: the root at index 0 and the TextView at index 1.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object obj, int fieldId) {
        return false;
    }

    private ItemTextBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0,
                (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the lookup tag on the root before setRootTag attaches this binding to the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and requests the first pass. With no variables, that pass only
        // resets the flag to 0.
        invalidateAll();
    }
}
