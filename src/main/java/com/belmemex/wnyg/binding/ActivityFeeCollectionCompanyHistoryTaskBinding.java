/*
 * Finds the title bar by id once and builds a nested TaskLevelInfo on the same root, both after
 * the superclass takes the component and root.
 */
package com.belmemex.wnyg.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionDataBinderMapper;
import com.taltatix.baseui.widget.CommTitleLayout;

/** Binding of activity_fee_collection_company_history_task (company FeeCollectionCompanyTaskPaymentPlanListActivity and FeeCollectionCompanyHistoryTaskActivity). */
public class ActivityFeeCollectionCompanyHistoryTaskBinding extends FeeCollectionDataBinderMapper.ViewsBinding {
    public final CommTitleLayout titleBar;
    public final CommTitleLayout mTitleBar;
    public final PaymentPlanDetailBinding.TaskLevelInfo mTaskLevelInfo;

    public ActivityFeeCollectionCompanyHistoryTaskBinding(DataBindingComponent component, View root) {
        super(component, root);
        titleBar = root.findViewById(R.id.titleBar);
        // An alias, not a second lookup: both fields point at the same title bar.
        mTitleBar = titleBar;
        // Receives the whole root rather than a child view.
        mTaskLevelInfo = new PaymentPlanDetailBinding.TaskLevelInfo(root);
    }
}
