/*
 * Looks up a record detail screen's views by id in the constructor and keeps them in final fields.
 * The lookups run after the superclass constructor has run with the same component and root. Most
 * rows are SettingRelativeLayout views, alongside a title bar, two RecyclerViews and two
 * TextViews. No binding logic lives here.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belmemex.wnyg.widget.CommTitleLayout;
import com.belmemex.wnyg.widget.SettingRelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionDataBinderMapper;

/** Binding of record_detail. */
public class RecordDetailBinding extends FeeCollectionDataBinderMapper.ViewsBinding {
    public final CommTitleLayout actiobarTitle;
    public final RecyclerView feePhotoRec;
    public final RecyclerView auditStaffRec;
    public final SettingRelativeLayout tvHouseInfo;
    public final SettingRelativeLayout tvLevelInfo;
    public final SettingRelativeLayout tvRecordDate;
    public final SettingRelativeLayout mSrlWhiteListValidPeriod;
    public final SettingRelativeLayout tvReserveTypeInfo;
    public final SettingRelativeLayout tvReserveRemarkInfo;
    public final SettingRelativeLayout mSrlAuditResult;
    public final SettingRelativeLayout mSrlAuditTime;
    public final TextView mTvReSubmit;
    public final TextView mTvStatus;

    public RecordDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Field names and ids differ in two places: actiobarTitle reads the view with id nav, and
        // mTvReSubmit reads tv_still_reapply.
        actiobarTitle = root.findViewById(R.id.nav);
        // findViewById gives null for an id absent from root's tree, and a view of another class
        // throws ClassCastException on assignment.
        feePhotoRec = root.findViewById(R.id.feePhotoRec);
        auditStaffRec = root.findViewById(R.id.auditStaffRec);
        tvHouseInfo = root.findViewById(R.id.tvHouseInfo);
        tvLevelInfo = root.findViewById(R.id.tvLevelInfo);
        tvRecordDate = root.findViewById(R.id.tvRecordDate);
        mSrlWhiteListValidPeriod = root.findViewById(R.id.mSrlWhiteListValidPeriod);
        tvReserveTypeInfo = root.findViewById(R.id.tvReserveTypeInfo);
        tvReserveRemarkInfo = root.findViewById(R.id.tvReserveRemarkInfo);
        mSrlAuditResult = root.findViewById(R.id.mSrlAuditResult);
        mSrlAuditTime = root.findViewById(R.id.mSrlAuditTime);
        mTvReSubmit = root.findViewById(R.id.tv_still_reapply);
        mTvStatus = root.findViewById(R.id.mTvStatus);
    }
}
