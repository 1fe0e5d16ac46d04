/*
 * Binds a LinearLayout holding a CommTitleLayout title bar and a FrameLayout container, both
 * handed to the TitleContainerBinding base. mapBindings fills three slots: the root at 0, the
 * title bar at 1 and the frame at 2. Nothing is observed or written; each pass only clears the
 * dirty flag that invalidateAll sets.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommTitleLayout;

public class TitleFrameBinding extends TitleContainerBinding {

    // region field

    // linear layout
    private final LinearLayout mRoot;
    private long mDirtyFlags;
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // View id to slot: these two entries decide which views reach the base as title bar and
        // container.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(2131297282, 1);
        sViewsWithIds.put(2131297362, 2);
    }
    // endregion field
    // region method
    public TitleFrameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }
    private TitleFrameBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        super(bindingComponent, root, 0
                , (CommTitleLayout) bindings[1]
                , (FrameLayout) bindings[2]
        );
        this.mDirtyFlags = -1;
        // linear layout
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The base gets 0 observable slots, so no field change ever needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // endregion method

    // region bind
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
    // endregion bind
}
