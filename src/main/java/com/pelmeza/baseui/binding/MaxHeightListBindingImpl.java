/*
 * Fills MaxHeightListBinding from a LinearLayout root using three id-to-slot entries and a 4-slot
 * array. No data is bound, so executeBindings only clears the pending flag.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.MaxHeightRecyclerView;
import com.pelmeza.baseui.ResourceIds;

public class MaxHeightListBindingImpl extends MaxHeightListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    private final LinearLayout mboundView0;

    static {
        // idP1 takes slot 1 yet ends up as secondTextView, while idY0 at slot 3 becomes
        // firstTextView, so slot numbers do not follow field order.
        sViewsWithIds.put(ResourceIds.idP1, 1);
        sViewsWithIds.put(ResourceIds.idQ0, 2);
        sViewsWithIds.put(ResourceIds.idY0, 3);
    }

    public MaxHeightListBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // Array size 4 is the root plus the three mapped ids.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, sIncludes, sViewsWithIds));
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

    private MaxHeightListBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The view at slot 2 must be a MaxHeightRecyclerView, or this cast throws
        // ClassCastException during construction.
        super(dataBindingComponent, root, 0, (MaxHeightRecyclerView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after the fields and root tag are set; it marks the binding dirty and requests
        // the first pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId , Object object, int fieldId) {
        return false;
    }
}
