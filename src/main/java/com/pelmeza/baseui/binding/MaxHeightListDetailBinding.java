/*
 * Binds MaxHeightListBinding2's views in a LinearLayout-rooted layout. A four-slot array from
 * mapBindings holds the root in slot 0 and the three id-mapped views. The private constructor
 * casts them into the superclass, clears the root tag, stores the binding on the root and
 * schedules a first pass. With no observed variables, a pass just resets the dirty flag.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MaxHeightListDetailBinding extends MaxHeightListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.pelmeza.baseui.R.id.right_text, 1);
        sViewsWithIds.put(com.pelmeza.baseui.R.id.max_height_list, 2);
        // title_text lands in slot 3, which the constructor passes as leftText. right_text in slot
        // 1 becomes rightText.
        sViewsWithIds.put(com.pelmeza.baseui.R.id.title_text, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public MaxHeightListDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MaxHeightListDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.taltatix.baseui.widget.MaxHeightRecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock is the whole pass. hasPendingBindings reads the same
        // flag under the same lock.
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
