/*
 * Binds a RelativeLayout-rooted layout with a leading ImageView and a name TextView to the
 * RelativeImageTextBase fields. The views are mapped once in the constructor, and afterwards only
 * dirtyFlags changes, since nothing is bound.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmeza.baseui.ResourceIds;

public class RelativeImageTextBinding extends RelativeImageTextBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.imageLeading, 1);
        // These are slots 1 and 2 of the mapBindings array. Slot 0 holds the root, giving the
        // count of 3 below.
        viewsWithIds.put(ResourceIds.textName, 2);
    }
    // views
    private final RelativeLayout rootLayout;

    // long used to indicate dirty state.
    private long dirtyFlags = -1L;

    public RelativeImageTextBinding(DataBindingComponent localFieldCount, View root) {
        this(localFieldCount, root, ViewDataBinding.mapBindings(localFieldCount, root, 3, includes, viewsWithIds));
    }
    private RelativeImageTextBinding(DataBindingComponent localFieldCount, View root, Object[] bindings) {
        // Slots are passed in order: slot 1 goes to imageView and slot 2 goes to text.
        super(localFieldCount, root, 0
            	, (ImageView) bindings[1]
            	, (TextView) bindings[2]
            );
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending. Reading it under the lock pairs with the writes
            // in invalidateAll and executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; with no bound values, no view changes.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
