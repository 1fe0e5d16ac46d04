/*
 * Holds the special apply screen's house info widget, tabs and pager. Each is looked up by id from
 * the root after the superclass constructor has taken the component and root.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.belmemex.wnyg.main.service.feecollection.task.widget.FeeCollectionIncludeHouseInfoWidget;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionDataBinderMapper;

/** Binding of activity_fee_collection_add_special_apply. */
public class FeeCollectionActivityBinding2 extends FeeCollectionDataBinderMapper.ViewsBinding {
    public final FeeCollectionIncludeHouseInfoWidget houseItem;
    public final TabLayout tabLayout;
    public final ViewPager vpFeeCollectionSpecialApply;

    public FeeCollectionActivityBinding2(DataBindingComponent component, View root) {
        super(component, root);
        // Lookups run once, and the fields are final, so a missing id leaves its field null for
        // the whole life of the binding.
        houseItem = root.findViewById(R.id.houseItem);
        tabLayout = root.findViewById(R.id.tabLayout);
        vpFeeCollectionSpecialApply = root.findViewById(R.id.vpFeeCollectionSpecialApply);
    }
}
