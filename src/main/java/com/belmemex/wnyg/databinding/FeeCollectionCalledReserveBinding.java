/*
 * Gathers the views of a reservation form by id when constructed and keeps them as final fields
 * that the screen reads and writes. The fields are filled in declaration order after the
 * superclass has taken the root, and none is reassigned later.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belmemex.wnyg.main.service.feecollection.task.widget.FeeCollectionIncludeHouseInfoWidget;
import com.belmemex.wnyg.widget.KQCountDownTimerWidget;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.databinding.DataBindingComponent;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionDataBinderMapper;

/** Binding of fee_collection_called_reserve. */
public class FeeCollectionCalledReserveBinding extends FeeCollectionDataBinderMapper.ViewsBinding {
    public final FeeCollectionIncludeHouseInfoWidget info;
    public final TextView btnCommit;
    public final TagFlowLayout mTypeTag;
    public final RecyclerView mRvType;
    public final EditText mEtRemark;
    public final TextView etDate;
    public final View mLLCountDownLayout;
    public final KQCountDownTimerWidget countdown;

    public FeeCollectionCalledReserveBinding(DataBindingComponent component, View root) {
        super(component, root);
        info = root.findViewById(R.id.info);
        // Where the id uses underscores, the field name and id differ: btnCommit comes from
        // btn_commit and etDate, a TextView, from et_date. Renaming such an id means editing the
        // matching line here.
        btnCommit = root.findViewById(R.id.btn_commit);
        mTypeTag = root.findViewById(R.id.mTypeTag);
        mRvType = root.findViewById(R.id.mRvType);
        mEtRemark = root.findViewById(R.id.mEtRemark);
        etDate = root.findViewById(R.id.et_date);
        mLLCountDownLayout = root.findViewById(R.id.mLLCountDownLayout);
        countdown = root.findViewById(R.id.countdown);
    }
}
