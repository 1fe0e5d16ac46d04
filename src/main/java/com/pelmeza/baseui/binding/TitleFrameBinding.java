/*
 * Binds a LinearLayout-rooted layout with a CommTitleLayout and a FrameLayout to the
 * TitleFrameBase fields. Mapping happens once in the constructor. Nothing is bound afterwards, so
 * rebinds only clear dirtyFlags.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommTitleLayout;
import com.pelmeza.baseui.ResourceIds;

public class TitleFrameBinding extends TitleFrameBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.titleLayout, 1);
        // These are slots 1 and 2. With slot 0 for the root, mapBindings gets a count of 3.
        viewsWithIds.put(ResourceIds.contentFrame, 2);
    }
    // views
    private final LinearLayout rootLayout;

    // long used to indicate dirty state.
    private long dirtyFlags = -1L;

    public TitleFrameBinding(DataBindingComponent localFieldCount, View root) {
        this(localFieldCount, root, ViewDataBinding.mapBindings(localFieldCount, root, 3, includes, viewsWithIds));
    }
    private TitleFrameBinding(DataBindingComponent localFieldCount, View root, Object[] bindings) {
        // The casts throw ClassCastException if the views with these ids have other types.
        super(localFieldCount, root, 0
            	, (CommTitleLayout) bindings[1]
            	, (FrameLayout) bindings[2]
            );
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding dirty with 0x1 and requests a rebind, which resets the flag to 0.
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
            // Reads under the same lock that invalidateAll and executeBindings use.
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
        // No fields are observed, so changes never trigger a rebind.
        return false;
    }
}
