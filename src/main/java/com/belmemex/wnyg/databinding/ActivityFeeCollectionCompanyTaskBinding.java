/*
 * Gives the fee-collection company task screen typed handles on its search field, filter label,
 * statistics pie chart, return-money label, task-level tip list and total-count label. The
 * constructor passes the component and root to the shared base first. It then looks up each view
 * once by id under root. The fields are final, so the handles never change after construction.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionDataBinderMapper;
import com.github.mikephil.charting.charts.PieChart;

/** Binding of activity_fee_collection_company_task (feecollection company FeeCollectionCompanyTaskActivity). */
public class ActivityFeeCollectionCompanyTaskBinding extends FeeCollectionDataBinderMapper.ViewsBinding {
    public final EditText mEtSearch;
    public final TextView mTvFilter;
    public final PieChart activityFeeCollectionCompanyTaskPcStatistic;
    public final TextView activityFeeCollectionCompanyTaskTvReturnMoneyLabel;
    public final RecyclerView activityFeeCollectionCompanyTaskRvTaskLevelTip;
    public final TextView activityFeeCollectionCompanyTaskTvTotalCount;

    /**
     * Each lookup searches the whole tree under root. An absent id leaves its field null, and a
     * view of another type makes that assignment throw ClassCastException.
     */
    public ActivityFeeCollectionCompanyTaskBinding(DataBindingComponent component, View root) {
        super(component, root);
        mEtSearch = root.findViewById(R.id.mEtSearch);
        mTvFilter = root.findViewById(R.id.mTvFilter);
        activityFeeCollectionCompanyTaskPcStatistic = root.findViewById(R.id.activity_fee_collection_company_task_pc_statistic);
        activityFeeCollectionCompanyTaskTvReturnMoneyLabel = root.findViewById(R.id.activity_fee_collection_company_task_tv_return_money_label);
        activityFeeCollectionCompanyTaskRvTaskLevelTip = root.findViewById(R.id.activity_fee_collection_company_task_rv_task_level_tip);
        activityFeeCollectionCompanyTaskTvTotalCount = root.findViewById(R.id.activity_fee_collection_company_task_tv_total_count);
    }
}
