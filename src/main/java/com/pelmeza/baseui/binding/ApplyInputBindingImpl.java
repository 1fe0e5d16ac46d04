/*
 * Concrete binding for the input row. A static table maps view ids to slot numbers, mapBindings
 * fills a six-slot array from the inflated root, and the private constructor casts those slots
 * into the base fields. The layout binds no expressions, so dirtyFlags only records that a rebind
 * was requested. invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * each under the instance lock.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelmeza.baseui.ResourceIds;

public class ApplyInputBindingImpl extends ApplyInputBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the root and these ids fill slots 1 to 5. The type of each slot must match its
        // cast in the private constructor; for example, slot 3 becomes the divider.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.labelText, 1);
        viewsWithIds.put(ResourceIds.applyInput, 2);
        viewsWithIds.put(ResourceIds.lineView, 3);
        viewsWithIds.put(ResourceIds.summaryText, 4);
        viewsWithIds.put(ResourceIds.iconImage, 5);
    }

    /**
     * Starts at -1, so every bit counts as pending until the constructor's invalidateAll narrows
     * it to the single bit 0x1.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    public ApplyInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private ApplyInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, which is why onFieldChange never has anything to handle
        // and returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.taltatix.baseui.widget.WorkOrderApplyInputWidget) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on the root.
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
