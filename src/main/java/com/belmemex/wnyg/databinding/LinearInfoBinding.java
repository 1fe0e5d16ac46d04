/*
 * Binds a two-column info layout to the fields of TwoColumnBinding: two LinearLayouts plus two
 * label and two value texts, with no data expressions. Seven slots are scanned. Slot 0, the root
 * LinearLayout, is kept only so its tag can be cleared, and slots 1 to 6 are cast and passed up.
 * Dirty tracking follows the same pattern throughout: -1 at start, 0x1 after invalidateAll, zero
 * after executeBindings.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;

public class LinearInfoBinding extends TwoColumnBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;
    /**
     * Nonzero means a pass is pending; it is only ever -1, 0x1 or zero.
     */
    private long mDirtyFlags = -1L;

    public LinearInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow the id order listed here, while the superclass receives the views in a
        // different order.
        sViewsWithIds.put(R.id.left_top, 1);
        sViewsWithIds.put(R.id.label_one, 2);
        sViewsWithIds.put(R.id.label_two, 3);
        sViewsWithIds.put(R.id.right_top, 4);
        sViewsWithIds.put(R.id.value_one, 5);
        sViewsWithIds.put(R.id.value_two, 6);
    }

    private LinearInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 4 (right_top) is passed first and slot 1 (left_top) second, and label
        // two precedes label one.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
