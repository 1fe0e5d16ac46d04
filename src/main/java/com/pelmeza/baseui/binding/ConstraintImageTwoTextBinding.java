/*
 * Binds a ConstraintLayout-rooted layout holding one ImageView and two TextViews to the
 * ImageTwoTextBase fields. The public constructor maps the view tree into an array that the
 * private one unpacks. No expression is bound afterwards, so a rebind only clears dirtyFlags.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmeza.baseui.ResourceIds;

public class ConstraintImageTwoTextBinding extends ImageTwoTextBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Values are array slots from mapBindings. Slot 0 is read as the root, so three ids need
        // an array of 4.
        viewsWithIds.put(ResourceIds.imageStart, 1);
        viewsWithIds.put(ResourceIds.textCaption, 2);
        viewsWithIds.put(ResourceIds.textSummary, 3);
    }
    // views
    private final ConstraintLayout rootLayout;

    // long used to indicate dirty state.
    private long dirtyFlags = -1L;

    public ConstraintImageTwoTextBinding(DataBindingComponent localFieldCount, View root) {
        this(localFieldCount, root, ViewDataBinding.mapBindings(localFieldCount, root, 4, includes, viewsWithIds));
    }
    private ConstraintImageTwoTextBinding(DataBindingComponent localFieldCount, View root, Object[] bindings) {
        // These do not follow the map's order: firstText takes slot 3 (textSummary) and secondText
        // takes slot 2 (textCaption).
        super(localFieldCount, root, 0
            	, (ImageView) bindings[1]
            	, (TextView) bindings[3]
            	, (TextView) bindings[2]
            );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // dirtyFlags is read and written only under this object's monitor, and requestRebind runs
        // after the lock is released.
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
        return false;
    }
}
