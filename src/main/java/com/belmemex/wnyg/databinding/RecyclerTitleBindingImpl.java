/*
 * Concrete binding for a layout with two text views and a list, found once by id and handed to the
 * abstract parent. With no variables, its rebind only clears the dirty flag.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class RecyclerTitleBindingImpl extends RecyclerTextBinding3  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The three ids fill slots 1 to 3 after the root at slot 0, which gives the size of 4 used
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298096, 1);
        sViewsWithIds.put(2131298357, 2);
        sViewsWithIds.put(2131297828, 3);
    }
    private final ConstraintLayout mRootLayout;

    public RecyclerTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView in slot 3 is passed first, then the text views in slots 1 and 2,
        // following the parent constructor's order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Replaced with 0x1 by invalidateAll in the constructor, so the all-ones value is never read
     * by hasPendingBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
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
        return false;
    }
}
