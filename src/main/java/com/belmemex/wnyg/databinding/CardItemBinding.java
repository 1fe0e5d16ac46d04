/*
 * Binds a card layout whose root is a ConstraintLayout and hands four child views to the
 * ImageRecyclerBinding base. The public constructor has mapBindings collect the root and the views
 * listed in the id table into a five-slot array, and the private constructor casts each slot to
 * its view type. No values are observed or written into views, so a binding pass only clears the
 * dirty flag.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class CardItemBinding extends ImageRecyclerBinding {

    // region field

    // constraint layout
    private final ConstraintLayout mRoot;
    /**
     * Nonzero means a binding pass is pending; invalidateAll sets it to 0x1 and executeBindings
     * resets it to 0.
     */
    private long mDirtyFlags;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the bindings array; slot 0 is not used here
        // because the constructor takes the root from it.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(2131298320, 1);
        sViewsWithIds.put(2131297565, 2);
        sViewsWithIds.put(2131297794, 3);
        sViewsWithIds.put(2131297981, 4);
    }
    // endregion field
    public CardItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }
    private CardItemBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );
        // The -1 does not last: invalidateAll at the end of the constructor overwrites it with
        // 0x1, leaving exactly one pass pending.
        this.mDirtyFlags = -1;
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
