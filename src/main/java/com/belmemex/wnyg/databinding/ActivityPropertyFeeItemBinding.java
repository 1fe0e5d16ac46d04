/*
 * Gives the property fee item screen a HouseInfo group for the house, payer name and phone, and an
 * Operator group for the totals and the detail link. It also holds the tab strip and its view
 * pager. The constructor runs the pay base, builds both groups from the same root, and then finds
 * the tabs.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.binding.PayViewBinding;
import com.google.android.material.tabs.TabLayout;

/** Binding of activity_property_fee_item (pay.fee.PropertyFeeItemActivity): the house, the bill pages and the totals. */
public class ActivityPropertyFeeItemBinding extends PayViewBinding {
    public final HouseInfo houseInfo;
    public final Operator mIncludeOperatorLayout;
    public final TabLayout tabStrip;
    public final ViewPager viewPager;

    public ActivityPropertyFeeItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        houseInfo = new HouseInfo(root);
        mIncludeOperatorLayout = new Operator(root);
        tabStrip = root.findViewById(R.id.tabStrip);
        viewPager = root.findViewById(R.id.viewPager);
    }

    /** The house and its payer. */
    public static class HouseInfo {
        public final TextView tvHouse;
        public final TextView tvName;
        public final TextView tvPhone;

        HouseInfo(View root) {
            tvHouse = root.findViewById(R.id.tvHouse);
            tvName = root.findViewById(R.id.tvName);
            tvPhone = root.findViewById(R.id.tvPhone);
        }
    }

    /** The totals and the detail link. */
    public static class Operator {
        public final TextView mTvLookFeeDetail;
        public final TextView textReceivable;
        public final TextView textDeduction;

        Operator(View root) {
            // The detail link is the view with id tv_fee_detail and must be a TextView. Both
            // groups search the whole activity tree, so their ids must not repeat elsewhere in it.
            mTvLookFeeDetail = root.findViewById(R.id.tv_fee_detail);
            textReceivable = root.findViewById(R.id.textReceivable);
            textDeduction = root.findViewById(R.id.textDeduction);
        }
    }
}
