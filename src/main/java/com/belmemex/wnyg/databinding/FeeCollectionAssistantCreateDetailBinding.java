/*
 * Holds the views of one detail screen, looked up once by id in the constructor and kept as final
 * public fields for the screen's code to fill. The superclass takes the component and root first,
 * and every lookup then searches that root. An id missing from the inflated layout leaves its
 * field null.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belmemex.wnyg.widget.SettingRelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionDataBinderMapper;

/** Binding of activity_fee_collection_assistant_create_detail. */
public class FeeCollectionAssistantCreateDetailBinding extends FeeCollectionDataBinderMapper.ViewsBinding {
    public final RecyclerView rvImg;
    public final SettingRelativeLayout clOwner;
    /**
     * Declared as a plain View, so any layout type may sit under this id, and callers get only
     * View methods. The same holds for mLLReplyLayout and mLLOperatorLayout.
     */
    public final View mLLCanceledLayout;
    public final TextView tvCancelTime;
    public final SettingRelativeLayout clRoom;
    public final SettingRelativeLayout clName;
    public final SettingRelativeLayout clLeaderLayout;
    public final SettingRelativeLayout clTime;
    public final SettingRelativeLayout clRemark;
    public final View mLLReplyLayout;
    public final SettingRelativeLayout clReply;
    public final SettingRelativeLayout clReplyName;
    public final SettingRelativeLayout clReplyTime;
    public final View mLLOperatorLayout;

    public FeeCollectionAssistantCreateDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
        // findViewById is generic, so each assignment casts to the field's type; a view of another
        // type under the id throws ClassCastException here.
        rvImg = root.findViewById(R.id.rvImg);
        clOwner = root.findViewById(R.id.clOwner);
        mLLCanceledLayout = root.findViewById(R.id.mLLCanceledLayout);
        tvCancelTime = root.findViewById(R.id.tvCancelTime);
        clRoom = root.findViewById(R.id.clRoom);
        clName = root.findViewById(R.id.clName);
        clLeaderLayout = root.findViewById(R.id.clLeaderLayout);
        clTime = root.findViewById(R.id.clTime);
        clRemark = root.findViewById(R.id.clRemark);
        mLLReplyLayout = root.findViewById(R.id.mLLReplyLayout);
        clReply = root.findViewById(R.id.clReply);
        clReplyName = root.findViewById(R.id.clReplyName);
        clReplyTime = root.findViewById(R.id.clReplyTime);
        mLLOperatorLayout = root.findViewById(R.id.mLLOperatorLayout);
    }
}
