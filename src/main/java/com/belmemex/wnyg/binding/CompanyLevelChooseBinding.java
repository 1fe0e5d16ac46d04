/*
 * Holds the refresh layout, list and confirm button of the company-level chooser screen. The
 * constructor hands component and root to FeeCollectionDataBinderMapper.ViewsBinding, a different
 * base from the Kotlin ViewsBinding in this package. It then finds each field once by id on that
 * root, leaving null for any id the layout lacks.
 */
package com.belmemex.wnyg.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionDataBinderMapper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding of company_level_choose (main/project/level CompanyLevelChooseActivity). */
public class CompanyLevelChooseBinding extends FeeCollectionDataBinderMapper.ViewsBinding {
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final TextView mTvConfirm;

    public CompanyLevelChooseBinding(DataBindingComponent component, View root) {
        super(component, root);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
        mTvConfirm = root.findViewById(R.id.mTvConfirm);
    }
}
