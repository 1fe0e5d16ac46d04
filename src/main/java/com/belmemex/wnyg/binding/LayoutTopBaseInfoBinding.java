/*
 * Holds direct references to the views of the inspection record's head, so callers can fill them
 * without searching the tree again. The constructor resolves every field once by id from root, and
 * the static inflate builds the layout and hands it to that constructor. Each ViewDataBinding hook
 * is a no-op, so executePendingBindings does nothing and the caller sets all text through the
 * fields.
 */
package com.belmemex.wnyg.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.belmemex.wnyg.R;
import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;

/** Binds layout_top_base_info (the inspection record's head) by view id; no variables. */
public class LayoutTopBaseInfoBinding extends ViewDataBinding {
    @NonNull public final TextView tvEngineManageDetailName;
    /**
     * The three m-prefixed containers are typed as plain View, so any view class in the layout
     * fits them without a cast.
     */
    @NonNull public final View mLLInspectionTaskInfo;
    @NonNull public final View mLLRecordInfo;
    @NonNull public final View mLLInspectionDate;
    @NonNull public final CommLeftAndRightTextLayout tvEngineManageInspectionTaskTime;
    @NonNull public final CommLeftAndRightTextLayout tvEngineManageInspectionTaskPeople;
    @NonNull public final CommLeftAndRightTextLayout tvEngineManageInspectionStandard;
    @NonNull public final CommLeftAndRightTextLayout tvEngineManageCheckTaskName;
    @NonNull public final CommLeftAndRightTextLayout tvEngineManageCheckBuilding;
    @NonNull public final CommLeftAndRightTextLayout tvEngineManageCheckPeople;
    @NonNull public final CommLeftAndRightTextLayout tvEngineManageCheckTaskScore;
    @NonNull public final CommLeftAndRightTextLayout tvEngineManageCheckTaskLastTime;

    public LayoutTopBaseInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 declares no observed fields, so the framework never reports a field change and
        // onFieldChange can always return false.
        super(bindingComponent, root, 0);
        tvEngineManageDetailName = root.findViewById(R.id.tvEngineManageDetailName);
        mLLInspectionTaskInfo = root.findViewById(R.id.mLLInspectionTaskInfo);
        mLLRecordInfo = root.findViewById(R.id.mLLRecordInfo);
        mLLInspectionDate = root.findViewById(R.id.mLLInspectionDate);
        tvEngineManageInspectionTaskTime = root.findViewById(R.id.tvEngineManageInspectionTaskTime);
        tvEngineManageInspectionTaskPeople = root.findViewById(R.id.tvEngineManageInspectionTaskPeople);
        tvEngineManageInspectionStandard = root.findViewById(R.id.tvEngineManageInspectionStandard);
        tvEngineManageCheckTaskName = root.findViewById(R.id.tvEngineManageCheckTaskName);
        tvEngineManageCheckBuilding = root.findViewById(R.id.tvEngineManageCheckBuilding);
        tvEngineManageCheckPeople = root.findViewById(R.id.tvEngineManageCheckPeople);
        tvEngineManageCheckTaskScore = root.findViewById(R.id.tvEngineManageCheckTaskScore);
        tvEngineManageCheckTaskLastTime = root.findViewById(R.id.tvEngineManageCheckTaskLastTime);
    }

    @NonNull
    public static LayoutTopBaseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The component is passed as null. When attachToParent is true, LayoutInflater.inflate
        // returns parent rather than the new layout, so parent becomes the binding's root and the
        // lookups search parent's whole tree.
        return new LayoutTopBaseInfoBinding(null, inflater.inflate(R.layout.layout_top_base_info, parent, attachToParent));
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
