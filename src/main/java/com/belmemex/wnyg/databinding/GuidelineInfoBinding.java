/*
 * Binds a static info layout of labels and values placed against a Guideline to the fields of
 * GuidelineTextBinding; there are no data expressions. The public constructor scans twelve slots,
 * and the private one casts slots 1 to 11 to their types and passes them in the superclass's
 * order. Slot 0, the root ConstraintLayout, is kept only so its tag can be cleared.
 * executeBindings just resets the dirty word, so after construction the only work left is
 * bookkeeping for hasPendingBindings.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;

public class GuidelineInfoBinding extends GuidelineTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled in the static block below, mapping each of the eleven id-only views to its slot; slot
     * 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;
    /**
     * -1 marks a pending first pass; invalidateAll sets 0x1 and executeBindings resets it to zero.
     */
    private long mDirtyFlags = -1L;

    public GuidelineInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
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
        // Slot numbers follow the layout's id order, not the order the superclass constructor
        // expects.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.tv_code, 2);
        sViewsWithIds.put(R.id.tv_process_value, 3);
        sViewsWithIds.put(R.id.process_label, 4);
        sViewsWithIds.put(R.id.tv_process, 5);
        sViewsWithIds.put(R.id.date_label, 6);
        sViewsWithIds.put(R.id.tv_date, 7);
        sViewsWithIds.put(R.id.result_label, 8);
        sViewsWithIds.put(R.id.tv_result, 9);
        sViewsWithIds.put(R.id.state_label, 10);
        sViewsWithIds.put(R.id.tv_state, 11);
    }

    private GuidelineInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order. For example, slot 10 (the state label) comes
        // second and slot 3 (the process value) comes last, so a new view needs both an entry in
        // the static map and a position that matches the superclass parameter.
        super(bindingComponent, root, 0
            , (Guideline) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules a pass whose only effect is to reset the flags to zero.
        invalidateAll();
    }

}
