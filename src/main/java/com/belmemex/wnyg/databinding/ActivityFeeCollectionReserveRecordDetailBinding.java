/*
 * Gives the reserve record detail screen final handles on several views: a countdown widget and
 * its container, and eight setting rows for the appointment's category, source, time, house
 * manager, owner name, owner phone, fee name and remark. It also holds the status label and the
 * cancel control. All are found once by id under root after the base constructor runs.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;
import com.belmemex.wnyg.widget.KQCountDownTimerWidget;
import com.belmemex.wnyg.widget.SettingRelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionDataBinderMapper;

/** Binding of activity_fee_collection_reserve_record_detail. */
public class ActivityFeeCollectionReserveRecordDetailBinding extends FeeCollectionDataBinderMapper.ViewsBinding {
    public final KQCountDownTimerWidget cdwv;
    public final SettingRelativeLayout tvAppointmentCategory;
    public final SettingRelativeLayout tvAppointmentComeFrom;
    public final SettingRelativeLayout tvAppointmentTime;
    public final SettingRelativeLayout tvAppointmentHouseManager;
    public final SettingRelativeLayout tvAppointmentOwnerName;
    public final SettingRelativeLayout tvAppointmentOwnerPhone;
    public final SettingRelativeLayout tvAppointmentFeeName;
    public final SettingRelativeLayout tvAppointmentRemark;
    /**
     * Typed as View, so without a cast only View methods such as visibility are available.
     */
    public final View mLLCountDownLayout;
    public final TextView mTvStatus;
    public final TextView mTvCancelReserve;

    public ActivityFeeCollectionReserveRecordDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
        cdwv = root.findViewById(R.id.cdwv);
        tvAppointmentCategory = root.findViewById(R.id.tvAppointmentCategory);
        tvAppointmentComeFrom = root.findViewById(R.id.tvAppointmentComeFrom);
        tvAppointmentTime = root.findViewById(R.id.tvAppointmentTime);
        tvAppointmentHouseManager = root.findViewById(R.id.tvAppointmentHouseManager);
        tvAppointmentOwnerName = root.findViewById(R.id.tvAppointmentOwnerName);
        tvAppointmentOwnerPhone = root.findViewById(R.id.tvAppointmentOwnerPhone);
        tvAppointmentFeeName = root.findViewById(R.id.tvAppointmentFeeName);
        tvAppointmentRemark = root.findViewById(R.id.tvAppointmentRemark);
        mLLCountDownLayout = root.findViewById(R.id.mLLCountDownLayout);
        mTvStatus = root.findViewById(R.id.mTvStatus);
        // The field name and the id differ: the cancel control is the view with id btn_cancel. It
        // is held as a TextView, so that view must be a TextView or a subclass, or the assignment
        // throws ClassCastException.
        mTvCancelReserve = root.findViewById(R.id.btn_cancel);
    }
}
