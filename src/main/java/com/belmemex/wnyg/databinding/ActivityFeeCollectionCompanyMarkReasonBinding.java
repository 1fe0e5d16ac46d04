/*
 * Resolves the mark reason screen's fee type and reason lists, its input, its count text and a
 * task header once by id from an inflated root.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionDataBinderMapper;

/** Binding of activity_fee_collection_company_mark_reason (company FeeCollectionCompanyMarkReasonActivity). */
public class ActivityFeeCollectionCompanyMarkReasonBinding extends FeeCollectionDataBinderMapper.ViewsBinding {
    /**
     * The nested TaskLevelInfo reads the same three ids as PaymentPlanDetailBinding.TaskLevelInfo
     * but names the texts mTvTaskName and mTvLevelName, so code written for one does not compile
     * against the other.
     */
    public final TaskLevelInfo mTaskLevelInfo;
    public final RecyclerView mRvFeeType;
    public final RecyclerView mRvFeeReason;
    public final EditText mEtInput;
    public final TextView mTvInputCount;

    public ActivityFeeCollectionCompanyMarkReasonBinding(DataBindingComponent component, View root) {
        super(component, root);
        mTaskLevelInfo = new TaskLevelInfo(root);
        mRvFeeType = root.findViewById(R.id.mRvFeeType);
        mRvFeeReason = root.findViewById(R.id.mRvFeeReason);
        mEtInput = root.findViewById(R.id.mEtInput);
        mTvInputCount = root.findViewById(R.id.mTvInputCount);
    }

    /** The included task header (layout_fee_collection_company_task_level_info). */
    public static class TaskLevelInfo {
        public final View mLLTaskStatusRootView;
        public final TextView mTvTaskName;
        public final TextView mTvLevelName;

        public TaskLevelInfo(View root) {
            // The include's id gives the header root. Like the other lookups it searches all of
            // root, so if an id repeats, the first match in the tree is taken.
            mLLTaskStatusRootView = root.findViewById(R.id.mTaskLevelInfo);
            mTvTaskName = root.findViewById(R.id.tvTaskName);
            mTvLevelName = root.findViewById(R.id.tvLevel);
        }
    }
}
