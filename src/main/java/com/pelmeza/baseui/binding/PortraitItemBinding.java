/*
 * Concrete binding for a portrait item that extends UserPortraitBinding3. The id table maps the
 * portrait widget, two texts and an image to slots 1 to 4, and mapBindings fills five slots with
 * the LinearLayout root in slot 0. The constructor hands these to the superclass in the order
 * image, portrait widget, root, primary text, secondary text. No expressions are bound, so the
 * flags only mark that a rebind was requested.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelmeza.baseui.ResourceIds;

public class PortraitItemBinding extends UserPortraitBinding3 {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.portraitWidget, 1);
        viewsWithIds.put(ResourceIds.primaryText, 2);
        viewsWithIds.put(ResourceIds.secondaryText, 3);
        viewsWithIds.put(ResourceIds.itemImage, 4);
    }

    /**
     * Stays -1 until invalidateAll in the constructor sets 0x1. executeBindings then clears it
     * without touching any view.
     */
    private long dirtyFlags = -1;

    public PortraitItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private PortraitItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.taltatix.baseui.widget.KQUserPortraitWidget) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag on the inherited layout view, then setRootTag attaches this binding to
        // the root.
        this.layout.setTag(null);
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
