/*
 * Fills LinearTextBinding from a root LinearLayout and one child found by id, with no data bound.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmeza.baseui.ResourceIds;

public class LinearTextBindingImpl extends LinearTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    static {
        // The single id goes to slot 1, which becomes textView.
        sViewsWithIds.put(ResourceIds.idG1, 1);
    }

    public LinearTextBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // 2 slots: the root and the one mapped child.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 2, sIncludes, sViewsWithIds));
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

    private LinearTextBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[1]);
        // The root is itself the public linearLayout field, so there is no separate mboundView0.
        // Its tag, already read by mapBindings, is cleared through that field.
        this.linearLayout.setTag(null);
        setRootTag(root);
        // Sets the pending flag and requests the first pass; until executeBindings runs,
        // hasPendingBindings stays true.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId , Object object, int fieldId) {
        return false;
    }
}
