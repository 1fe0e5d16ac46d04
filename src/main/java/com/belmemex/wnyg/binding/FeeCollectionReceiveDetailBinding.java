/*
 * Holds the views of the company fee-collection special-application detail screen: a status text
 * and eight SettingRelativeLayout rows. The constructor passes component and root to
 * FeeCollectionDataBinderMapper.ViewsBinding, then finds each field once by id on that root.
 */
package com.belmemex.wnyg.binding;

import android.view.View;
import android.widget.TextView;
import com.taltatix.baseui.widget.SettingRelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionDataBinderMapper;

/** Binding of activity_fee_collection_company_special_receive_detail (company fee collection FeeCollectionCompanyReceiveSpecialApplyDetailActivity: a special application to audit, its attachments). */
public class FeeCollectionReceiveDetailBinding extends FeeCollectionDataBinderMapper.ViewsBinding {
    public final TextView mTvStatus;
    public final SettingRelativeLayout tvApplyName;
    public final SettingRelativeLayout tvApplyTel;
    public final SettingRelativeLayout tvApplyTime;
    public final SettingRelativeLayout tvTaskName;
    public final SettingRelativeLayout tvPartyEName;
    public final SettingRelativeLayout tvPartyELevel;
    public final SettingRelativeLayout tvApplyReason;
    public final SettingRelativeLayout tvApplyMethod;

    /**
     * findViewById is generic, so each assignment casts to the field's type. A view of a different
     * class under one of these ids throws ClassCastException here in the constructor.
     */
    public FeeCollectionReceiveDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
        mTvStatus = root.findViewById(R.id.mTvStatus);
        tvApplyName = root.findViewById(R.id.tvApplyName);
        tvApplyTel = root.findViewById(R.id.tvApplyTel);
        tvApplyTime = root.findViewById(R.id.tvApplyTime);
        // tvTaskName maps to the snake-case id tv_task_name, unlike the other fields, whose ids
        // match their names.
        tvTaskName = root.findViewById(R.id.tv_task_name);
        tvPartyEName = root.findViewById(R.id.tvPartyEName);
        tvPartyELevel = root.findViewById(R.id.tvPartyELevel);
        tvApplyReason = root.findViewById(R.id.tvApplyReason);
        tvApplyMethod = root.findViewById(R.id.tvApplyMethod);
    }
}
