/*
 * Binds a layout rooted at a ConstraintLayout with one image and one title. mapBindings fills a
 * three-slot array: slot 2 (the NiceImageView) and slot 1 (the TextView) go to AvatarNameBinding,
 * and slot 0 becomes rootLayout. executeBindings only clears dirtyFlags; invalidateAll sets it and
 * schedules a rebind.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelmeza.baseui.ResourceIds;

public class NiceImageTextBinding extends AvatarNameBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(ResourceIds.idNiceImageTitle, 1);
        viewIds.put(ResourceIds.idNiceImage, 2);
    }

    private long dirtyFlags = -1;

    @androidx.annotation.NonNull
    private final ConstraintLayout rootLayout;

    public NiceImageTextBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size 3 covers the root slot plus the two mapped ids, which use slots 1 and 2.
        this(bindingComponent,root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, means a rebind is still due.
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

    private NiceImageTextBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, @androidx.annotation.Nullable Object[] bindings) {
        // Slot 2 is passed before slot 1, following AvatarNameBinding's parameter order of image
        // first, then text.
        super(bindingComponent, root, 0
                , (com.pelmeza.basecore.NiceImageView) bindings[2]
                , (android.widget.TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
