/*
 * Binds the detail form layout. The static table gives seventeen view ids the slots 1 to 17,
 * mapBindings fills an eighteen-slot array from the inflated root, and the private constructor
 * casts each slot to the type FormDetailBinding expects. The root ConstraintLayout in slot 0 is
 * kept in its own field. No variables or observed fields exist, so invalidateAll,
 * hasPendingBindings and executeBindings only manage one dirty bit.
 */
package com.taltatix.quality_internal.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class FormDetailBindingImpl extends FormDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // view ids mapped to their index in the bindings array
    static {
        // Slot numbers do not follow row order: formRowOne is 10, formRowTwo is 15 and
        // formRowThree is 16. Any change to this table must be mirrored in the constructor's
        // casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.formSectionTwo, 1);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.formLabelOne, 2);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.formSectionThree, 3);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.formLabelThree, 4);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.formLabelTwo, 5);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.formSectionOne, 6);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.formDivider, 7);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.formRowFive, 8);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.formRowSix, 9);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.formRowOne, 10);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.formRowFour, 11);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.formRowNine, 12);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.formRowSeven, 13);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.formRowEight, 14);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.formRowTwo, 15);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.formRowThree, 16);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.formGroup, 17);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    public FormDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 18 is the root slot plus the seventeen ids above. sIncludes is null because
        // the layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    /**
     * Besides the rows, the plain View mDoneFlag takes slot 7 (formDivider), the Group takes slot
     * 17, and the three TextViews take slots 2, 5 and 4 (formLabelOne, formLabelTwo,
     * formLabelThree). A cast to the wrong type throws ClassCastException during construction, but
     * a swap between slots of the same type does not.
     */
    private FormDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in FormDetailBinding's parameter order, not slot order. For example,
        // rowOne comes from slot 10, mClEndDate from 15, mLLTaskStatus from 6 and mTvTaskProgress from 5.
        super(bindingComponent, root, 0
                , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[10]
                , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[15]
                , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[16]
                , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[11]
                , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[8]
                , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[9]
                , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[13]
                , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[14]
                , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[12]
                , (android.view.View) bindings[7]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.constraintlayout.widget.Group) bindings[17]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        // Slot 0 holds the layout's root ConstraintLayout. After its tag is cleared, setRootTag
        // stores this binding on the root view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag. requestRebind then asks the base class to schedule
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it. So it reports true from construction until the first binding pass.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the local field count passed up is 0), so no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
