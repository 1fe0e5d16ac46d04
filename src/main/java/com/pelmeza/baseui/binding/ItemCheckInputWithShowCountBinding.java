/*
 * Concrete binding for an input field with a count text. The id table maps the input and count ids
 * to slots 1 and 2, and mapBindings fills three slots with the root in slot 0. The constructor
 * passes these to the EditTextBinding constructor in the order edit text, root ConstraintLayout,
 * count TextView. No expressions are bound, so the flags only mark whether a rebind is pending.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelmeza.baseui.ResourceIds;

public class ItemCheckInputWithShowCountBinding extends EditTextBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.inputEdit, 1);
        viewsWithIds.put(ResourceIds.countText, 2);
    }

    /**
     * Stays -1 until the constructor's invalidateAll sets 0x1. executeBindings resets it to 0,
     * which ends the pending state that hasPendingBindings reports.
     */
    private long dirtyFlags = -1;

    public ItemCheckInputWithShowCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ItemCheckInputWithShowCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag of the inherited layout view, then setRootTag attaches this binding to
        // the root.
        this.layout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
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
