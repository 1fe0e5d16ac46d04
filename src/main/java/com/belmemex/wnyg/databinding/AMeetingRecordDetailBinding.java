/*
 * Keeps references to the meeting booking record detail views: the header texts, the labelled
 * rows, the approval steps list, the audit area and the share and close actions, each found once
 * by id when the binding is built from an inflated root. The ViewDataBinding hooks are empty and
 * the super call declares no observed fields, so nothing is ever scheduled or rebound and the
 * screen sets every value itself.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.wnyg.R;
import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;

/** The views of a_meeting_record_detail that the booking record screen reads; it binds no expressions. */
public class AMeetingRecordDetailBinding extends ViewDataBinding {
    /**
     * Each field is null if the layout lacks its id; none is checked here.
     */
    public final TextView tvTitle;
    public final TextView tvAuditNo;
    public final TextView tvAuditStatus;
    public final CommLeftAndRightTextLayout tvSubject;
    public final CommLeftAndRightTextLayout tvRoomName;
    public final CommLeftAndRightTextLayout tvMaxCapacity;
    public final CommLeftAndRightTextLayout tvEquipMentNames;
    public final CommLeftAndRightTextLayout tvAddress;
    public final CommLeftAndRightTextLayout tvMeetingStartTime;
    public final CommLeftAndRightTextLayout tvMeetingEndTime;
    public final CommLeftAndRightTextLayout tvCreatorName;
    public final CommLeftAndRightTextLayout tvCreatorDepartment;
    public final RecyclerView rvSteps;
    public final LinearLayout mLLAuditLayout;
    public final TextView mTvShare;
    public final TextView mTvClose;

    public AMeetingRecordDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvAuditNo = root.findViewById(R.id.tvAuditNo);
        tvAuditStatus = root.findViewById(R.id.tvAuditStatus);
        tvSubject = root.findViewById(R.id.tvSubject);
        tvRoomName = root.findViewById(R.id.tvRoomName);
        tvMaxCapacity = root.findViewById(R.id.tvMaxCapacity);
        tvEquipMentNames = root.findViewById(R.id.tvEquipMentNames);
        tvAddress = root.findViewById(R.id.tvAddress);
        tvMeetingStartTime = root.findViewById(R.id.tvMeetingStartTime);
        tvMeetingEndTime = root.findViewById(R.id.tvMeetingEndTime);
        tvCreatorName = root.findViewById(R.id.tvCreatorName);
        tvCreatorDepartment = root.findViewById(R.id.tvCreatorDepartment);
        rvSteps = root.findViewById(R.id.rvSteps);
        mLLAuditLayout = root.findViewById(R.id.mLLAuditLayout);
        // The field name differs from the layout id it reads, tv_share_meeting.
        mTvShare = root.findViewById(R.id.tv_share_meeting);
        mTvClose = root.findViewById(R.id.mTvClose);
    }

    /**
     * With no dirty state, invalidateAll and executeBindings have nothing to reset or write, and
     * hasPendingBindings stays false.
     */
    @Override public void invalidateAll() {}
    @Override public boolean hasPendingBindings() { return false; }
    @Override protected void executeBindings() {}
    /**
     * Returning false reports that no observed value change needs a rebind.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
