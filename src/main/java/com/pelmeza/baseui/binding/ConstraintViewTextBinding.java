/*
 * Binds a layout whose ConstraintLayout root is itself exposed as contentLayout, together with a
 * heading TextView and an anchor View. Unlike its sibling bindings it does work on rebind: after a
 * full invalidation it calls ViewUtilsKt.setViewEnabled(contentLayout, true).
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.helper.ViewUtilsKt;
import com.pelmeza.baseui.ResourceIds;

public class ConstraintViewTextBinding extends ConstraintViewTextBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.textHeading, 1);
        viewsWithIds.put(ResourceIds.viewAnchor, 2);
    }

    // long used to indicate dirty state.
    private long dirtyFlags = -1L;

    public ConstraintViewTextBinding(DataBindingComponent localFieldCount, View root) {
        // Three slots: slot 0 is the root, slot 1 is textHeading and slot 2 is viewAnchor. The
        // super call wires titleText and anchorView from slots 1 and 2.
        this(localFieldCount, root, ViewDataBinding.mapBindings(localFieldCount, root, 3, includes, viewsWithIds));
    }
    private ConstraintViewTextBinding(DataBindingComponent localFieldCount, View root, Object[] bindings) {
        super(localFieldCount, root, 0
            	, (View) bindings[2]
            	, (TextView) bindings[1]
            	, (ConstraintLayout) bindings[0]
            );
        // This class has no separate root field, so the root's tag is cleared through
        // contentLayout.
        this.contentLayout.setTag(null);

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
        // Copies and zeroes the flags under the lock, then acts on the copy outside it. An
        // invalidateAll that arrives in the meantime sets a fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // applies the layout's binding adapter once after a full invalidation
        if ((dirtyFlags & 0x1L) != 0) {
            ViewUtilsKt.setViewEnabled(this.contentLayout, true);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
