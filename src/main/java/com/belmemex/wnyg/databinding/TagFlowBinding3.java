/*
 * Maps a LinearLayout with eleven children, all found by resource id, into the slots
 * TagFlowBinding2 expects, two of them TagFlowLayout views. No variables are bound: invalidateAll
 * sets bit 0, executeBindings only clears the flags, and hasPendingBindings reports whether a pass
 * is still owed.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TagFlowBinding3 extends TagFlowBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each child from slot 1 to 11 is located by id; none of them relies on a tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tag_flow, 1);
        sViewsWithIds.put(R.id.device_tag_flow, 2);
        sViewsWithIds.put(R.id.outside_tag_flow, 3);
        sViewsWithIds.put(R.id.operation_tag_flow, 4);
        sViewsWithIds.put(R.id.network_items, 5);
        sViewsWithIds.put(R.id.management_items, 6);
        sViewsWithIds.put(R.id.emergency_dispatch, 7);
        sViewsWithIds.put(R.id.task_flow, 8);
        sViewsWithIds.put(R.id.alarm_flow, 9);
        sViewsWithIds.put(R.id.reward_tag_flow, 10);
        sViewsWithIds.put(R.id.tag_clear, 11);
    }
    // views
    private final LinearLayout mRootView;
    private long mDirtyFlags = -1L;

    public TagFlowBinding3(DataBindingComponent bindingComponent, View view) {
        // There are twelve slots: the root at 0 and indices 1 to 11.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private TagFlowBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types in the layout. For example, slots 2 and 4 are cast
        // to TagFlowLayout, while the other children are TextView or LinearLayout.
        super(bindingComponent, root, 0
                , (TextView) bindings[11]
                , (LinearLayout) bindings[7]
                , (TagFlowLayout) bindings[2]
                , (TagFlowLayout) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[10]
        );
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no values to write, so a pass only resets the flags.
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
            // Bit 0 is the only bit in use; it keeps hasPendingBindings true until executeBindings
            // runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
