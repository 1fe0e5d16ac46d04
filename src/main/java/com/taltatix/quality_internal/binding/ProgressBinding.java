/*
 * Binds a layout of a root LinearLayout holding a TextView and a ProgressBar, both found by id and
 * passed to ProgressBindingBase. Nothing is bound to data, so the dirty flag only marks whether a
 * pending rebind is still due, and that rebind does no view work.
 */
package com.taltatix.quality_internal.binding;

import android.view.View;

import com.taltatix.quality_internal.ViewResIds;

public class ProgressBinding extends ProgressBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final android.util.SparseIntArray viewIdToIndex;

    static {
        // Slot 0 is the root LinearLayout, and mTvFileName and mProgress take slots 1 and 2, so 3
        // slots are requested.
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(ViewResIds.statusText, 1);
        viewIdToIndex.put(ViewResIds.progressBar, 2);
    }

    // views
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public ProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdToIndex));
    }
    private ProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the ProgressBar before the TextView, so slot 2 is passed
        // ahead of slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag stores this binding on the root view.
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
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock so it cannot interleave with the clearing in executeBindings;
            // requestRebind then asks the library to schedule that call.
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
