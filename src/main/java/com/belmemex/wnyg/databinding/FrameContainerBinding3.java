package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FrameContainerBinding3 extends FrameContainerBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There is no id map: the root is the only slot.
        sViewsWithIds = null;
    }

    public FrameContainerBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A slot count of 1 holds just the root, at index 0.
        this(bindingComponent, root, ViewDataBinding.C(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FrameContainerBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself is handed over as the container, so this class keeps no separate root
        // field and clears the tag through container.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        this.container.setTag(null);
        M(root);
        z();
    }
    /**
     * Starts at -1, with every bit set, so x() is true until the first update.
     */
    private long dirtyFlags = -1;
    @Override
    public boolean x() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void z() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        H();
    }

    @Override
    protected boolean D(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void p() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
