/*
 * Collects the ask for payment screen's views by id once: the drawer, title bar, search type
 * switch with its arrow, search field, multi call area, tab list, pager and submit text. A second
 * group of fields holds the very same objects under other names, so two screens can read one
 * layout through one binding. PayViewBinding supplies hooks that bind nothing.
 */
package com.belmemex.wnyg.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.widget.CommTitleLayout;

/** Binding of property_fee_ask_for_payment (pay.PropertyFeeAskForPaymentActivity). */
public class PropertyFeeAskForPaymentBinding extends PayViewBinding {
    public final DrawerLayout mDrawerLayout;
    public final CommTitleLayout mTitleBar;
    public final View mLLChangeSearchType;
    public final TextView mTvSearchType;
    /**
     * Typed as plain View, which is why its alias ivArrow is a View too.
     */
    public final View mIvSearchTypeArrow;
    public final EditText searchView;
    public final View mClMultiCall;
    public final RecyclerView mTabRecyclerView;
    public final ViewPager mViewPager;
    public final TextView mTvSubmit;
    /** The names the multi call screen (pay.multicall.PropertyFeeMultiCallActivity) reads the same views by. */
    public final DrawerLayout drawerLayout;
    public final CommTitleLayout titleBar;
    public final TextView tvSearchType;
    public final View ivArrow;
    public final RecyclerView rvTabs;
    public final ViewPager viewPager;

    public PropertyFeeAskForPaymentBinding(DataBindingComponent component, View root) {
        super(component, root);
        mDrawerLayout = root.findViewById(R.id.mDrawerLayout);
        mTitleBar = root.findViewById(R.id.mTitleBar);
        mLLChangeSearchType = root.findViewById(R.id.mLLChangeSearchType);
        mTvSearchType = root.findViewById(R.id.mTvSearchType);
        mIvSearchTypeArrow = root.findViewById(R.id.mIvSearchTypeArrow);
        searchView = root.findViewById(R.id.searchView);
        mClMultiCall = root.findViewById(R.id.mClMultiCall);
        mTabRecyclerView = root.findViewById(R.id.mTabRecyclerView);
        mViewPager = root.findViewById(R.id.mViewPager);
        mTvSubmit = root.findViewById(R.id.mTvSubmit);
        // These aliases copy the fields just found, so they must follow the lookups; Java rejects
        // reading a blank final before it is assigned. Changing a lookup changes both names at
        // once.
        drawerLayout = mDrawerLayout;
        titleBar = mTitleBar;
        tvSearchType = mTvSearchType;
        ivArrow = mIvSearchTypeArrow;
        rvTabs = mTabRecyclerView;
        viewPager = mViewPager;
    }
}
