/*
 * Serves two list layouts with one set of fields: a title bar, a row of state tabs and a pager,
 * all found by id when constructed.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionDataBinderMapper;
import com.taltatix.baseui.widget.CommTitleLayout;

/** Binding of fee_collection_start_list and activity_fee_collection_company_start_special_apply_list: title, state tabs and pages. */
public class FeeCollectionStartListBinding extends FeeCollectionDataBinderMapper.ViewsBinding {
    public final CommTitleLayout topBar;
    public final RecyclerView rvState;
    public final ViewPager vpContainer;
    public final ViewPager viewPager;

    public FeeCollectionStartListBinding(DataBindingComponent component, View root) {
        super(component, root);
        topBar = root.findViewById(R.id.topBar);
        rvState = root.findViewById(R.id.rvState);
        // Both pager fields point to the single view with id viewPager, so either name may be used
        // and a change made through one is seen through the other.
        vpContainer = root.findViewById(R.id.viewPager);
        viewPager = vpContainer;
    }
}
