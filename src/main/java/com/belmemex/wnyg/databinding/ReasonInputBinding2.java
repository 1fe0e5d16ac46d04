/*
 * Maps a ConstraintLayout and eleven child views, all found by resource id, into the slots
 * ReasonInputBinding expects, and binds no data. The dirty flags only record whether a pass is
 * owed: invalidateAll sets bit 0 and requests a rebind, executeBindings clears the flags, and
 * hasPendingBindings reports whether any bit remains set.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CheckInputReasonWithCountLayout;
import com.belmemex.wnyg.R;

public class ReasonInputBinding2 extends ReasonInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every child slot from 1 to 11 is listed, so no view in this layout is found through a tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.visual_top_divider, 1);
        sViewsWithIds.put(R.id.visual_label_text, 2);
        sViewsWithIds.put(R.id.item_list, 3);
        sViewsWithIds.put(R.id.input_edit, 4);
        sViewsWithIds.put(R.id.count_text, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.reason_layout, 7);
        sViewsWithIds.put(R.id.image_list, 8);
        sViewsWithIds.put(R.id.second_divider, 9);
        sViewsWithIds.put(R.id.visual_tip_text, 10);
        sViewsWithIds.put(R.id.visual_do_not_have_text, 11);
    }
    // views
    private final ConstraintLayout mRootView;
    private long mDirtyFlags = -1L;

    public ReasonInputBinding2(DataBindingComponent bindingComponent, View view) {
        // There are twelve slots: the root at 0 plus indices 1 to 11.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private ReasonInputBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the superclass arguments differs from the slot order, so each cast has to
        // match both the id table and the parameter's type.
        super(bindingComponent, root, 0
                , (CheckInputReasonWithCountLayout) bindings[7]
                , (EditText) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (View) bindings[8]
                , (View) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor calls this once, so one empty pass is always scheduled after
            // construction.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
