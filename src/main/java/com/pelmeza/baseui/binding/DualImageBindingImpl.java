/*
 * Concrete binding for the two-image layout. The static id table sends the left and right image
 * ids to slots 1 and 2, and mapBindings fills a three-slot array with the root in slot 0. The
 * constructor casts the images into the base fields and keeps the ConstraintLayout root privately.
 * No expressions are bound, so the dirty-flag methods only record a pending rebind.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pelmeza.baseui.ResourceIds;

public class DualImageBindingImpl extends DualImageBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.leftImage, 1);
        viewsWithIds.put(ResourceIds.rightImage, 2);
    }

    /**
     * Every bit is set at first. invalidateAll narrows it to 0x1 and executeBindings clears it,
     * after which hasPendingBindings returns false.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public DualImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private DualImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pelmeza.basecore.NiceImageView) bindings[1]
            , (com.pelmeza.basecore.NiceImageView) bindings[2]
            );
        // The root sits in slot 0 and has no field in the base class, so it is kept here. Its tag
        // is cleared before setRootTag links this binding to it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
