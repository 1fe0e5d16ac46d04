/*
 * Connects an inflated table-info layout to the fields of TableInfoBinding2. mapBindings fills a
 * 7-slot array in which slot 0 is the root ConstraintLayout and slots 1 to 6 come from the id
 * table. The private constructor casts the slots into the superclass parameters and registers the
 * binding on root. No expressions are bound, so executeBindings only clears the dirty flags.
 */
package com.taltatix.quality.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class TableInfoLayoutBinding extends TableInfoBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Example: firstIcon maps to 6 and is the
     * first argument, so the firstIcon field gets bindings[6]. iconImage maps to 1 and fills the
     * secondIcon field.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.taltatix.quality.QualityIds.iconImage, 1);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.infoTable, 2);
        sViewsWithIds.put(com.taltatix.quality.R.id.mTvInspectionFlag, 3);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.secondLabel, 4);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.firstLabel, 5);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.firstIcon, 6);
    }
    
    private final ConstraintLayout mRootView;
    
    /**
     * Holds -1 until invalidateAll sets it to 0x1. executeBindings then resets it to 0, after
     * which hasPendingBindings returns false.
     */
    private long mDirtyFlags = -1L;

    public TableInfoLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 7 is one root slot plus the six id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TableInfoLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TableLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mRootView = (ConstraintLayout) bindings[0];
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
        // With localFieldCount 0, no observable is registered, so nothing reaches this method.
        return false;
    }
    
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
