/*
 * Binds a layout with a LinearLayout root, a RecyclerView and a TextView, passing both child views
 * to the RecyclerTitleBinding3 parent; nothing is data-bound. The public constructor locates the
 * views into a three-slot array and the private one casts them. The private constructor then
 * schedules a first rebind, whose only effect is to clear the dirty flag.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTextBinding5 extends RecyclerTitleBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 must be the RecyclerView and slot 2 the TextView, matching the casts in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297828, 1);
        sViewsWithIds.put(2131298195, 2);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public RecyclerTextBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Clearing under the object lock keeps the 64-bit flag consistent with hasPendingBindings
        // running on another thread.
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
            dirtyFlags = 1;
        }
        requestRebind();
    }


    private RecyclerTextBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the root's binding tag, which is no longer needed after mapBindings used it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
