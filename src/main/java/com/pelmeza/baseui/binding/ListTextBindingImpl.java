/*
 * Builds ListTextBinding from a ConstraintLayout root. Four ids map to slots 1 to 4, mapBindings
 * fills a 5-slot array, and the private constructor casts each slot into its field. With nothing
 * bound, the dirty flag only records whether a pass is still owed.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeza.baseui.ResourceIds;

public class ListTextBindingImpl extends ListTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    /**
     * The root view is kept only so its tag can be cleared; it has no public field.
     */
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(ResourceIds.idSmallM1, 1);
        sViewsWithIds.put(ResourceIds.idSmallP0, 2);
        sViewsWithIds.put(ResourceIds.idSmallY0, 3);
        // idSmallY0 also appears in ImageListBindingImpl, but this table is separate, so the two
        // slot numbers do not interfere.
        sViewsWithIds.put(ResourceIds.idSmallR1, 4);
    }

    public ListTextBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private ListTextBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slots are passed out of order: 2 is the linear layout, 3 the list, 1 the first text and
        // 4 the second.
        super(dataBindingComponent, root, 0, (LinearLayout) bindings[2], (RecyclerView) bindings[3], (TextView) bindings[1], (TextView) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId , Object object, int fieldId) {
        return false;
    }
}
