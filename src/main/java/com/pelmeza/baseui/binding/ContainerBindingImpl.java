/*
 * Concrete binding for the single-FrameLayout layout. It has no id table and no includes, so
 * mapBindings yields a one-slot array whose slot 0, the root itself, becomes container. No
 * expressions are bound, so the dirty-flag methods only track whether a rebind is pending.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ContainerBindingImpl extends ContainerBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Set to -1 so all bits are pending until invalidateAll in the constructor sets it to 0x1.
     * executeBindings later drops it to 0, after which hasPendingBindings returns false.
     */
    private long dirtyFlags = -1;

    public ContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private ContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        // The container is the root, so its tag is cleared here, and then setRootTag attaches this
        // binding to that same view.
        this.container.setTag(null);
        setRootTag(root);
        // rebind dirty flags
            // invalidate all pending bindings
            invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
