/*
 * Gives the called-house bill screen handles on its title bar, tab strip and view pager, plus an
 * OperatorLayout for the bar at the bottom. The constructor runs the base, then the three lookups,
 * then builds OperatorLayout from the same root.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionDataBinderMapper;
import com.google.android.material.tabs.TabLayout;
import com.taltatix.baseui.widget.CommTitleLayout;

/** Binding of activity_house_called_bill_detail_v3: the called houses' bills by tab, and the bar acting on the chosen ones. */
public class ActivityHouseCalledBillDetailBinding extends FeeCollectionDataBinderMapper.ViewsBinding {
    public final CommTitleLayout mTitleBar;
    public final TabLayout mTabLayout;
    public final ViewPager mViewPager;
    public final OperatorLayout mIncludeOperatorLayout;

    public ActivityHouseCalledBillDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
        mTitleBar = root.findViewById(R.id.mTitleBar);
        mTabLayout = root.findViewById(R.id.mTabLayout);
        mViewPager = root.findViewById(R.id.mViewPager);
        mIncludeOperatorLayout = new OperatorLayout(root);
    }

    /** The bar: the sums (tapped for their summary), call, message and pay. */
    public static class OperatorLayout {
        public final View mLLAmountInfo;
        public final TextView mTvFeeAmount;
        public final TextView mTvDiscountAmount;
        public final TextView mTvPhone;
        public final TextView mTvSms;
        public final TextView mTvPay;

        /**
         * Four fields read ids that differ from their names: mLLAmountInfo is the view with id
         * tvSearch, mTvPhone is callHouseLayout, mTvSms is payMesLayout and mTvPay is payLayout.
         * The last three are held as TextView, so those views must be TextViews or the assignment
         * throws ClassCastException. The lookups search the whole activity tree, not only the
         * included bar.
         */
        OperatorLayout(View root) {
            mLLAmountInfo = root.findViewById(R.id.tvSearch);
            mTvFeeAmount = root.findViewById(R.id.mTvFeeAmount);
            mTvDiscountAmount = root.findViewById(R.id.mTvDiscountAmount);
            mTvPhone = root.findViewById(R.id.callHouseLayout);
            mTvSms = root.findViewById(R.id.payMesLayout);
            mTvPay = root.findViewById(R.id.payLayout);
        }
    }
}
