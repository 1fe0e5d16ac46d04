/*
 * Binds a reason form's two tag groups and its remark box through the data binding library's id
 * table rather than direct lookups. The public constructor has mapBindings walk the root once and
 * place each listed view into an array slot. The private constructor then casts those slots into
 * the final fields.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;

/** Binds fee_collection_mark_reason: the views its screen uses, found by id. */
public class FeeCollectionMarkReasonBinding extends ViewDataBinding {

    private static final SparseIntArray IDS = new SparseIntArray();
    static {
        IDS.put(R.id.taskSecondClassificationRl, 1);
        IDS.put(R.id.taskSecondStageDesRl, 2);
        IDS.put(R.id.mEtRemark, 3);
    }

    public final TagFlowLayout taskSecondClassificationRl;
    public final TagFlowLayout taskSecondStageDesRl;
    public final EditText mEtRemark;

    public FeeCollectionMarkReasonBinding(DataBindingComponent component, View root) {
        // Size 4 leaves slot 0 outside IDS and slots 1 to 3 for its views. For example, mEtRemark
        // maps to 3 and lands in b[3]. An id absent from the layout leaves its slot null.
        this(component, root, mapBindings(component, root, 4, null, IDS));
    }

    private FeeCollectionMarkReasonBinding(DataBindingComponent component, View root, Object[] b) {
        super(component, root, 0);
        taskSecondClassificationRl = (TagFlowLayout) b[1];
        taskSecondStageDesRl = (TagFlowLayout) b[2];
        mEtRemark = (EditText) b[3];
        setRootTag(root);
    }

    /**
     * With no variables to track, invalidation, change callbacks and the binding pass have nothing
     * to do, and hasPendingBindings always reports false.
     */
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
