/*
 * Holds a record's detail views, from the title bar and picture list to the applicant and audit
 * rows, each found by id when the binding is made. The fields are final and filled once after the
 * superclass takes the root. Populating them is left to the screen.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belmemex.wnyg.widget.CommTitleLayout;
import com.belmemex.wnyg.widget.SettingRelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionDataBinderMapper;

/** Binding of fee_collection_record_detail. */
public class FeeCollectionRecordDetailBinding extends FeeCollectionDataBinderMapper.ViewsBinding {
    /**
     * This CommTitleLayout is the app's own widget from com.belmemex.wnyg.widget, not the baseui
     * one; the layout must declare the same class for the cast to succeed.
     */
    public final CommTitleLayout toolbar;
    public final RecyclerView rvPic;
    public final SettingRelativeLayout mSrlHouseName;
    public final SettingRelativeLayout mSrlExtraInfo;
    public final SettingRelativeLayout mSrlWhiteListValidPeriod;
    public final SettingRelativeLayout mSrlApplyName;
    public final SettingRelativeLayout mSrlApplyPhone;
    public final SettingRelativeLayout mSrlApplyTime;
    public final SettingRelativeLayout mSrlApplyType;
    public final SettingRelativeLayout mSrlApplyRemark;
    public final SettingRelativeLayout mSrlAuditTime;
    public final SettingRelativeLayout mRrlAuditDesc;
    public final EditText mEtAuditDesc;
    public final TextView mTvStatus;

    public FeeCollectionRecordDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The field toolbar is read from the id nav, so a change to that id must be mirrored here.
        toolbar = root.findViewById(R.id.nav);
        rvPic = root.findViewById(R.id.rvPic);
        mSrlHouseName = root.findViewById(R.id.mSrlHouseName);
        mSrlExtraInfo = root.findViewById(R.id.mSrlExtraInfo);
        mSrlWhiteListValidPeriod = root.findViewById(R.id.mSrlWhiteListValidPeriod);
        mSrlApplyName = root.findViewById(R.id.mSrlApplyName);
        mSrlApplyPhone = root.findViewById(R.id.mSrlApplyPhone);
        mSrlApplyTime = root.findViewById(R.id.mSrlApplyTime);
        mSrlApplyType = root.findViewById(R.id.mSrlApplyType);
        mSrlApplyRemark = root.findViewById(R.id.mSrlApplyRemark);
        mSrlAuditTime = root.findViewById(R.id.mSrlAuditTime);
        // The audit description has both a row, mRrlAuditDesc, and an editable field,
        // mEtAuditDesc, and each is found separately by its own id.
        mRrlAuditDesc = root.findViewById(R.id.mRrlAuditDesc);
        mEtAuditDesc = root.findViewById(R.id.mEtAuditDesc);
        mTvStatus = root.findViewById(R.id.mTvStatus);
    }
}
