/*
 * Looks up four views of a follow-up form by id from the given root, once, right after the
 * superclass receives the component and root. The fields are final and never queried again. An id
 * absent from the inflated layout leaves its field null, since findViewById returns null.
 */
package com.belmemex.wnyg.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionDataBinderMapper;

/** Binding of activity_add_other_follow (company fee collection FeeCollectionCompanyAddOtherFollowActivity: stages, contract status, follow-up text, attachments, submit). */
public class ActivityAddOtherFollowBinding extends FeeCollectionDataBinderMapper.ViewsBinding {
    public final TextView mTvContractStatus;
    public final RecyclerView mRvNode;
    public final EditText mEtInput;
    public final TextView mTvInputCount;

    public ActivityAddOtherFollowBinding(DataBindingComponent component, View root) {
        super(component, root);
        mTvContractStatus = root.findViewById(R.id.mTvContractStatus);
        mRvNode = root.findViewById(R.id.mRvNode);
        mEtInput = root.findViewById(R.id.mEtInput);
        mTvInputCount = root.findViewById(R.id.mTvInputCount);
    }
}
