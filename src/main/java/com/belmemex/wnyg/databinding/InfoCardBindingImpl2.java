/*
 * Turns the three text views found by id, plus the LinearLayout in slot 0, into a binding that
 * owes one empty pass after construction. dirtyFlags, guarded by this object's lock, is nonzero
 * while a pass is pending. invalidateAll sets it to 1 and requests a rebind, and executeBindings
 * resets it to 0.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binds info_card (a LinearLayout of three text views) into InfoCardBinding2's title, subtitle and
 * value. executeBindings() writes nothing and only clears the dirty state.
 */
public class InfoCardBindingImpl2 extends InfoCardBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.belmemex.wnyg.R.id.titleText, 1);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.subtitleText, 2);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.valueText, 3);
    }
    private final LinearLayout root;

    public InfoCardBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private InfoCardBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.root = (LinearLayout) bindings[0];
        // The field root is set through this.root; the following setRootTag(root) uses the
        // constructor's View parameter of the same name, not the field.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Although declared after the constructor, it is set to -1 right after the super call, before
     * root is assigned and before invalidateAll runs.
     */
    private long dirtyFlags = -1;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
