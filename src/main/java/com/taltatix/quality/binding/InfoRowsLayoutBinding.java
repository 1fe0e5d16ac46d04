/*
 * Connects an inflated info-rows layout to the fields of InfoRowsBinding2. mapBindings fills a
 * 12-slot array in which slot 0 is the root ConstraintLayout and slots 1 to 11 come from the id
 * table. The private constructor casts the slots into the superclass parameters, clears the root
 * tag and registers the binding on root. No expressions are bound, so a rebind pass only clears
 * the dirty flags.
 */
package com.taltatix.quality.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class InfoRowsLayoutBinding extends InfoRowsBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Example: rowOne maps to 2, and
     * bindings[2] is the first view argument, so it becomes the rowOne field. rowTwo maps to 3 and
     * becomes mClRTRemainTime.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.taltatix.quality.QualityIds.rowValueOne, 1);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.rowOne, 2);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.rowTwo, 3);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.rowIcon, 4);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.rowSectionOne, 5);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.rowValueFive, 6);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.rowValueTwo, 7);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.rowSectionThree, 8);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.rowValueFour, 9);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.rowSectionTwo, 10);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.rowValueThree, 11);
    }
    
    private final ConstraintLayout mRootView;
    
    /**
     * Starts at -1. The constructor's invalidateAll then sets it to 0x1, and executeBindings sets
     * it to 0.
     */
    private long mDirtyFlags = -1L;

    public InfoRowsLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 12 is one root slot plus the 11 id entries. A view missing from the tree leaves
        // its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private InfoRowsLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[2]
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding.
        setRootTag(root);
        // invalidate flag
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings. That pass sets nothing on the views here, but clearing the
        // flag is what makes hasPendingBindings return false.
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
        // localFieldCount is 0, so no observable is tracked and this method never marks anything
        // dirty.
        return false;
    }
    
    
    @Override
    protected void executeBindings() {
        // The only binding work is zeroing the flags, under the same lock that invalidateAll and
        // hasPendingBindings take.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
