/*
 * Collects the views of the provisional charge screen: the house and user rows, the fee list, the
 * add-item row and the bottom bar with the total. The constructor hands component and root to
 * PayViewBinding, then resolves every field with findViewById on that root. It ends by building
 * the OperatorLayout holder for the bar's views.
 */
package com.belmemex.wnyg.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.wnyg.R;

/** Binding of activity_provisional_charge (pay.provisional.ProvisionalChargeActivity). */
public class ActivityProvisionalChargeBinding extends PayViewBinding {
    public final TextView mTvHouseName;
    public final View mLLUserName;
    public final TextView mTvUserNameHint;
    public final TextView mTvUserName;
    public final TextView mTvUserPhone;
    public final RecyclerView mRecyclerView;
    public final View mLLAddNewFeeItem;
    public final OperatorLayout mIncludeOperatorLayout;

    public ActivityProvisionalChargeBinding(DataBindingComponent component, View root) {
        super(component, root);
        mTvHouseName = root.findViewById(R.id.mTvHouseName);
        mLLUserName = root.findViewById(R.id.mLLUserName);
        mTvUserNameHint = root.findViewById(R.id.mTvUserNameHint);
        mTvUserName = root.findViewById(R.id.mTvUserName);
        mTvUserPhone = root.findViewById(R.id.mTvUserPhone);
        mRecyclerView = root.findViewById(R.id.mRecyclerView);
        mLLAddNewFeeItem = root.findViewById(R.id.mLLAddNewFeeItem);
        // The bar's holder is built last and reads from the same root, not from an included
        // subtree. Its fields are null for any id the layout lacks, and a view of another class
        // under one of its ids throws ClassCastException here.
        mIncludeOperatorLayout = new OperatorLayout(root);
    }

    /** The bar: the total and the share, scan and message buttons. */
    public static class OperatorLayout {
        public final View mLLOperatorLayout;
        public final View mLLReduceInfo;
        public final TextView mTvTotalLabel;
        public final TextView mTvTotalAmount;

        OperatorLayout(View root) {
            mLLOperatorLayout = root.findViewById(R.id.mLLOperatorLayout);
            mLLReduceInfo = root.findViewById(R.id.mLLReduceInfo);
            mTvTotalLabel = root.findViewById(R.id.mTvTotalLabel);
            mTvTotalAmount = root.findViewById(R.id.mTvTotalAmount);
        }
    }
}
