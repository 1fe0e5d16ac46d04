/*
 * Binds a LinearLayout-rooted layout with an input image, a label, a caption and a
 * WorkOrderApplyInputWidget to the WorkOrderApplyBase fields. The constructor maps a five-slot
 * array once. No expression is bound, so dirtyFlags is the only state that changes later.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.WorkOrderApplyInputWidget;
import com.pelmeza.baseui.ResourceIds;

public class WorkOrderApplyBinding extends WorkOrderApplyBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.textCaption, 1);
        viewsWithIds.put(ResourceIds.inputWidget, 2);
        viewsWithIds.put(ResourceIds.textInputLabel, 3);
        // Four ids in slots 1 to 4, plus the root in slot 0, make the count of 5 below.
        viewsWithIds.put(ResourceIds.imageInput, 4);
    }
    // views
    private final LinearLayout rootLayout;

    // long used to indicate dirty state.
    private long dirtyFlags = -1L;

    public WorkOrderApplyBinding(DataBindingComponent localFieldCount, View root) {
        this(localFieldCount, root, ViewDataBinding.mapBindings(localFieldCount, root, 5, includes, viewsWithIds));
    }
    private WorkOrderApplyBinding(DataBindingComponent localFieldCount, View root, Object[] bindings) {
        // The order differs from the slots: imageView gets 4 (imageInput), textFirst gets 3
        // (textInputLabel), textSecond gets 1 (textCaption) and inputWidget gets 2.
        super(localFieldCount, root, 0
            	, (ImageView) bindings[4]
            	, (TextView) bindings[3]
            	, (TextView) bindings[1]
            	, (WorkOrderApplyInputWidget) bindings[2]
            );
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        // This is the last step, so the views are stored and the root tagged before dirtyFlags
        // becomes 0x1 and a rebind is requested.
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
            // The rebind has nothing to apply, so clearing the flag is all it does.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
