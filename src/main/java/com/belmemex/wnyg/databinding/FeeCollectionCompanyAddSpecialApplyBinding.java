/*
 * Collects the views of a special application form into final fields once, at construction, after
 * the superclass takes the component and root. The task header is not a single view but a nested
 * holder built from the same root. Every other field is one view looked up by id.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;

import androidx.databinding.DataBindingComponent;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.binding.PaymentPlanDetailBinding;
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionDataBinderMapper;

/** Binding of fee_collection_company_add_special_apply_activity (company fee collection FeeCollectionCompanyAddSpecialApplyActivity: task header, contract, reason text, duration, lawsuit kind, reasons, attachments, submit). */
public class FeeCollectionCompanyAddSpecialApplyBinding extends FeeCollectionDataBinderMapper.ViewsBinding {
    public final PaymentPlanDetailBinding.TaskLevelInfo mTaskLevelInfo;
    public final CommLeftAndRightTextLayout entryPartAClt;
    public final CommLeftAndRightTextLayout partyBClt;
    public final CommLeftAndRightTextLayout currentFeeClt;
    public final EditText mEtInput;
    public final TextView max200;
    public final EditText mEtDuration;
    public final RecyclerView gvApplyType;
    public final RecyclerView gvApplyReason;

    public FeeCollectionCompanyAddSpecialApplyBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Built before the id lookups and given the whole root rather than a sub-view; which views
        // it reads is decided inside TaskLevelInfo.
        mTaskLevelInfo = new PaymentPlanDetailBinding.TaskLevelInfo(root);
        entryPartAClt = root.findViewById(R.id.entryPartAClt);
        partyBClt = root.findViewById(R.id.partyBClt);
        currentFeeClt = root.findViewById(R.id.currentFeeClt);
        mEtInput = root.findViewById(R.id.mEtInput);
        max200 = root.findViewById(R.id.max200);
        mEtDuration = root.findViewById(R.id.mEtDuration);
        // Both choice lists are RecyclerViews; no adapter or layout manager is attached here, so
        // they show nothing until the screen sets one.
        gvApplyType = root.findViewById(R.id.gvApplyType);
        gvApplyReason = root.findViewById(R.id.gvApplyReason);
    }
}
