package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a layout with a ConstraintLayout root into InfoCardBinding's four views. executeBindings() writes
 * nothing and only clears the dirty state.
 */
public class CardContentBinding extends InfoCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297976, 1);
        sViewsWithIds.put(2131297568, 2);
        sViewsWithIds.put(2131298027, 3);
        sViewsWithIds.put(2131297975, 4);
    }
    // views
    private final ConstraintLayout root;

    public CardContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count of 5 covers the root at 0 plus the mapped indices 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // InfoCardBinding expects image, title, subtitle, time, which here are slots 2, 4, 1, 3.
        // The TextView slots would swap silently if reordered.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.root = (ConstraintLayout) bindings[0];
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
