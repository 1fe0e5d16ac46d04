/*
 * Binds a LinearLayout-rooted layout with one body TextView to the TextBase field. The constructor
 * unpacks a two-slot array from mapBindings, tags the root and marks the binding dirty. Nothing is
 * bound later, so rebinds only clear the flag.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmeza.baseui.ResourceIds;

public class LinearTextBinding2 extends TextBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.textBody, 1);
    }
    // views
    private final LinearLayout rootLayout;

    // long used to indicate dirty state.
    private long dirtyFlags = -1L;

    public LinearTextBinding2(DataBindingComponent localFieldCount, View root) {
        // Two slots: 0 for the root and 1 for textBody.
        this(localFieldCount, root, ViewDataBinding.mapBindings(localFieldCount, root, 2, includes, viewsWithIds));
    }
    private LinearTextBinding2(DataBindingComponent localFieldCount, View root, Object[] bindings) {
        super(localFieldCount, root, 0
            	, (TextView) bindings[1]
            );
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        // Leaves dirtyFlags at 0x1, so hasPendingBindings returns true until the requested rebind
        // runs executeBindings.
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
        // Reads dirtyFlags under the same lock that invalidateAll and executeBindings use when
        // they write it.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, since no observables are tracked with a local field
        // count of 0.
        return false;
    }
}
