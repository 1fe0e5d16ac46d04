/*
 * Finds the tag flow and the remark input through ViewDataBinding.mapBindings, keyed by view id,
 * and tags root with this binding. The hooks are empty, so nothing is ever rebound.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;

/** Binds activity_fee_collection_add_called_record: the views its screen uses, found by id. */
public class ActivityFeeCollectionAddCalledRecordBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array mapBindings fills: mTagFlowLayout goes to 1 and
     * mEtRemark to 2, with slot 0 kept for root.
     */
    private static final SparseIntArray IDS = new SparseIntArray();
    static {
        IDS.put(R.id.mTagFlowLayout, 1);
        IDS.put(R.id.mEtRemark, 2);
    }

    public final TagFlowLayout mTagFlowLayout;
    public final EditText mEtRemark;

    public ActivityFeeCollectionAddCalledRecordBinding(DataBindingComponent component, View root) {
        // Three slots and no included layouts; an id that is not found leaves its slot, and so its
        // field, null.
        this(component, root, mapBindings(component, root, 3, null, IDS));
    }

    private ActivityFeeCollectionAddCalledRecordBinding(DataBindingComponent component, View root, Object[] b) {
        super(component, root, 0);
        mTagFlowLayout = (TagFlowLayout) b[1];
        mEtRemark = (EditText) b[2];
        // Lets DataBindingUtil.getBinding(root) return this binding.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
