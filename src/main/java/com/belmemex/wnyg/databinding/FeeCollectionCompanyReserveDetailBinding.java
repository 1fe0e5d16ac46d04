/*
 * Holds the views of a reservation detail screen: text rows, a countdown area and a disabled-state
 * area, each looked up by id once in the constructor. The screen fills these fields; this class
 * keeps no data and runs no binding logic of its own.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;
import com.belmemex.wnyg.widget.KQCountDownTimerWidget;
import com.taltatix.baseui.widget.SettingRelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionDataBinderMapper;

/** Binding of activity_fee_collection_company_reserve_detail (company fee collection FeeCollectionCompanyReserveDetailActivity: the reservation, its countdown or why it is off, cancel). */
public class FeeCollectionCompanyReserveDetailBinding extends FeeCollectionDataBinderMapper.ViewsBinding {
    public final TextView mTvTaskName;
    /**
     * These rows use the SettingRelativeLayout from the baseui library, not the app's widget of
     * the same name, so the layout must declare that class or the assignment cast fails.
     */
    public final SettingRelativeLayout mTvReserveCategory;
    public final SettingRelativeLayout mTvReserveTime;
    public final SettingRelativeLayout mTvPartyAName;
    public final SettingRelativeLayout mTvPartyAPhone;
    public final SettingRelativeLayout mTvRemark;
    public final View mClCountDownInfo;
    public final KQCountDownTimerWidget mCountDownTimer;
    public final View mLLDisableLayout;
    public final TextView mTvDisableStatus;
    public final TextView mTvDisableTime;
    public final TextView mTvCancel;

    public FeeCollectionCompanyReserveDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
        mTvTaskName = root.findViewById(R.id.tv_task_name);
        mTvReserveCategory = root.findViewById(R.id.mTvReserveCategory);
        // Several fields read ids that do not match their names: mTvReserveTime reads
        // actTvReserveTime, mTvPartyAPhone reads ivTel, and mTvTaskName and mTvCancel read
        // underscore ids.
        mTvReserveTime = root.findViewById(R.id.actTvReserveTime);
        mTvPartyAName = root.findViewById(R.id.mTvPartyAName);
        mTvPartyAPhone = root.findViewById(R.id.ivTel);
        mTvRemark = root.findViewById(R.id.mTvRemark);
        mClCountDownInfo = root.findViewById(R.id.mClCountDownInfo);
        mCountDownTimer = root.findViewById(R.id.mCountDownTimer);
        mLLDisableLayout = root.findViewById(R.id.mLLDisableLayout);
        mTvDisableStatus = root.findViewById(R.id.mTvDisableStatus);
        mTvDisableTime = root.findViewById(R.id.mTvDisableTime);
        mTvCancel = root.findViewById(R.id.tv_cancel);
    }
}
