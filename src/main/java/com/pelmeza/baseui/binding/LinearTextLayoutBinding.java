/*
 * Binds a LinearLayout-rooted layout with one heading TextView to the LinearTextBase field. Views
 * are mapped once in the constructor, and because nothing is bound, the binding's only runtime
 * state is dirtyFlags.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmeza.baseui.ResourceIds;

public class LinearTextLayoutBinding extends LinearTextBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // This is slot 1 in the mapBindings array. Slot 0 is the root, which is why the count
        // below is 2.
        viewsWithIds.put(ResourceIds.textHeading, 1);
    }
    // views
    private final LinearLayout rootLayout;

    // long used to indicate dirty state.
    private long dirtyFlags = -1L;

    public LinearTextLayoutBinding(DataBindingComponent localFieldCount, View root) {
        this(localFieldCount, root, ViewDataBinding.mapBindings(localFieldCount, root, 2, includes, viewsWithIds));
    }
    private LinearTextLayoutBinding(DataBindingComponent localFieldCount, View root, Object[] bindings) {
        super(localFieldCount, root, 0
            	, (TextView) bindings[1]
            );
        rootLayout = (LinearLayout) bindings[0];
        // The root's plain tag is cleared, and setRootTag then stores this binding on root for
        // later lookup.
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. After construction, 0x1 is the only bit
                // that is ever set.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Clears the flag without touching any view, which ends the pending state that
            // invalidateAll began.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
