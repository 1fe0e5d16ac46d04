/*
 * Fills ImageListBinding's six fields from a LinearLayout root. The static table says which array
 * slot each id lands in, mapBindings gathers the views, and the private constructor casts each
 * slot into its field. Nothing is bound to the views, so the dirty-flag methods only track whether
 * a pass is still owed.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeza.baseui.ResourceIds;

public class ImageListBindingImpl extends ImageListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Keys are view ids and values are array slots; slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1 sets all 64 bits, so hasPendingBindings is true from construction until executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(ResourceIds.idSmallU0, 1);
        sViewsWithIds.put(ResourceIds.idSmallR0, 2);
        sViewsWithIds.put(ResourceIds.idX, 3);
        sViewsWithIds.put(ResourceIds.idX0, 4);
        sViewsWithIds.put(ResourceIds.idV, 5);
        sViewsWithIds.put(ResourceIds.idSmallY0, 6);
    }

    public ImageListBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // 7 is the array size, the root plus six mapped ids; adding an entry to sViewsWithIds
        // needs this raised.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private ImageListBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[3], (LinearLayout) bindings[2], (LinearLayout) bindings[1], (RecyclerView) bindings[6], (TextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings has already read the root's tag, so it is cleared here. setRootTag then
        // attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId , Object object, int fieldId) {
        // No observable fields are bound, so no change ever asks for a rebind.
        return false;
    }
}
