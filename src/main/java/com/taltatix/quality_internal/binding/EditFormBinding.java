/*
 * Finds the four views of the edit form layout by id, passes them to EditFormBaseBinding, and
 * joins the rebind cycle with nothing to bind. Construction maps the views, clears the root tag,
 * stores the binding on the root and invalidates, so one empty executeBindings pass follows.
 */
package com.taltatix.quality_internal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.taltatix.quality_internal.ViewResIds;

public class EditFormBinding extends EditFormBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        // The casts below decide where each slot ends up: slot 1 becomes unitView, 2 becomes
        // mEtRemark, 3 becomes mTvCancel and 4 becomes mTvConfirm.
        sViewsWithIds.put(ViewResIds.unitText, 1);
        sViewsWithIds.put(ViewResIds.inputEdit, 2);
        sViewsWithIds.put(ViewResIds.labelText, 3);
        sViewsWithIds.put(ViewResIds.itemText, 4);
    }

    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public EditFormBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root and four views. If an id is absent from the inflated layout, its
        // slot stays null and the matching field holds null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EditFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // Slot 0 must be a LinearLayout, or this cast throws during construction.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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

    /**
     * Sets the only flag bit and asks ViewDataBinding to schedule executeBindings;
     * hasPendingBindings reports true until that pass clears the bit.
     */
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
