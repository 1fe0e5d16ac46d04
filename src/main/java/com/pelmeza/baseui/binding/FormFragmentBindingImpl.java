/*
 * Concrete form binding. mapBindings fills an eight-slot array from the id table and from tagged
 * views, the constructor casts the slots into the base fields, and executeBindings applies the
 * layout's one bound value. invalidateAll sets bit 0x1 and requests a rebind. The next
 * executeBindings takes and clears the flags under the lock, then acts on that bit outside it.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelmeza.baseui.ResourceIds;

/**
 * Form binding with one constant expression. mTvSubmit is enabled on every full invalidate.
 */
public class FormFragmentBindingImpl extends FormFragmentBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slots 2..7 are views found by id. Slot 1 (mTvSubmit) is found by its tag because it
        // carries an expression, and slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.subtitleText, 2);
        viewsWithIds.put(ResourceIds.valueText, 3);
        viewsWithIds.put(ResourceIds.divider, 4);
        viewsWithIds.put(ResourceIds.titleText, 5);
        viewsWithIds.put(ResourceIds.inputEdit, 6);
        viewsWithIds.put(ResourceIds.iconImage, 7);
    }

    /**
     * Starts at -1, so bit 0x1 would already read as set. The constructor's invalidateAll replaces
     * this with exactly 0x1.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout contentLayout;

    public FormFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private FormFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order. mTvSubmit comes from slot 1, the tagged
        // view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Both views found by tag, mTvSubmit and the root, have their tags cleared once they are
        // captured. setRootTag then stores this binding on the root.
        this.mTvSubmit.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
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
        // The flags are copied and zeroed inside the lock, so a bit set while the views below are
        // updated survives for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // For example, flags 0x1 give 0x1 & 0x1 = 1, so setViewEnabled receives mTvSubmit with
        // true; flags 0 skip the call entirely.
        if ((dirtyFlags & 0x1L) != 0) {
            app.ui.helper.ViewUtilsKt.setViewEnabled(this.mTvSubmit, true);
        }
    }
}
