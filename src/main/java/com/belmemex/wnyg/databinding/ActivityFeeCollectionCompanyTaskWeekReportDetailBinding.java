/*
 * Gives the company task week-report detail screen final handles on four text views: the content,
 * its count, the expected returned fee and the expected returned date. Each is found once by id
 * under root after the base constructor runs.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionDataBinderMapper;

/** Binding of activity_fee_collection_company_task_week_report_detail (company FeeCollectionCompanyTaskWeekReportDetailActivity). */
public class ActivityFeeCollectionCompanyTaskWeekReportDetailBinding extends FeeCollectionDataBinderMapper.ViewsBinding {
    public final TextView mTvContent;
    public final TextView mTvContentCount;
    public final TextView mTvExpectReturnedFee;
    public final TextView mTvExpectReturnedDate;

    /**
     * A missing id leaves its field null, so callers that set text need the layout to hold all
     * four ids.
     */
    public ActivityFeeCollectionCompanyTaskWeekReportDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
        mTvContent = root.findViewById(R.id.mTvContent);
        mTvContentCount = root.findViewById(R.id.mTvContentCount);
        mTvExpectReturnedFee = root.findViewById(R.id.mTvExpectReturnedFee);
        mTvExpectReturnedDate = root.findViewById(R.id.mTvExpectReturnedDate);
    }
}
