/*
 * Binds the inspection record's defect entry, problem-type, tag, remark and document views by id,
 * extending ViewDataBinding directly with no variables. It can wrap an existing root through its
 * constructor, or inflate layout_other_inspection itself through the static inflate, which passes
 * no binding component. The constructor resolves seventeen views in order, and the overrides
 * report nothing pending and do no binding work.
 */
package com.belmemex.wnyg.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belmemex.wnyg.R;
import com.taltatix.baseui.widget.WorkOrderApplyInputWidget;
import com.zhy.view.flowlayout.TagFlowLayout;

/** Binds layout_other_inspection (the inspection record's defect entry and documents) by view id; no variables. */
public class LayoutOtherInspectionBinding extends ViewDataBinding {
    @NonNull public final View auEngineManageInspectionDefectEntryShow;
    @NonNull public final TextView tvEngineManageDefectEntryName;
    @NonNull public final ImageView ivDefect;
    @NonNull public final ImageView mIvClose;
    @NonNull public final View mLLContainer;
    @NonNull public final View mLLContainerEdit;
    @NonNull public final View tvEngineManageProblemTypeChoose;
    @NonNull public final TextView tvEngineManageProblemType;
    @NonNull public final TagFlowLayout idFlowLength;
    @NonNull public final TextView tipText;
    @NonNull public final WorkOrderApplyInputWidget edtEngineManageDefectDetail;
    @NonNull public final View mLLContainerShow;
    @NonNull public final TextView tvEngineManageProblemTypeLeft;
    @NonNull public final TextView tvEngineManageDefectRemarkTip;
    @NonNull public final TextView mTvQuestionDesc;
    @NonNull public final View mLLDoc;
    @NonNull public final RecyclerView mRvDoc;

    public LayoutOtherInspectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Each assignment casts findViewById's generic result to the field type. A view of another
        // class under one of these ids fails with ClassCastException before the binding exists,
        // while a missing id leaves null in a field marked @NonNull.
        super(bindingComponent, root, 0);
        auEngineManageInspectionDefectEntryShow = root.findViewById(R.id.auEngineManageInspectionDefectEntryShow);
        tvEngineManageDefectEntryName = root.findViewById(R.id.tvEngineManageDefectEntryName);
        ivDefect = root.findViewById(R.id.ivDefect);
        mIvClose = root.findViewById(R.id.mIvClose);
        mLLContainer = root.findViewById(R.id.mLLContainer);
        mLLContainerEdit = root.findViewById(R.id.mLLContainerEdit);
        tvEngineManageProblemTypeChoose = root.findViewById(R.id.tvEngineManageProblemTypeChoose);
        tvEngineManageProblemType = root.findViewById(R.id.tvEngineManageProblemType);
        idFlowLength = root.findViewById(R.id.idFlowLength);
        tipText = root.findViewById(R.id.tipText);
        edtEngineManageDefectDetail = root.findViewById(R.id.edtEngineManageDefectDetail);
        mLLContainerShow = root.findViewById(R.id.mLLContainerShow);
        tvEngineManageProblemTypeLeft = root.findViewById(R.id.tvEngineManageProblemTypeLeft);
        tvEngineManageDefectRemarkTip = root.findViewById(R.id.tvEngineManageDefectRemarkTip);
        mTvQuestionDesc = root.findViewById(R.id.mTvQuestionDesc);
        mLLDoc = root.findViewById(R.id.mLLDoc);
        mRvDoc = root.findViewById(R.id.mRvDoc);
    }

    @NonNull
    public static LayoutOtherInspectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When parent is non-null and attachToParent is true, LayoutInflater.inflate returns
        // parent itself, so parent becomes this binding's root and the lookups search its whole
        // tree. With attachToParent false, parent only supplies layout parameters and the new view
        // is the root. A null parent makes attachToParent ignored.
        return new LayoutOtherInspectionBinding(null, inflater.inflate(R.layout.layout_other_inspection, parent, attachToParent));
    }

    /**
     * With no variables there is nothing to invalidate or execute, and onFieldChange has no
     * observable to handle.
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
