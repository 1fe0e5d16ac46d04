/*
 * Binds a LinearLayout-rooted layout with an AppCompatImageView and two TextViews, passing them up
 * to IconTextBinding2. Construction maps the tree once, clears the root tag, registers the binding
 * on the root and marks it dirty. Later rebinds only reset the flag.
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

public class ImageTextPairBinding extends IconTextBinding2  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.imageIcon, 1);
        viewsWithIds.put(ResourceIds.textTitle, 2);
        // Three ids plus slot 0 for the root give the array length of 4 passed to mapBindings
        // below.
        viewsWithIds.put(ResourceIds.textValue, 3);
    }
    // views
    private final LinearLayout rootLayout;

    // long used to indicate dirty state.
    private long dirtyFlags = -1L;

    public ImageTextPairBinding(DataBindingComponent localFieldCount, View root) {
        this(localFieldCount, root, ViewDataBinding.mapBindings(localFieldCount, root, 4, includes, viewsWithIds));
    }
    private ImageTextPairBinding(DataBindingComponent localFieldCount, View root, Object[] bindings) {
        // Arguments follow slot order 1, 2, 3: imageIcon, textTitle, then textValue. The casts
        // throw ClassCastException if the layout's views have other types.
        super(localFieldCount, root, 0
            	, (AppCompatImageView) bindings[1]
            	, (TextView) bindings[2]
            	, (TextView) bindings[3]
            );
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the initial -1, so after construction a single bit marks the whole
                // binding as dirty.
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
