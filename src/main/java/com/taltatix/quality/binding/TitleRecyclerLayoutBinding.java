/*
 * Connects an inflated layout containing a title bar, a recycler list and one tagged text view to
 * the fields of TitleListBinding. mapBindings fills a 4-slot array: slot 0 is the root
 * LinearLayout, slot 1 is the view found by its binding tag, and slots 2 and 3 come from the id
 * table. The constructor's invalidateAll sets the dirty bit, so the first executeBindings passes
 * true to ViewUtilsKt.setViewEnabled for emptyText.
 */
package com.taltatix.quality.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.helper.ViewUtilsKt;

public class TitleRecyclerLayoutBinding extends TitleListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.taltatix.quality.QualityIds.titleLayout, 2);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.recyclerView, 3);
    }
    
    private final LinearLayout mRootView;
    
    private long mDirtyFlags = -1L;

    public TitleRecyclerLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 4 covers the root, one tagged view and two id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TitleRecyclerLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.taltatix.baseui.widget.CommTitleLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tag that mapBindings read from this view.
        this.emptyText.setTag(null);
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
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
        // The flags are read and zeroed in one locked block, so an invalidateAll that arrives
        // during the pass sets a bit for the next pass instead of being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This branch runs only when bit 0 is set, which happens once after construction and again
        // after each invalidateAll. A pass that finds the flags at 0 leaves emptyText untouched.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewUtilsKt.setViewEnabled(this.emptyText, true);
        }
    }
}
