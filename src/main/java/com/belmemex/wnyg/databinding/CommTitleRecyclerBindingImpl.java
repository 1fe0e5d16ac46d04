/*
 * Concrete binding for a layout with a title bar and a list. It finds its views once by id and
 * hands them to the abstract parent. It binds no variables, so executeBindings only clears the
 * dirty flags and onFieldChange never asks for a rebind.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommTitleLayout;

public class CommTitleRecyclerBindingImpl extends AbstractRecyclerPageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for
        // the root, so the seven ids fill slots 1 to 7, which matches the size of 8 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131299211, 1);
        sViewsWithIds.put(2131297282, 2);
        sViewsWithIds.put(2131297138, 3);
        sViewsWithIds.put(2131298340, 4);
        sViewsWithIds.put(2131298077, 5);
        sViewsWithIds.put(2131298360, 6);
        sViewsWithIds.put(2131297794, 7);
    }
    private final ConstraintLayout mRootLayout;

    public CommTitleRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CommTitleRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent constructor's parameter order, not in slot order. For
        // example, bindings[3] goes first as a ConstraintLayout and bindings[1] goes last as a
        // plain View. Local field count 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (CommTitleLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[1]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind. hasPendingBindings reports true
        // until executeBindings clears it.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start value is replaced in the constructor, where invalidateAll sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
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
        // Always false, because no observable fields are registered with a count of 0, so no field
        // change can request a rebind.
        return false;
    }
}
