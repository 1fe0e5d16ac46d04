/*
 * Concrete binding that maps a ConstraintLayout root and six child views by id, passes the
 * children to its superclass, tags the root with itself and schedules a first rebind. A single
 * dirty flag under the instance lock records whether an update is due.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a layout with a ConstraintLayout root. executeBindings() only clears the dirty state and writes no view.
 */
public class ProfileHeaderBinding extends CardInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        // Six ids fill slots 1 to 6. Slot 0 is the root, which is mapped without an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298320, 1);
        sViewsWithIds.put(2131297565, 2);
        sViewsWithIds.put(2131297907, 3);
        sViewsWithIds.put(2131298083, 4);
        sViewsWithIds.put(2131298177, 5);
        sViewsWithIds.put(2131298028, 6);
    }
    // views
    private final ConstraintLayout root;

    public ProfileHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 7 covers the root slot plus the six id-mapped slots, from 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProfileHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots reach the superclass as 2, 3, 6, 4, 5, 1: the ImageView first, then five
        // TextViews in an order that is not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // It is called last, after all views are in place, so the first rebind runs against a
        // fully built binding.
        invalidateAll();
    }
    /**
     * Starts at -1, with every bit set, so hasPendingBindings() is true until the first update clears it.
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
            // After this call the flag is 0x1 and hasPendingBindings returns true. executeBindings
            // then sets it back to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, because the local field count is 0, so this always reports
        // no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
