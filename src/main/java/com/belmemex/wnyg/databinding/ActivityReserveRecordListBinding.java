/*
 * Holds the views of the reserve record list screen. Each view is looked up once by id from the
 * inflated root, after the superclass constructor has run with the same component and root. The
 * fields are final and set only here, so a view absent from the layout leaves its field null.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;
import com.belmemex.wnyg.main.service.feecollection.task.widget.FeeCollectionIncludeHouseInfoWidget;
import com.belmemex.wnyg.widget.CommTitleLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionDataBinderMapper;

/** Binding of activity_reserve_record_list. */
public class ActivityReserveRecordListBinding extends FeeCollectionDataBinderMapper.ViewsBinding {
    public final CommTitleLayout mHeaderBar;
    public final CommTitleLayout actiobarTitle;
    public final CommTitleLayout toolbar;
    public final DrawerLayout dlFilter;
    public final ViewPager viewPager;
    public final TabLayout tabLayout;
    public final FeeCollectionIncludeHouseInfoWidget mHouseInfoWidget;

    public ActivityReserveRecordListBinding(DataBindingComponent component, View root) {
        super(component, root);
        mHeaderBar = root.findViewById(R.id.mHeaderBar);
        // actiobarTitle and toolbar are looked up with the same id as mHeaderBar, so all three
        // fields refer to the one title view.
        actiobarTitle = root.findViewById(R.id.mHeaderBar);
        toolbar = root.findViewById(R.id.mHeaderBar);
        dlFilter = root.findViewById(R.id.dlFilter);
        viewPager = root.findViewById(R.id.viewPager);
        tabLayout = root.findViewById(R.id.tabLayout);
        mHouseInfoWidget = root.findViewById(R.id.mHouseInfoWidget);
    }
}
