/*
 * Finds the views of a fee collection company task detail screen by id in the constructor, after
 * the superclass constructor runs. Top-level views are searched from the screen root. The included
 * contract section is wrapped in ContractInfo, which searches only inside the view with id
 * mLayoutContractInfo. Callers therefore reach contract rows as
 * mLayoutContractInfo.mSrlContractFee and the like.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionDataBinderMapper;
import com.taltatix.baseui.widget.SettingRelativeLayout;

/** Binding of activity_fee_collection_company_task_detail (company FeeCollectionCompanyTaskDetailActivity). */
public class TaskDetailBinding extends FeeCollectionDataBinderMapper.ViewsBinding {
    public final View mLayoutTop;
    /**
     * Several fields share one declaration, but each is still assigned separately in the
     * constructor.
     */
    public final TextView mTvTopTip, mTvLevelName, mTvTaskName, mTvPartyAInfo, mTvCurrentPlanFee, mTvReserve;
    public final ImageView mIvWarningFlag;
    public final RecyclerView mRvNode, mRvCalledHistory, mRvMustOperator, mRvOperator;
    public final ContractInfo mLayoutContractInfo;

    public TaskDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
        mLayoutTop = root.findViewById(R.id.mLayoutTop);
        mTvTopTip = root.findViewById(R.id.mTvTopTip);
        mTvLevelName = root.findViewById(R.id.mTvLevelName);
        mTvTaskName = root.findViewById(R.id.mTvTaskName);
        mTvPartyAInfo = root.findViewById(R.id.mTvPartyAInfo);
        mTvCurrentPlanFee = root.findViewById(R.id.mTvCurrentPlanFee);
        mTvReserve = root.findViewById(R.id.mTvReserve);
        mIvWarningFlag = root.findViewById(R.id.mIvWarningFlag);
        mRvNode = root.findViewById(R.id.mRvNode);
        mRvCalledHistory = root.findViewById(R.id.mRvCalledHistory);
        mRvMustOperator = root.findViewById(R.id.mRvMustOperator);
        mRvOperator = root.findViewById(R.id.mRvOperator);
        // The contract container must exist, since ContractInfo calls findViewById on it; if it is
        // null, ContractInfo's constructor throws NullPointerException.
        mLayoutContractInfo = new ContractInfo(root.findViewById(R.id.mLayoutContractInfo));
    }

    /** The included contract (layout_fee_collection_company_contract_info). */
    public static class ContractInfo {
        public final RecyclerView mRvPaymentNode;
        public final SettingRelativeLayout mSrlProjectName, mSrlProjectFormat, mSrlPartA, mSrlPartAUserInfo, mSrlPartB,
                mSrlContractFee, mSrlReturnedFee, mSrlCurrentFee, mSrlContractStatus;

        /**
         * Lookups are scoped to the included section, so its ids only need to be unique within
         * that section. The constructor is package-private, which limits creation to this package.
         */
        ContractInfo(View root) {
            mRvPaymentNode = root.findViewById(R.id.mRvPaymentNode);
            mSrlProjectName = root.findViewById(R.id.mSrlProjectName);
            mSrlProjectFormat = root.findViewById(R.id.mSrlProjectFormat);
            mSrlPartA = root.findViewById(R.id.mSrlPartA);
            mSrlPartAUserInfo = root.findViewById(R.id.mSrlPartAUserInfo);
            mSrlPartB = root.findViewById(R.id.mSrlPartB);
            mSrlContractFee = root.findViewById(R.id.mSrlContractFee);
            mSrlReturnedFee = root.findViewById(R.id.mSrlReturnedFee);
            mSrlCurrentFee = root.findViewById(R.id.mSrlCurrentFee);
            mSrlContractStatus = root.findViewById(R.id.mSrlContractStatus);
        }
    }
}
