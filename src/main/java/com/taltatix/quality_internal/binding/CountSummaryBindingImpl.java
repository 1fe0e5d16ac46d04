/*
 * Binds a linear layout that shows three count labels. The static table maps each label's view id
 * to a slot, mapBindings fills a four-slot array from the inflated root, and the private
 * constructor casts the slots into the base class fields. No variables or observed fields exist,
 * so a binding pass only clears the dirty flag.
 */
package com.taltatix.quality_internal.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CountSummaryBindingImpl extends CountSummaryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.countLabelOne, 1);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.countLabelThree, 2);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.countLabelTwo, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;

    public CountSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 4 covers the root in slot 0 plus the three ids in sViewsWithIds. sIncludes is
        // null because this layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CountSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to mTvYes and slot 2 to mTvNo. All three are TextViews, so swapping
        // them would compile and show text in the wrong label.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // Slot 0 holds the root LinearLayout. Its tag is cleared, then setRootTag stores this
        // binding on the root view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used. Setting it under the lock marks the whole layout as dirty, and
            // requestRebind then asks the base class to schedule executeBindings.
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
        // Always false, which fits the local field count of 0 passed to the base class: nothing is
        // observed.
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
