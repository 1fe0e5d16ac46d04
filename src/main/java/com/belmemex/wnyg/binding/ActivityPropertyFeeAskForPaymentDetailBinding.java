/*
 * Holds the views of the property-fee payment detail screen, each found once by id when the
 * binding is built. The constructor first passes the component and root to PayViewBinding. It then
 * fills each final field with View.findViewById on that root. The house and payer rows are
 * gathered into a nested HouseInfo holder built from the same root. The class adds no methods
 * beyond its constructor, so callers read the public fields directly.
 */
package com.belmemex.wnyg.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.belmemex.wnyg.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding of activity_property_fee_ask_for_payment_detail (pay.PropertyFeeAskForPaymentDetailActivity). */
public class ActivityPropertyFeeAskForPaymentDetailBinding extends PayViewBinding {
    public final SmartRefreshLayout refreshLayout;
    public final HouseInfo houseInfoView;
    public final TextView mTvAdvanceCharge;
    public final View llCurrentPeriod;
    public final View llOldBill;
    public final TextView tvCurrentPeriod;
    public final TextView tvOldBill;
    public final TextView tvCurrentAmount;
    public final TextView tvOldAmount;
    public final View mTvCurrentYearFeeAmount;
    public final View mTvLastYearFeeAmount;
    public final TextView mTvErrorMsg;
    public final TextView mTvAll;

    /**
     * Each lookup returns the first matching view under root, or null when the layout lacks that
     * id, and that null stays in the final field until a caller uses it.
     */
    public ActivityPropertyFeeAskForPaymentDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        // HouseInfo searches the whole root rather than an included subtree, so if another view in
        // the tree used one of its three ids, the first match in traversal order would be taken.
        houseInfoView = new HouseInfo(root);
        mTvAdvanceCharge = root.findViewById(R.id.mTvAdvanceCharge);
        llCurrentPeriod = root.findViewById(R.id.llCurrentPeriod);
        llOldBill = root.findViewById(R.id.llOldBill);
        tvCurrentPeriod = root.findViewById(R.id.tvCurrentPeriod);
        tvOldBill = root.findViewById(R.id.tvOldBill);
        tvCurrentAmount = root.findViewById(R.id.tvCurrentAmount);
        tvOldAmount = root.findViewById(R.id.tvOldAmount);
        mTvCurrentYearFeeAmount = root.findViewById(R.id.mTvCurrentYearFeeAmount);
        mTvLastYearFeeAmount = root.findViewById(R.id.mTvLastYearFeeAmount);
        mTvErrorMsg = root.findViewById(R.id.mTvErrorMsg);
        mTvAll = root.findViewById(R.id.mTvAll);
    }

    /** The house and its payer. */
    public static class HouseInfo {
        public final TextView tvHouseName;
        public final TextView tvName;
        public final TextView tvPhone;

        HouseInfo(View root) {
            tvHouseName = root.findViewById(R.id.tvHouseName);
            tvName = root.findViewById(R.id.tvName);
            tvPhone = root.findViewById(R.id.tvPhone);
        }
    }
}
