/*
 * Binds a list row whose root is a LinearLayout and passes an image view and two text views to the
 * IconTextBinding4 base. mapBindings fills a four-slot array, with the root at index 0 and the id
 * table supplying indices 1 to 3. Nothing is observed or bound to data, so executeBindings only
 * clears the dirty flag and hasPendingBindings turns false after the first pass.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ExpeditingItemBinding extends IconTextBinding4 {

    // region field

    // linear layout
    private final LinearLayout mRoot;
    /**
     * Starts at -1, is replaced by 0x1 in invalidateAll at the end of the constructor, and drops
     * to 0 after a pass.
     */
    private long mDirtyFlags;
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(2131297562, 1);
        sViewsWithIds.put(2131298342, 2);
        sViewsWithIds.put(2131298445, 3);
    }

    // endregion field
    public ExpeditingItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes,
                sViewsWithIds
        ));
    }
    private ExpeditingItemBinding(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // initialize mDirtyFlags
        this.mDirtyFlags = -1;
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 observable slots, so no field change is ever reported here.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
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
