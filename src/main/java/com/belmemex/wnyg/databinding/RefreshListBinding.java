package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

public class RefreshListBinding extends RefreshListLayoutBinding{


    private static final j_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // This layout has no included layouts, unlike DrawerSearchBinding.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.belmemex.wnyg.R.id.refreshLayout, 1);
        // Slot 0 is the root LinearLayout. Slots 1 and 2 must match the casts to
        // SmartRefreshLayout and RecyclerView below, out of the 3 slots requested.
        sViewsWithIds.put(com.belmemex.wnyg.R.id.list, 2);
    }
    private final LinearLayout contentLayout;

    private long mDirtyFlags = -1L;

    public RefreshListBinding(d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.C(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RefreshListBinding(d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        );
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        M(root);
        z();
    }

    @Override
    protected boolean D(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing to observe, so every change reports
        // false.
        return false;
    }


    @Override
    protected void p() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean x() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void z() {
        synchronized (this) {
                // Bit 0x1 stays pending, and x() returns true, until p() clears it.
                mDirtyFlags = 0x1L;
        }
        H();
    }
}
