/*
 * Builds a MaxHeightListBinding for an inflated LinearLayout root. mapBindings fills a three-slot
 * array, and the constructor casts slots 2 and 1 into the superclass order. Dirty flags are set by
 * invalidateAll and cleared by executeBindings, which binds nothing.
 */
package com.taltatix.quality.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.taltatix.baseui.widget.MaxHeightRecyclerView;
import com.taltatix.quality.QualityIds;

public class MaxHeightListBindingImpl extends MaxHeightListBinding  {

    private static final  IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(QualityIds.tvEmpty, 1);
        // Slot numbers are array indices, not display order; slot 0 is the root.
        sViewsWithIds.put(QualityIds.recyclerView, 2);
    }
    // views
    private final LinearLayout rootLayout;

    public MaxHeightListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the root plus two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MaxHeightListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // listView is the recyclerView view from slot 2 and emptyText is the tvEmpty view from
        // slot 1; the order follows the superclass parameters, not the id order.
        super(bindingComponent, root, 0
            , (MaxHeightRecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules a rebind.
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

}
