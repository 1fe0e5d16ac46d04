/*
 * Keeps the views of a special application's detail screen, found by id in the constructor and
 * held as final fields for the screen to fill. The rows for the applicant, the task and the audit
 * are SettingRelativeLayouts. Only the audit status text and the resubmit area are other types.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;
import com.taltatix.baseui.widget.SettingRelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionDataBinderMapper;

/** Binding of activity_fee_collection_company_start_special_apply_detail (company fee collection FeeCollectionCompanyStartSpecialApplyDetailActivity: a special application, its audit, attachments). */
public class FeeCollectionCompanySpecialApplyDetailBinding extends FeeCollectionDataBinderMapper.ViewsBinding {
    public final TextView mTvAuditStatus;
    public final SettingRelativeLayout sriName;
    public final SettingRelativeLayout sriPhone;
    public final SettingRelativeLayout sriApplyTime;
    public final SettingRelativeLayout sriTaskName;
    public final SettingRelativeLayout sriTaskHolder;
    public final SettingRelativeLayout sriCompanyLevel;
    public final SettingRelativeLayout sriExplain;
    public final SettingRelativeLayout sriRemark;
    /**
     * Despite its prefix, tvName is a SettingRelativeLayout read from tv_name; if that id held a
     * plain TextView, the cast in this assignment would throw.
     */
    public final SettingRelativeLayout tvName;
    public final SettingRelativeLayout mSrlAuditTime;
    public final SettingRelativeLayout mSrlAuditRemark;
    public final View mLLReSubmit;

    public FeeCollectionCompanySpecialApplyDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
        mTvAuditStatus = root.findViewById(R.id.mTvAuditStatus);
        sriName = root.findViewById(R.id.sriName);
        sriPhone = root.findViewById(R.id.sriPhone);
        sriApplyTime = root.findViewById(R.id.sriApplyTime);
        // The ids mix styles: sri_task_name and sri_explain use underscores while the other sri
        // rows use camel case, so a field name cannot be used to guess its id.
        sriTaskName = root.findViewById(R.id.sri_task_name);
        sriTaskHolder = root.findViewById(R.id.sriTaskHolder);
        sriCompanyLevel = root.findViewById(R.id.sriCompanyLevel);
        sriExplain = root.findViewById(R.id.sri_explain);
        sriRemark = root.findViewById(R.id.sriRemark);
        tvName = root.findViewById(R.id.tv_name);
        mSrlAuditTime = root.findViewById(R.id.mSrlAuditTime);
        mSrlAuditRemark = root.findViewById(R.id.mSrlAuditRemark);
        mLLReSubmit = root.findViewById(R.id.mLLReSubmit);
    }
}
