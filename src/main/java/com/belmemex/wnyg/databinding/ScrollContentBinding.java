/*
 * Binds a layout whose root is a NestedScrollView and passes a RecyclerView and a text view to the
 * RecyclerTextBinding2 base. mapBindings fills three slots: the root at 0 and, from the id table,
 * the RecyclerView at 1 and the text view at 2. With no observables and nothing written into
 * views, a pass only resets mDirtyFlags.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollContentBinding extends RecyclerTextBinding2 {

    // region field

    // nested scroll view
    private final NestedScrollView mRoot;
    /**
     * Nonzero while a pass is pending: -1 at first, 0x1 after invalidateAll, 0 after
     * executeBindings.
     */
    private long mDirtyFlags;
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(2131297827, 1);
        sViewsWithIds.put(2131297982, 2);
    }
    // endregion field

    public ScrollContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }
    private ScrollContentBinding(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (TextView) bindings[2]
        );
        // invalidateAll at the end of the constructor overwrites this value and requests the first
        // pass.
        this.mDirtyFlags = -1;
        this.mRoot = (NestedScrollView) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange (int localFieldId, Object object, int fieldId){
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
