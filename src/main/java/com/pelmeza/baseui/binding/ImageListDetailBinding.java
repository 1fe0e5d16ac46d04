/*
 * Binds ImageListBinding2's seven views in a LinearLayout-rooted layout. mapBindings walks the
 * inflated tree into an eight-slot array, with the root in slot 0 and slots 1 to 7 following the
 * id table. The private constructor casts those slots into the superclass, clears the root tag,
 * stores this binding on the root and schedules a first pass. Nothing is observed, so a pass only
 * clears the dirty flag.
 */
package com.pelmeza.baseui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ImageListDetailBinding extends ImageListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.pelmeza.baseui.R.id.divider, 1);
        sViewsWithIds.put(com.pelmeza.baseui.R.id.bottom_layout, 2);
        sViewsWithIds.put(com.pelmeza.baseui.R.id.top_layout, 3);
        sViewsWithIds.put(com.pelmeza.baseui.R.id.right_icon, 4);
        sViewsWithIds.put(com.pelmeza.baseui.R.id.count_text, 5);
        sViewsWithIds.put(com.pelmeza.baseui.R.id.left_icon, 6);
        sViewsWithIds.put(com.pelmeza.baseui.R.id.recycler_view, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ImageListDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are used by position: bindings[6] (left_icon) becomes leftIcon and bindings[4]
     * (right_icon) becomes rightIcon.
     */
    private ImageListDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
