/*
 * Binds a LinearLayout-rooted layout with a MaxHeightRecyclerView and three TextViews to the
 * RecyclerTextsBase fields. The constructor maps the tree once into a five-slot array. No
 * expressions follow, so later rebinds only reset dirtyFlags.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.MaxHeightRecyclerView;
import com.pelmeza.baseui.ResourceIds;

public class RecyclerTextsBinding extends RecyclerTextsBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.textCaption, 1);
        viewsWithIds.put(ResourceIds.recyclerView, 2);
        viewsWithIds.put(ResourceIds.textStart, 3);
        // Four ids in slots 1 to 4, plus the root in slot 0, give the length of 5 used below.
        viewsWithIds.put(ResourceIds.textEnd, 4);
    }
    // views
    private final LinearLayout rootLayout;

    // long used to indicate dirty state.
    private long dirtyFlags = -1L;

    public RecyclerTextsBinding(DataBindingComponent localFieldCount, View root) {
        this(localFieldCount, root, ViewDataBinding.mapBindings(localFieldCount, root, 5, includes, viewsWithIds));
    }
    private RecyclerTextsBinding(DataBindingComponent localFieldCount, View root, Object[] bindings) {
        // The base takes slot 2 (recyclerView), then 3 (textStart), 4 (textEnd) and last 1
        // (textCaption), so textThird is the caption.
        super(localFieldCount, root, 0
            	, (MaxHeightRecyclerView) bindings[2]
            	, (TextView) bindings[3]
            	, (TextView) bindings[4]
            	, (TextView) bindings[1]
            );
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        // Replaces the initial -1 with 0x1 and requests a rebind, which leaves hasPendingBindings
        // true until executeBindings clears it.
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
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change is ignored.
        return false;
    }
}
