/*
 * Plain holder for the fee collection list screen's views. It is not a data binding: it keeps the
 * root and looks each view up by id once, in the constructor.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.wnyg.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Views of fee_collection_activity (feecollection FeeCollectionBaseActivity). */
public class FeeCollectionActivityBinding {
    public final View root;
    public final TextView tvTitle;
    public final View filterLayout;
    public final TextView mBtnChooseCompany;
    public final TextView tvFeeItemName;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public FeeCollectionActivityBinding(View root) {
        this.root = root;
        // findViewById returns null for an id absent from the tree. Lookups happen only here, so
        // views added later are never picked up.
        tvTitle = root.findViewById(R.id.tvTitle);
        filterLayout = root.findViewById(R.id.filterLayout);
        mBtnChooseCompany = root.findViewById(R.id.mBtnChooseCompany);
        tvFeeItemName = root.findViewById(R.id.tvFeeItemName);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
