/*
 * Binds a form layout with ten view slots to the typed fields of DetailBaseBinding, and it has no
 * data expressions to evaluate. The public constructor has the data binding library scan the root
 * into an array of slots. The private constructor casts each slot to its view type and passes them
 * up in the superclass's parameter order. A single dirty word then records whether a bind pass is
 * pending, and executeBindings only clears it.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;

public class ApplyFormBinding extends DetailBaseBinding {
    /**
     * Null because the layout pulls in no included layouts, so mapBindings has nothing extra to
     * expand.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, with every bit set, so the first pass counts as pending; zero means nothing is
     * left to do.
     */
    private long mDirtyFlags = -1L;

    public ApplyFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing observable is registered, so no field change can ever
        // trigger a rebind.
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array; slot 0 is taken by the row
        // passed third to the superclass, so numbering here starts at 1.
        sViewsWithIds.put(R.id.row_desc, 1);
        sViewsWithIds.put(R.id.dialog_layout_apply_print, 2);
        sViewsWithIds.put(R.id.ll_house_detail_apply_title, 3);
        sViewsWithIds.put(R.id.dialog_layout_apply_submit, 4);
        sViewsWithIds.put(R.id.tv_dialog_title, 5);
        sViewsWithIds.put(R.id.et_dialog_apply_reason, 6);
        sViewsWithIds.put(R.id.dialog_apply_cancel, 7);
        sViewsWithIds.put(R.id.dialog_apply_submit, 8);
        sViewsWithIds.put(R.id.tv_apply_status, 9);
    }

    private ApplyFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        // Clears the binding tag on the slot-0 row so it is not left marked as an unprocessed
        // tagged view; invalidateAll then schedules the first pass.
        this.row2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
