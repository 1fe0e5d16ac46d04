/*
 * Gives the project sort screen a handle on its list and on three filter labels for project, fee
 * item and style. Each is found once by id under root after the base constructor runs; a missing
 * id leaves its field null.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionDataBinderMapper;

/** Binding of activity_fee_collection_sort (feecollection reports FeeCollectionProjectSortDataActivity). */
public class ActivityFeeCollectionSortBinding extends FeeCollectionDataBinderMapper.ViewsBinding {
    /**
     * No adapter or layout manager is set here; the binding only exposes the view.
     */
    public final RecyclerView recyclerView;
    public final TextView tvProject;
    public final TextView tvFeeItem;
    public final TextView tvStyle;

    public ActivityFeeCollectionSortBinding(DataBindingComponent component, View root) {
        super(component, root);
        recyclerView = root.findViewById(R.id.recyclerView);
        tvProject = root.findViewById(R.id.tvProject);
        tvFeeItem = root.findViewById(R.id.tvFeeItem);
        tvStyle = root.findViewById(R.id.tvStyle);
    }
}
