/*
 * Resolves the add reserve views once from an inflated root. It reuses
 * PaymentPlanDetailBinding.TaskLevelInfo for the task header, so both screens read the header
 * through the same ids.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belmemex.wnyg.widget.KQCountDownTimerWidget;

import androidx.databinding.DataBindingComponent;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.binding.PaymentPlanDetailBinding;
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionDataBinderMapper;

/** Binding of activity_fee_collection_company_add_reserve (company fee collection FeeCollectionCompanyAddReserveActivity: task header, reservation kind, description, time, countdown, submit). */
public class ActivityFeeCollectionCompanyAddReserveBinding extends FeeCollectionDataBinderMapper.ViewsBinding {
    public final PaymentPlanDetailBinding.TaskLevelInfo mTaskLevelInfo;
    public final RecyclerView mRvReserveType;
    public final EditText mEtInput;
    public final TextView mTvInputCount;
    public final TextView mTvReserveTime;
    /**
     * Typed as plain View, so the countdown container may be any view class.
     */
    public final View mLLCountDownLayout;
    public final KQCountDownTimerWidget mCountDownTimer;

    public ActivityFeeCollectionCompanyAddReserveBinding(DataBindingComponent component, View root) {
        super(component, root);
        mTaskLevelInfo = new PaymentPlanDetailBinding.TaskLevelInfo(root);
        mRvReserveType = root.findViewById(R.id.mRvReserveType);
        mEtInput = root.findViewById(R.id.mEtInput);
        mTvInputCount = root.findViewById(R.id.mTvInputCount);
        // Reads the view with id reserveLayout. Because findViewById is generic, that view must be
        // a TextView or this assignment throws ClassCastException.
        mTvReserveTime = root.findViewById(R.id.reserveLayout);
        mLLCountDownLayout = root.findViewById(R.id.mLLCountDownLayout);
        mCountDownTimer = root.findViewById(R.id.mCountDownTimer);
    }
}
