/*
 * Finds six views of a follow-up form by id on the given root, once, after the superclass takes
 * the component and root: four RecyclerViews, an input field and a count text. The fields are
 * final, and any id missing from the inflated layout leaves its field null.
 */
package com.belmemex.wnyg.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionDataBinderMapper;

/** Binding of activity_fee_collection_company_add_follow (company fee collection FeeCollectionCompanyAddFollowActivity: stages, contract status, owing kind and reasons, follow-up text, attachments, submit). */
public class ActivityFeeCollectionCompanyAddFollowBinding extends FeeCollectionDataBinderMapper.ViewsBinding {
    public final RecyclerView rvNode;
    public final RecyclerView rvContractStatus;
    public final RecyclerView rvFeeType;
    public final RecyclerView rvFeeReason;
    public final EditText mEtInput;
    /**
     * The count text's id is tvCount here but mTvInputCount in ActivityAddOtherFollowBinding, so
     * the two layouts are not interchangeable.
     */
    public final TextView tvCount;

    public ActivityFeeCollectionCompanyAddFollowBinding(DataBindingComponent component, View root) {
        super(component, root);
        rvNode = root.findViewById(R.id.rvNode);
        rvContractStatus = root.findViewById(R.id.rvContractStatus);
        rvFeeType = root.findViewById(R.id.rvFeeType);
        rvFeeReason = root.findViewById(R.id.rvFeeReason);
        mEtInput = root.findViewById(R.id.mEtInput);
        tvCount = root.findViewById(R.id.tvCount);
    }
}
