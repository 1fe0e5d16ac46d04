package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import com.belmemex.wnyg.R;

/**
 * A layout with no variables. It has eight slots: 0 is the root and 1–7 are looked up by id.
 * Nothing is bound by value.
 */
public class LeftRightRowsBinding extends CommRowsBinding {

    private static final j_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1–7 must stay unique and below the count of 8 passed to C.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_contract_period, 1);
        sViewsWithIds.put(R.id.tip, 2);
        sViewsWithIds.put(R.id.item_contract_name, 3);
        sViewsWithIds.put(R.id.item_contract_phone, 4);
        sViewsWithIds.put(R.id.item_contract_id, 5);
        sViewsWithIds.put(R.id.item_contract_addr, 6);
        sViewsWithIds.put(R.id.item_contract_email, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LeftRightRowsBinding(@Nullable d_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.C(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LeftRightRowsBinding(d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[4]
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[5]
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[7]
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        M(root);
        z();
    }

    /**
     * 0x1 is the only flag and marks a pending pass.
     */
    @Override
    public void z() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        H();
    }

    @Override
    public boolean x() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No observed fields, so no change is ever reported.
     */
    @Override
    protected boolean D(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no values to bind. A pass only clears the flags, after which x() returns false.
     */
    @Override
    protected void p() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
