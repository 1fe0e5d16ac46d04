/*
 * Binds the summary item layout. Eight view ids map to slots 1 to 8, mapBindings fills a nine-slot
 * array from the inflated root, and the private constructor casts the slots into
 * ItemSummaryBinding's fields. The outer root in slot 0 is kept apart from the inherited
 * rootLayout, which is the view with id summaryRootLayout in slot 1. Only one dirty bit exists,
 * and a binding pass just clears it.
 */
package com.taltatix.quality_internal.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSummaryBindingImpl extends ItemSummaryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.summaryRootLayout, 1);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.summaryTitleText, 2);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.summaryHintText, 3);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.summaryUnitText, 4);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.summaryValueText, 5);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.summaryFooterDivider, 6);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.summaryBottomDivider, 7);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.summaryTopDivider, 8);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout4;

    public ItemSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's order. mLineTop takes slot 8
        // (summaryTopDivider), mLineBottom slot 7 (summaryBottomDivider) and mTvOldOrder slot 5
        // (summaryValueText). titleText, unitText, hintText and footerDivider take slots 2, 4, 3
        // and 6.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[6]
        );
        // rootLayout4 is a different view from rootLayout: slot 0 is the root itself. Its tag is
        // cleared, then setRootTag stores this binding on it.
        this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Always false because no fields are observed; the local field count passed up is 0.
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
