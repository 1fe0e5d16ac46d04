/*
 * Binds a LinearLayout-rooted layout with a title TextView and an end ImageView to the
 * ImageTextBase fields. The constructor maps the views once. No expressions are bound, so the
 * dirty flag is the only state that changes afterwards.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmeza.baseui.ResourceIds;

public class ImageTextBinding2 extends ImageTextBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slot numbers index the mapBindings array, and slot 0 is kept for the root LinearLayout.
        viewsWithIds.put(ResourceIds.textTitle, 1);
        viewsWithIds.put(ResourceIds.imageEnd, 2);
    }
    // views
    private final LinearLayout rootLayout;

    // long used to indicate dirty state.
    private long dirtyFlags = -1L;

    public ImageTextBinding2(DataBindingComponent localFieldCount, View root) {
        this(localFieldCount, root, ViewDataBinding.mapBindings(localFieldCount, root, 3, includes, viewsWithIds));
    }
    private ImageTextBinding2(DataBindingComponent localFieldCount, View root, Object[] bindings) {
        // imageView takes slot 2 (imageEnd) and titleText takes slot 1 (textTitle).
        super(localFieldCount, root, 0
            	, (ImageView) bindings[2]
            	, (TextView) bindings[1]
            );
        rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on the root view.
        rootLayout.setTag(null);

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
        // Only clears dirtyFlags. With no bound values there is nothing to apply, so each
        // requested rebind just ends the pending state.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
