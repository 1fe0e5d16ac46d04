/*
 * Binds one rectification-check record to a list row that holds five label-and-value rows and a
 * submit text. setRectificationCheck stores the record and sets dirty bit 0x1, and invalidateAll
 * sets bit 0x2. Either bit makes executeBindings read seven values from the record and write them
 * to the views. A null record gives null texts and a disabled submit text.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.entity.response.RectificationCheckResponse;

/**
 * The parent constructor takes nine views in its own parameter order, and the row and submit
 * fields used below belong to it.
 */
public class RectificationCheckItemBinding extends RectificationCheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 9 hold views that have ids but no binding expressions, after the tagged slots
        // 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.numberIcon, 7);
        sViewsWithIds.put(R.id.line1, 8);
        sViewsWithIds.put(R.id.line2, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * mapBindings fills 10 slots: the root, six bound views and the three id-only views.
     */
    public RectificationCheckItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 0 means nothing is observed, so onFieldChange never has work to do.
     */
    private RectificationCheckItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[5]
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[4]
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[2]
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[3]
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // Each bound view's tag is cleared after mapBindings has used it to find the view's slot.
        this.rowOne.setTag(null);
        this.rowTwo.setTag(null);
        this.rowThree.setTag(null);
        this.rowFour.setTag(null);
        this.rowFive.setTag(null);
        this.submitText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass only once all fields are set.
        invalidateAll();
    }
    /**
     * Bit 0x2 alone still passes the 0x3 mask, so every value is recomputed even without a record.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /**
     * Returns true while any bit is set, from a setter or invalidateAll until executeBindings
     * clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes the record outside the lock, sets bit 0x1, notifies observers with property id 9 and
     * then asks the parent to rebind.
     */
    @Override
    public void setRectificationCheck(@Nullable RectificationCheckResponse RectificationCheck) {
        this.mRectificationCheck = RectificationCheck;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * No observed fields exist, so false is always returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copies and resets the bits under the lock, so a setter that runs during binding causes
     * another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean rectificationCheckShowDealLayout = false;
        java.lang.String rectificationCheckCheckUserName = null;
        java.lang.String rectificationCheckProjectName = null;
        java.lang.String rectificationCheckResponsibleUserName = null;
        java.lang.String rectificationCheckCorrectedStatusDesc = null;
        java.lang.String rectificationCheckPlanName = null;
        com.belmemex.wnyg.entity.response.RectificationCheckResponse rectificationCheck = mRectificationCheck;
        java.lang.String rectificationCheckCreatedAt = null;

        // Every value is read from the one local snapshot. A null record leaves the strings null
        // and showDealLayout false.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read (mRectificationCheck != null) ? (mRectificationCheck.CreatedAt) : (null)
                    rectificationCheckCreatedAt = !(rectificationCheck != null) ? null : rectificationCheck.getCreatedAt();
                    // read (mRectificationCheck != null) ? (mRectificationCheck.ProjectName) : (null)
                    rectificationCheckProjectName = !(rectificationCheck != null) ? null : rectificationCheck.getProjectName();
                    // read (mRectificationCheck != null) ? (mRectificationCheck.CheckUserName) : (null)
                    rectificationCheckCheckUserName = !(rectificationCheck != null) ? null : rectificationCheck.getCheckUserName();
                    // read (mRectificationCheck != null) ? (mRectificationCheck.PlanName) : (null)
                    rectificationCheckPlanName = !(rectificationCheck != null) ? null : rectificationCheck.getPlanName();
                    // read (mRectificationCheck != null) ? (mRectificationCheck.correctedStatusDesc()) : (null)
                    rectificationCheckCorrectedStatusDesc = !(rectificationCheck != null) ? null : rectificationCheck.correctedStatusDesc();
                    // read (mRectificationCheck != null) ? (mRectificationCheck.showDealLayout()) : (false)
                    rectificationCheckShowDealLayout = !(rectificationCheck != null) ? false : rectificationCheck.showDealLayout();
                    // read (mRectificationCheck != null) ? (mRectificationCheck.ResponsibleUserName) : (null)
                    rectificationCheckResponsibleUserName = !(rectificationCheck != null) ? null : rectificationCheck.getResponsibleUserName();
        }
        // Both blocks test the same mask, so the views are written only in the passes that
        // computed new values.
        if ((dirtyFlags & 0x3L) != 0) {

            com.belmemex.wnyg.extension.ViewExtKtKt.setLayoutRightText(this.rowOne, rectificationCheckCheckUserName);
            com.belmemex.wnyg.extension.ViewExtKtKt.setLayoutRightText(this.rowTwo, rectificationCheckCreatedAt);
            com.belmemex.wnyg.extension.ViewExtKtKt.setLayoutRightText(this.rowThree, rectificationCheckPlanName);
            com.belmemex.wnyg.extension.ViewExtKtKt.setLayoutRightText(this.rowFour, rectificationCheckProjectName);
            com.belmemex.wnyg.extension.ViewExtKtKt.setLayoutRightText(this.rowFive, rectificationCheckResponsibleUserName);
            // The submit text is enabled only when showDealLayout is true. Its text comes from
            // correctedStatusDesc whether or not it is enabled.
            this.submitText.setEnabled(rectificationCheckShowDealLayout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitText, rectificationCheckCorrectedStatusDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rectificationCheck
        flag 1 (0x2L): null
    flag mapping end*/
}
