/*
 * Holds the views of the company fee-collection weekly report screen: a heading list, the report
 * text with its count view, the expected amount field and the return-date view. The constructor
 * passes component and root to FeeCollectionDataBinderMapper.ViewsBinding. It then finds each
 * field once by id, and any id absent from the layout leaves its field null.
 */
package com.belmemex.wnyg.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionDataBinderMapper;

/** Binding of fee_collection_company_task_week_report_activity (company fee collection FeeCollectionCompanyTaskWeekReportActivity: headings, report text, amount and date expected, submit). */
public class FeeCollectionCompanyTaskWeekReportBinding extends FeeCollectionDataBinderMapper.ViewsBinding {
    public final RecyclerView fccLabelRecyclerView;
    public final EditText mEtInput;
    public final TextView fccWeekInfoCountTv;
    public final EditText mEtAmount;
    public final TextView fccReturnDateTv;

    public FeeCollectionCompanyTaskWeekReportBinding(DataBindingComponent component, View root) {
        super(component, root);
        fccLabelRecyclerView = root.findViewById(R.id.fccLabelRecyclerView);
        mEtInput = root.findViewById(R.id.mEtInput);
        fccWeekInfoCountTv = root.findViewById(R.id.fccWeekInfoCountTv);
        mEtAmount = root.findViewById(R.id.mEtAmount);
        fccReturnDateTv = root.findViewById(R.id.fccReturnDateTv);
    }
}
