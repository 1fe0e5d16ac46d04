/*
 * Binds a layout whose root is itself the only view. With no id table, mapBindings returns a
 * one-slot array, and slot 0, the root TextView, becomes label. No expressions are bound, so
 * dirtyFlags only tracks whether a rebind is pending.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;

public class PlainTextBinding extends AbstractSingleTextBinding {

    private static final IncludedLayouts includes = null;
    /**
     * Null because no child view needs an id entry; only the root, at slot 0, is mapped.
     */
    private static final SparseIntArray viewIds = null;

    private long dirtyFlags = -1;

    public PlainTextBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent,root, mapBindings(bindingComponent, root, 1, includes, viewIds));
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
            // For example, right after construction dirtyFlags is 1, so this returns true until
            // executeBindings sets it to 0.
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

    private PlainTextBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, @androidx.annotation.Nullable Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[0]
        );
        // label is the root here, so this clears the root's tag before setRootTag stores the
        // binding on root.
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
