/*
 * Caches the assistant receive detail views by id when constructed: the picture list, the remark
 * input, a cancel section with its time, and setting rows for the house, owner, phone, creator,
 * creator phone, apply time and remark. It also holds a reply section with its rows and an
 * editable reply area with its submit text. The sections are typed as plain View, so any container
 * fits.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belmemex.wnyg.widget.SettingRelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionDataBinderMapper;

/** Binding of activity_fee_collection_assistant_receive_detail. */
public class ActivityFeeCollectionAssistantReceiveDetailBinding extends FeeCollectionDataBinderMapper.ViewsBinding {
    public final RecyclerView rvPics;
    public final EditText mEtRemark;
    public final View mLLCanceledLayout;
    public final TextView tvCancelTime;
    public final SettingRelativeLayout itemHouse;
    public final SettingRelativeLayout itemOwner;
    public final SettingRelativeLayout itemPhone;
    public final SettingRelativeLayout itemCreatedBy;
    public final SettingRelativeLayout itemCreatedPhone;
    public final SettingRelativeLayout itemApplyAt;
    public final SettingRelativeLayout itemRemark;
    public final View mLLReplyLayout;
    public final SettingRelativeLayout itemReply;
    public final SettingRelativeLayout itemReplyBy;
    public final SettingRelativeLayout itemReplyAt;
    public final View mLLEditReplyLayout;
    public final TextView mTvSubmit;

    public ActivityFeeCollectionAssistantReceiveDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Every lookup runs once here against the given root, so a view added later is not picked
        // up and a missing id leaves its field null.
        rvPics = root.findViewById(R.id.rvPics);
        mEtRemark = root.findViewById(R.id.mEtRemark);
        mLLCanceledLayout = root.findViewById(R.id.mLLCanceledLayout);
        tvCancelTime = root.findViewById(R.id.tvCancelTime);
        itemHouse = root.findViewById(R.id.itemHouse);
        itemOwner = root.findViewById(R.id.itemOwner);
        itemPhone = root.findViewById(R.id.itemPhone);
        itemCreatedBy = root.findViewById(R.id.itemCreatedBy);
        itemCreatedPhone = root.findViewById(R.id.itemCreatedPhone);
        itemApplyAt = root.findViewById(R.id.itemApplyAt);
        itemRemark = root.findViewById(R.id.itemRemark);
        mLLReplyLayout = root.findViewById(R.id.mLLReplyLayout);
        itemReply = root.findViewById(R.id.itemReply);
        itemReplyBy = root.findViewById(R.id.itemReplyBy);
        itemReplyAt = root.findViewById(R.id.itemReplyAt);
        mLLEditReplyLayout = root.findViewById(R.id.mLLEditReplyLayout);
        // mTvSubmit reads the id tv_submit_reply, not one that matches its name.
        mTvSubmit = root.findViewById(R.id.tv_submit_reply);
    }
}
