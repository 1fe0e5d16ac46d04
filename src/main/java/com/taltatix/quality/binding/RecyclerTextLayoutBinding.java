/*
 * Connects an inflated layout to the fields of RecyclerTextBinding. mapBindings fills a 3-slot
 * array: the root LinearLayout at slot 0, the recycler at slot 1 and the title text at slot 2, the
 * last two taken from the id table. The private constructor casts slots 1 and 2 into the
 * superclass parameters and registers the binding on root. executeBindings has nothing to set and
 * only clears the flags.
 */
package com.taltatix.quality.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class RecyclerTextLayoutBinding extends RecyclerTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.taltatix.quality.QualityIds.recyclerView, 1);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.recyclerTitleText, 2);
    }
    
    private final LinearLayout mRootView;
    
    /**
     * Starts at -1 and is set to 0x1 by invalidateAll, so hasPendingBindings returns true until
     * executeBindings sets it to zero.
     */
    private long mDirtyFlags = -1L;

    public RecyclerTextLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 3 is one root slot plus two id entries. A view absent from the tree leaves its
        // slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerTextLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        setRootTag(root);
        // invalidate flag
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
