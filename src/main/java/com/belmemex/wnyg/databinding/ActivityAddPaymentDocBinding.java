/*
 * Looks up the add payment document screen's amount title and value, its text input and its
 * character count text once by id from an inflated root. The fee collection ViewsBinding base
 * receives the component and root before these lookups run.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionDataBinderMapper;

/** Binding of activity_add_payment_doc (company FeeCollectionCompanyAddPaymentDocActivity). */
public class ActivityAddPaymentDocBinding extends FeeCollectionDataBinderMapper.ViewsBinding {
    public final TextView mTvPaymentAmountTitle;
    public final TextView mTvPaymentAmount;
    public final EditText mEtInput;
    public final TextView mTvTextCount;

    public ActivityAddPaymentDocBinding(DataBindingComponent component, View root) {
        super(component, root);
        mTvPaymentAmountTitle = root.findViewById(R.id.mTvPaymentAmountTitle);
        mTvPaymentAmount = root.findViewById(R.id.mTvPaymentAmount);
        mEtInput = root.findViewById(R.id.mEtInput);
        mTvTextCount = root.findViewById(R.id.mTvTextCount);
    }
}
