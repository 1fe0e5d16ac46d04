/*
 * Binds an engineering task's info block by plain id lookups on an existing root, extending
 * ViewDataBinding directly with no variables. The constructor passes the component and root to the
 * superclass with zero observed fields, then resolves the twelve views. The four overrides report
 * nothing pending and do no binding work.
 */
package com.belmemex.wnyg.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;
import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;

/** Binds layout_engineer_task_info (an engineering task's info block) by view id; no variables. */
public class LayoutEngineerTaskInfoBinding extends ViewDataBinding {
    /**
     * The root must contain each of these ids. findViewById returns null otherwise, and the
     * annotation does not check it.
     */
    @NonNull public final TextView mTvName;
    @NonNull public final View mLLInspectionTaskInfo;
    @NonNull public final View mLLRecordInfo;
    @NonNull public final View mLLInspectionDate;
    @NonNull public final CommLeftAndRightTextLayout mTvDeadline;
    @NonNull public final CommLeftAndRightTextLayout mTvPersonText;
    @NonNull public final CommLeftAndRightTextLayout mTvContent;
    @NonNull public final CommLeftAndRightTextLayout mTvProject;
    @NonNull public final CommLeftAndRightTextLayout mTvSpot;
    @NonNull public final CommLeftAndRightTextLayout mTvMaintenance;
    @NonNull public final CommLeftAndRightTextLayout mTvManHour;
    @NonNull public final CommLeftAndRightTextLayout mTvUpdateTime;

    public LayoutEngineerTaskInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A local field count of zero registers no observables, which is why onFieldChange can
        // simply return false.
        super(bindingComponent, root, 0);
        mTvName = root.findViewById(R.id.mTvName);
        mLLInspectionTaskInfo = root.findViewById(R.id.mLLInspectionTaskInfo);
        mLLRecordInfo = root.findViewById(R.id.mLLRecordInfo);
        mLLInspectionDate = root.findViewById(R.id.mLLInspectionDate);
        mTvDeadline = root.findViewById(R.id.mTvDeadline);
        mTvPersonText = root.findViewById(R.id.mTvPersonText);
        mTvContent = root.findViewById(R.id.mTvContent);
        mTvProject = root.findViewById(R.id.mTvProject);
        mTvSpot = root.findViewById(R.id.mTvSpot);
        mTvMaintenance = root.findViewById(R.id.mTvMaintenance);
        mTvManHour = root.findViewById(R.id.mTvManHour);
        mTvUpdateTime = root.findViewById(R.id.mTvUpdateTime);
    }

    /**
     * invalidateAll and executeBindings have empty bodies and hasPendingBindings reports false, so
     * executePendingBindings on this binding does no view work.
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
