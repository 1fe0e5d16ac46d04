/*
 * Builds ImageTextBinding from a LinearLayout root by mapping three ids to slots 1 to 3 and
 * casting each slot to its field. No data is bound, so updates only clear a pending flag.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmeza.baseui.ResourceIds;

public class ImageTextBindingImpl extends ImageTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * All bits start set, so the binding reports pending work until executeBindings first runs;
     * invalidateAll then sets only bit 0.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(ResourceIds.idW, 1);
        sViewsWithIds.put(ResourceIds.idSmallC1, 2);
        sViewsWithIds.put(ResourceIds.idSmallO1, 3);
    }

    public ImageTextBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // 4 slots: the root at 0 and the three ids from the static table.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, sIncludes, sViewsWithIds));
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
            // Any nonzero flag means a pass is still due.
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
        // Runs outside the lock and asks for executeBindings to run later rather than binding
        // here.
        requestRebind();
    }

    private ImageTextBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (AppCompatImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId , Object object, int fieldId) {
        return false;
    }
}
