/*
 * Binds ToolbarBinding's fields where the layout root is the Toolbar itself, so there is no
 * separate root field. Slot 0 of the five-slot array from mapBindings is passed as toolbar. The
 * private constructor casts the slots into the superclass, clears the toolbar's tag, stores the
 * binding on the root and schedules a first pass that only resets the dirty flag.
 */
package com.pelmeza.baseui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ToolbarDetailBinding extends ToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // back_view is slot 1 and is cast to ImageView for backIcon. toolbar_title (slot 3) and
        // toolbar_subtitle (slot 2) feed titleText and subtitleText.
        sViewsWithIds.put(com.pelmeza.baseui.R.id.back_view, 1);
        sViewsWithIds.put(com.pelmeza.baseui.R.id.toolbar_subtitle, 2);
        sViewsWithIds.put(com.pelmeza.baseui.R.id.toolbar_title, 3);
        sViewsWithIds.put(com.pelmeza.baseui.R.id.action_icon, 4);
    }
    private long mDirtyFlags = -1L;

    public ToolbarDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolbarDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            );
        // The superclass has already assigned toolbar, so its tag is cleared through that field
        // before setRootTag stores this binding.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange( final int localFieldId, final Object variable, final int variableVersion) {
        return false;
    }
}
