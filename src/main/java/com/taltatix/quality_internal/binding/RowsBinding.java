/*
 * Binds a form layout of four CommLeftAndRightTextLayout rows, an AppCompatEditText, a
 * RecyclerView and two TextViews under a root LinearLayout. Its executeBindings does real view
 * work: whenever bit 0 of the dirty flags is set, it passes footerText to setViewEnabled with
 * true.
 */
package com.taltatix.quality_internal.binding;

import android.view.View;

import com.taltatix.quality_internal.ViewResIds;

public class RowsBinding extends RowsBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final android.util.SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new android.util.SparseIntArray();
        // No id maps to slot 1. footerText sits there, and mapBindings finds it by its binding tag
        // instead, which leaves slots 0 to 8 and a count of 9.
        viewIdToIndex.put(ViewResIds.itemList, 2);
        viewIdToIndex.put(ViewResIds.rowTwo, 3);
        viewIdToIndex.put(ViewResIds.rowThree, 4);
        viewIdToIndex.put(ViewResIds.rowFour, 5);
        viewIdToIndex.put(ViewResIds.titleText, 6);
        viewIdToIndex.put(ViewResIds.rowOne, 7);
        viewIdToIndex.put(ViewResIds.inputField, 8);
    }

    // views
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public RowsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdToIndex));
    }
    private RowsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the RowsBindingBase parameter order: rowOne comes from slot 7, while
        // rowTwo to rowFour come from slots 3 to 5.
        super(bindingComponent, root, 0
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[7]
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[3]
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[4]
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // The binding tag is no longer needed after mapping, so it is cleared.
        this.footerText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and then zeroes the flags under the lock. An invalidateAll that lands after the
        // copy sets 1 again and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // For example, after invalidateAll dirtyFlags is 1, and 1 & 0x1 is non-zero, so the call
        // runs; a later pass with flags 0 skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            app.ui.helper.ViewUtilsKt.setViewEnabled(this.footerText, true);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
