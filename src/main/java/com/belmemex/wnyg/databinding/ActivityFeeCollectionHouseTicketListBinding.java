/*
 * Gives the house work-order list screen a handle on the house-info widget and a TabPager holding
 * the tab strip and view pager. The constructor runs the base first, then the widget lookup, then
 * builds TabPager from the same root.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionDataBinderMapper;
import com.belmemex.wnyg.main.service.feecollection.task.widget.FeeCollectionIncludeHouseInfoWidget;
import com.google.android.material.tabs.TabLayout;

/** Binding of activity_fee_collection_house_ticket_list: the house, and the tabs of its work orders. */
public class ActivityFeeCollectionHouseTicketListBinding extends FeeCollectionDataBinderMapper.ViewsBinding {
    public final FeeCollectionIncludeHouseInfoWidget houseInfoLayout;
    public final TabPager layoutTabPager;

    public ActivityFeeCollectionHouseTicketListBinding(DataBindingComponent component, View root) {
        super(component, root);
        houseInfoLayout = root.findViewById(R.id.houseInfoLayout);
        layoutTabPager = new TabPager(root);
    }

    /** The included tab strip and pager. */
    public static class TabPager {
        public final TabLayout tabLayout;
        public final ViewPager viewPager;

        /**
         * Both lookups search the whole activity tree, not just the included tab layout. The
         * tabLayout and viewPager ids must therefore be unique there; with duplicates, the first
         * view the search meets wins.
         */
        TabPager(View root) {
            tabLayout = root.findViewById(R.id.tabLayout);
            viewPager = root.findViewById(R.id.viewPager);
        }
    }
}
