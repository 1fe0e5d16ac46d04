/*
 * Binds a layout whose root LinearLayout holds one TextView. The public constructor collects the
 * views into a two-slot array, and the private one passes slot 1 to LabelBindingBase and keeps
 * slot 0 as the root. No variables are bound, so a rebind only clears the dirty flag.
 */
package com.taltatix.quality_internal.binding;

import android.view.View;

import com.taltatix.quality_internal.ViewResIds;

public class LabelBinding extends LabelBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final android.util.SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new android.util.SparseIntArray();
        // Slot 0 is the root, so labelText, the one view found by id, goes to slot 1.
        viewIdToIndex.put(ViewResIds.labelText, 1);
    }

    // views
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts with all bits set; the invalidateAll call in the constructor replaces this with 1.
     */
    private long dirtyFlags = -1L;

    public LabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdToIndex));
    }
    private LabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
        // No observables are registered (a count of 0 is passed to super), so every id falls to
        // default and no rebind follows.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
