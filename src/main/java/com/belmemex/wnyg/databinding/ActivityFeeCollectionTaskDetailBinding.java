/*
 * Gives the fee-collection task detail screen final handles on its title bar, countdown widget,
 * called-history and to-do lists, bottom operator bar and house-info block. It also holds a run of
 * labels: item name, title, level, total fee, the current and last month with their fees, the
 * house ticket count, repair and complaint totals with their to-check counts, the all-bill and
 * lawsuit flags, and the empty-order tip. Each is found once by id under root after the base
 * constructor runs.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belmemex.wnyg.widget.CommTitleLayout;
import com.belmemex.wnyg.widget.KQCountDownTimerWidget;
import com.taltatix.baseui.widget.WorkOrderBottomOperatorLayout;

import androidx.databinding.DataBindingComponent;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionDataBinderMapper;

/** Binding of activity_fee_collection_task_detail. */
public class ActivityFeeCollectionTaskDetailBinding extends FeeCollectionDataBinderMapper.ViewsBinding {
    /**
     * Named include, but bound to the view with id nav; search the layout for nav when changing
     * it.
     */
    public final CommTitleLayout include;
    public final KQCountDownTimerWidget mKQCountDownTimerWidget;
    public final TextView mdtvItemName;
    public final RecyclerView rvCalledHistory;
    public final WorkOrderBottomOperatorLayout mOperatorLayout;
    public final RecyclerView rvTodoTask;
    /**
     * The house-info, repair-ticket and report-ticket blocks are typed as View, so without a cast
     * only View methods such as visibility apply.
     */
    public final View mLLHouseInfo;
    public final TextView mTvAllBill;
    public final TextView mTvLawsuitFlag;
    public final TextView mdtvTitle;
    public final TextView mdtvLevelName;
    public final TextView mdtvTotalFee;
    public final TextView mdtvCurrentMonth;
    public final TextView mdtvCurrentFee;
    public final TextView mdtvLastMonth;
    public final TextView mdtvLastFee;
    public final TextView mTvHouseTicketCount;
    public final View mLLRepairTicketInfo;
    public final TextView mdtvRepairTotal;
    public final TextView mdtvRepairToCheck;
    public final View mLLReportTicketInfo;
    public final TextView mdtvComplaintTotal;
    public final TextView mdtvComplaintToCheck;
    public final TextView mTvEmptyOrderTip;

    /**
     * The lookups are independent, so their order here does not matter. A missing id leaves only
     * that field null, and a type mismatch throws ClassCastException at that assignment.
     */
    public ActivityFeeCollectionTaskDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
        include = root.findViewById(R.id.nav);
        mKQCountDownTimerWidget = root.findViewById(R.id.mKQCountDownTimerWidget);
        mdtvItemName = root.findViewById(R.id.mdtvItemName);
        rvCalledHistory = root.findViewById(R.id.rvCalledHistory);
        mOperatorLayout = root.findViewById(R.id.mOperatorLayout);
        rvTodoTask = root.findViewById(R.id.rvTodoTask);
        mLLHouseInfo = root.findViewById(R.id.mLLHouseInfo);
        mTvAllBill = root.findViewById(R.id.mTvAllBill);
        mTvLawsuitFlag = root.findViewById(R.id.mTvLawsuitFlag);
        mdtvTitle = root.findViewById(R.id.mdtvTitle);
        mdtvLevelName = root.findViewById(R.id.mdtvLevelName);
        mdtvTotalFee = root.findViewById(R.id.mdtvTotalFee);
        mdtvCurrentMonth = root.findViewById(R.id.mdtvCurrentMonth);
        mdtvCurrentFee = root.findViewById(R.id.mdtvCurrentFee);
        mdtvLastMonth = root.findViewById(R.id.mdtvLastMonth);
        mdtvLastFee = root.findViewById(R.id.mdtvLastFee);
        mTvHouseTicketCount = root.findViewById(R.id.mTvHouseTicketCount);
        mLLRepairTicketInfo = root.findViewById(R.id.mLLRepairTicketInfo);
        mdtvRepairTotal = root.findViewById(R.id.mdtvRepairTotal);
        mdtvRepairToCheck = root.findViewById(R.id.mdtvRepairToCheck);
        mLLReportTicketInfo = root.findViewById(R.id.mLLReportTicketInfo);
        mdtvComplaintTotal = root.findViewById(R.id.mdtvComplaintTotal);
        mdtvComplaintToCheck = root.findViewById(R.id.mdtvComplaintToCheck);
        mTvEmptyOrderTip = root.findViewById(R.id.mTvEmptyOrderTip);
    }
}
