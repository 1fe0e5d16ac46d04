/*
 * Holds the add leader assistant screen's views: the house info widget, the leader name, the
 * remark input and the image list. Each is found by id from the root after the superclass
 * constructor runs.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belmemex.wnyg.main.service.feecollection.task.widget.FeeCollectionIncludeHouseInfoWidget;

import androidx.databinding.DataBindingComponent;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionDataBinderMapper;

/** Binding of fee_collection_add_leader_assistant. */
public class FeeCollectionAddLeaderAssistantBinding extends FeeCollectionDataBinderMapper.ViewsBinding {
    public final FeeCollectionIncludeHouseInfoWidget clUserInfo;
    public final TextView tvLeaderName;
    public final EditText mEtRemark;
    public final RecyclerView rvImg;

    public FeeCollectionAddLeaderAssistantBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Each field is final and set only here, so a view absent from the layout stays null, and
        // later changes to the view tree are not seen.
        clUserInfo = root.findViewById(R.id.clUserInfo);
        tvLeaderName = root.findViewById(R.id.tvLeaderName);
        mEtRemark = root.findViewById(R.id.mEtRemark);
        rvImg = root.findViewById(R.id.rvImg);
    }
}
