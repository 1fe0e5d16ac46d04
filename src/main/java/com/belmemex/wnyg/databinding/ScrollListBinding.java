/*
 * Concrete binding that maps a NestedScrollView root and four child views by id, hands two
 * RecyclerViews and two TextViews to its superclass, tags the root with itself and schedules a
 * first rebind. One dirty flag, read and written under the instance lock, tracks whether an update
 * is due.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a layout with a NestedScrollView root. executeBindings() writes no view and only clears the dirty state.
 */
public class ScrollListBinding extends DualListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        // Four ids fill slots 1 to 4, which leaves slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298223, 1);
        sViewsWithIds.put(2131297794, 2);
        sViewsWithIds.put(2131297827, 3);
        sViewsWithIds.put(2131297982, 4);
    }
    // views
    private final NestedScrollView root;

    public ScrollListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 5 covers slots 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScrollListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 are the RecyclerViews, and slots 4 and 1 are the TextViews. This order
        // must follow the superclass parameters, which the compiler checks only by type.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.root = (NestedScrollView) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1, with every bit set, so hasPendingBindings() is true before the first invalidateAll().
     */
    private long dirtyFlags = -1;
    @Override
    public boolean hasPendingBindings() {
        // The lock makes this read see the latest value written by invalidateAll or
        // executeBindings.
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
            // After this call the flag is 0x1, so hasPendingBindings returns true until
            // executeBindings writes 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, because the local field count is 0, so every change report
        // is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
