/*
 * Connects one inflated detail layout to the fields declared by DetailContentBinding. The public
 * constructor calls mapBindings, which walks the view tree under root and fills a 30-slot array.
 * Slot 0 is the root LinearLayout, slots 1 and 2 are views that carry binding tags, and slots 3 to
 * 29 come from the id table. The private constructor casts each slot to the type the superclass
 * expects, clears the binding tags and registers this binding on the root. Its one binding step
 * runs when the dirty bit is set and passes true to ViewUtilsKt.setViewEnabled for the two tagged
 * text views.
 */
package com.taltatix.quality.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.helper.ViewUtilsKt;

public class DetailContentLayoutBinding extends DetailContentBinding {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array, and the field name and the id name need
     * not match. Example: the thirdLabel id maps to 18, and bindings[18] is passed in the timeText
     * position, so timeText holds that view.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.taltatix.quality.QualityIds.titleLayout, 3);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.headerLayout, 4);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.noteText, 5);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.summaryText, 6);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.dividerTop, 7);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.leftRowFour, 8);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.leftRowSeven, 9);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.leftRowOne, 10);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.leftRowThree, 11);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.leftRowSix, 12);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.dividerBottom, 13);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.leftRowFive, 14);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.leftRowTwo, 15);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.footerLayout, 16);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.iconImage, 17);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.thirdLabel, 18);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.firstLabel, 19);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.footerText, 20);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.amountText, 21);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.detailSectionFour, 22);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.secondListView, 23);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.valueText, 24);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.detailSectionOne, 25);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.detailSectionTwo, 26);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.firstListView, 27);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.subtitleText, 28);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.detailSectionThree, 29);
    }
    
    /**
     * Holds slot 0 of the bindings array, the layout's top LinearLayout.
     */
    private final LinearLayout mRootView;
    
    /**
     * Bit field of pending binding work, guarded by this. It starts at -1 so that every bit reads
     * as dirty, and the constructor's invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public DetailContentLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 30 covers one root slot, two tagged views and 27 id entries (slots 3 to 29). If
        // a view is absent from the inflated tree, its slot stays null, and the cast below
        // produces a null field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private DetailContentLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match DetailContentBinding's parameter order. Each cast takes
        // the slot that the id table or the tag order gives that view. remarkText receives slot 1
        // and statusText receives slot 2, which are the two tagged views.
        super(bindingComponent, root, 0
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[10]
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[15]
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[11]
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[8]
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[14]
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[12]
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.taltatix.baseui.widget.CommTitleLayout) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            );
        // Removes the binding tags that mapBindings read. Doing this leaves the two views without
        // a stale marker once they have been placed.
        this.statusText.setTag(null);
        this.remarkText.setTag(null);
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        // Ties this binding to root, so that DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // invalidate flag
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // Sets only bit 0, the single bit that executeBindings tests. The write happens under the
        // lock shared with hasPendingBindings and executeBindings, and the base class is then
        // asked to schedule a rebind.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings clears the flags, and again after
        // each later invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0, no observable is registered, so no field change reaches this
        // method. Returning false marks nothing dirty.
        return false;
    }
    
    
    @Override
    protected void executeBindings() {
        // Reads the flags and zeroes them in the same locked block. If invalidateAll runs during
        // the binding work, the bit it sets survives for the next pass instead of being erased
        // after the read.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x1, so this branch runs once. A later
        // executeBindings with no invalidateAll in between finds 0 and skips the branch.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewUtilsKt.setViewEnabled(this.statusText, true);
            ViewUtilsKt.setViewEnabled(this.remarkText, true);
        }
    }
}
