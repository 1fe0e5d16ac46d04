/*
 * Resolves the payment plan detail screen's two lists and its task header once from an inflated
 * root. FeeCollectionDataBinderMapper.ViewsBinding receives the component and root before any
 * lookup runs.
 */
package com.belmemex.wnyg.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionDataBinderMapper;

/** Binding of activity_fee_collection_company_payment_plan_detail (company FeeCollectionCompanyPaymentPlanDetailActivity). */
public class PaymentPlanDetailBinding extends FeeCollectionDataBinderMapper.ViewsBinding {
    public final TaskLevelInfo mTaskLevelInfo;
    public final RecyclerView rvPaymentPlan;
    public final RecyclerView rvReportRecord;

    public PaymentPlanDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
        // TaskLevelInfo searches the whole root, not the included header alone, so its ids must be
        // unique across the layout.
        mTaskLevelInfo = new TaskLevelInfo(root);
        rvPaymentPlan = root.findViewById(R.id.rvPaymentPlan);
        rvReportRecord = root.findViewById(R.id.rvReportRecord);
    }

    /** The included task header (layout_fee_collection_company_task_level_info). */
    public static class TaskLevelInfo {
        public final View mLLTaskStatusRootView;
        public final TextView tvTaskName;
        public final TextView tvLevel;

        public TaskLevelInfo(View root) {
            // The include's own id gives the header's root view. The add reserve binding reuses
            // this class, so a change to these ids reaches both screens.
            mLLTaskStatusRootView = root.findViewById(R.id.mTaskLevelInfo);
            tvTaskName = root.findViewById(R.id.tvTaskName);
            tvLevel = root.findViewById(R.id.tvLevel);
        }
    }
}
