/*
 * Binds a layout with a single text view, found by the itemText id, and exposes it through
 * TitleBaseBinding's mTvConfirm field. Beyond that it only runs the dirty-flag cycle: the
 * constructor invalidates, a rebind clears the flag, and hasPendingBindings reports whether that
 * has happened.
 */
package com.taltatix.quality_internal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.taltatix.quality_internal.ViewResIds;

public class OneTextItemBinding extends TitleBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewResIds.itemText, 1);
    }

    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public OneTextItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the itemText view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OneTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        // If the root is not a LinearLayout, this cast throws during construction.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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

    /**
     * Overwrites the flag instead of OR-ing into it, because bit 0 is the only one this binding
     * uses.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
