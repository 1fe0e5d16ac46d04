/*
 * Binds a LinearLayout-rooted layout with label and detail TextViews, passing the root and both
 * texts to TwoTextBinding2. The root is handed up rather than kept in a field here, and after
 * construction only dirtyFlags changes.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmeza.baseui.ResourceIds;

public class TextPairBinding extends TwoTextBinding2  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.textLabel, 1);
        // These are slots 1 and 2. Slot 0 is the root, so the count below is 3.
        viewsWithIds.put(ResourceIds.textDetail, 2);
    }

    // long used to indicate dirty state.
    private long dirtyFlags = -1L;

    public TextPairBinding(DataBindingComponent localFieldCount, View root) {
        this(localFieldCount, root, ViewDataBinding.mapBindings(localFieldCount, root, 3, includes, viewsWithIds));
    }
    private TextPairBinding(DataBindingComponent localFieldCount, View root, Object[] bindings) {
        // Slot order is kept: the root first, then textLabel, then textDetail.
        super(localFieldCount, root, 0
            	, (LinearLayout) bindings[0]
            	, (TextView) bindings[1]
            	, (TextView) bindings[2]
            );
        // The root's tag is cleared through the inherited rowLayout field, since this class keeps
        // no root field of its own.
        this.rowLayout.setTag(null);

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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only rebind work is clearing the flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
