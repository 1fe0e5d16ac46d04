/*
 * Binds a ConstraintLayout-rooted layout with two TextViews to the TextPairBase fields. The views
 * are mapped once in the constructor, and afterwards the binding only tracks a dirty flag, since
 * no values or observables are bound.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmeza.baseui.ResourceIds;

public class ConstraintTextPairBinding extends TextPairBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.textTitle, 1);
        viewsWithIds.put(ResourceIds.textSubtitle, 2);
    }
    // views
    private final ConstraintLayout rootLayout;

    // long used to indicate dirty state.
    private long dirtyFlags = -1L;

    public ConstraintTextPairBinding(DataBindingComponent localFieldCount, View root) {
        // Three slots: slot 0 for the root ConstraintLayout, and slots 1 and 2 for textTitle and
        // textSubtitle from viewsWithIds.
        this(localFieldCount, root, ViewDataBinding.mapBindings(localFieldCount, root, 3, includes, viewsWithIds));
    }
    private ConstraintTextPairBinding(DataBindingComponent localFieldCount, View root, Object[] bindings) {
        // The order is swapped against the slot numbers: textFirst gets slot 2 (textSubtitle) and
        // textSecond gets slot 1 (textTitle).
        super(localFieldCount, root, 0
            	, (TextView) bindings[2]
            	, (TextView) bindings[1]
            );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        // Leaves dirtyFlags at 0x1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings clears it.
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
        // With a local field count of 0 no observable fields are registered, so this never asks
        // for a rebind.
        return false;
    }
}
