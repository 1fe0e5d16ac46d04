/*
 * Binds a layout that has a header text and two detail rows, each a layout plus a text, and passes
 * the five views to HeaderBindingBase. Unlike its sibling bindings, it has one computed effect.
 * Each executeBindings pass that follows invalidateAll calls ViewUtilsKt.setViewEnabled with the
 * header and true. The constructor maps the views, clears the tags, registers on the root and
 * invalidates, so that call happens on the first rebind.
 */
package com.taltatix.quality_internal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.helper.ViewUtilsKt;
import com.taltatix.quality_internal.ViewResIds;

public class DetailContentBinding extends HeaderBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id is mapped to slot 1, because the header text reaches that slot through its binding tag
     * rather than through this map.
     */
    private static final SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewResIds.detailSecondLayout, 2);
        sViewsWithIds.put(ViewResIds.detailSecondText, 3);
        sViewsWithIds.put(ViewResIds.detailFirstLayout, 4);
        sViewsWithIds.put(ViewResIds.detailFirstText, 5);
    }

    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public DetailContentBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, the tagged header at 1, and four id-mapped views at 2 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DetailContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // The header was found by its tag, so that tag is cleared once the view is captured, as is
        // done for the root below.
        this.headerText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside the lock, then works from the copy outside it. An
        // invalidateAll arriving in the meantime therefore sets a fresh bit and causes another
        // pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 is the only flag ever set, and only invalidateAll sets it; when it is clear,
        // nothing is applied.
        if ((dirtyFlags & 0x1L) != 0) {

                ViewUtilsKt.setViewEnabled(this.headerText, true);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
