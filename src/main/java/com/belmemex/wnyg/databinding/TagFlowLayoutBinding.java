/*
 * Links a ConstraintLayout holding a TagFlowLayout and a TextView to its binding superclass,
 * without binding data. mapBindings fills three slots: the root at 0, the TextView at 1 and the
 * TagFlowLayout at 2, the last two found by id. The constructor passes these to the superclass
 * with their types. invalidateAll sets the dirty flag and executeBindings clears it, and nothing
 * is ever written to the views.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zhy.view.flowlayout.TagFlowLayout;

public class TagFlowLayoutBinding extends AbstractTagFlowBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298320, 1);
        sViewsWithIds.put(2131296755, 2);
    }
    // views
    private final ConstraintLayout rootLayout;
    // determine update view
    private long mDirtyFlags = -1L;

    public TagFlowLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TagFlowLayoutBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Each cast must match the view mapped to that slot: slot 2 is the TagFlowLayout and slot
        // 1 is the TextView. A wrong index fails with ClassCastException when the binding is
        // built.
        super(bindingComponent, root, 0
            , (TagFlowLayout) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so there is no case to handle. Every change report
        // returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
