/*
 * Binds a LinearLayout-rooted layout holding one message TextView and passes it up to
 * SingleTextBinding4. The constructor maps a two-slot array, tags the root with this binding and
 * marks it dirty. As nothing is bound, rebinds only clear the flag.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmeza.baseui.ResourceIds;

public class SingleTextBinding5 extends SingleTextBinding4  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // This is slot 1. Slot 0 holds the root LinearLayout, so mapBindings is asked for 2.
        viewsWithIds.put(ResourceIds.textMessage, 1);
    }
    // views
    private final LinearLayout rootLayout;

    // long used to indicate dirty state.
    private long dirtyFlags = -1L;

    public SingleTextBinding5(DataBindingComponent localFieldCount, View root) {
        this(localFieldCount, root, ViewDataBinding.mapBindings(localFieldCount, root, 2, includes, viewsWithIds));
    }
    private SingleTextBinding5(DataBindingComponent localFieldCount, View root, Object[] bindings) {
        super(localFieldCount, root, 0
            	, (TextView) bindings[1]
            );
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        // Moves dirtyFlags from -1 to 0x1 and schedules executeBindings through requestRebind.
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
            // Nonzero means pending. In this class only invalidateAll sets the flag, and only
            // executeBindings clears it.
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
        // With a local field count of 0 there are no observables, so no change triggers a rebind.
        return false;
    }
}
