/*
 * Looks up the views of a meeting-room detail screen by id, once in the constructor, and exposes
 * them as final fields. The room card's six views are grouped in the nested RoomInfo, which is
 * built from the same root, so callers reach them as meetingRoomLayout.mTvRoomName and so on.
 * Every data-binding hook is a no-op because there are no variables or observed fields. Whatever
 * appears in these views is set on them directly by callers.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.main.service.meeting.MeetingOrderScrollView;
import com.belmemex.wnyg.widget.CommTitleLayout;
import com.necer.calendar.WeekCalendar;
import com.taltatix.baseui.widget.flowlayout.MyFlexboxLayout;

/** The views of meeting_room_detail that the room screen reads, the room card as meetingRoomLayout; no expressions. */
public class MeetingRoomDetailBinding extends ViewDataBinding {
    public final CommTitleLayout mTitleBar;
    public final RoomInfo meetingRoomLayout;
    public final WeekCalendar mWeekCalendar;
    public final TextView mTvCalendarDate;
    public final TextView mTvDate;
    public final LinearLayout mLLMeetingNotify;
    public final MeetingOrderScrollView mOrderScrollView;
    public final TextView mTvSubmit;
    public final EditText mEtMeetingTheme;
    public final TextView mTvNotifyTime;
    public final TextView mTvMeetingTime;
    public final TextView mTvChooseTime;
    public final TextView mTvGrabTipDesc;

    /**
     * Groups the room card's views; its constructor is package-private, so only code in this
     * package can create one.
     */
    public static class RoomInfo {
        public final ImageView mCoverIv;
        public final TextView mTvRoomName;
        public final TextView mTvNeedAuditFlag;
        public final TextView mTvAddress;
        public final TextView mTvRoomDesc;
        public final MyFlexboxLayout mFlexboxEquipments;

        /**
         * Searches the whole screen root rather than a card container, so each card id must be
         * unique in the layout. findViewById returns the first match it finds, and an id that is
         * absent leaves its field null.
         */
        RoomInfo(View root) {
            mCoverIv = root.findViewById(R.id.mCoverIv);
            mTvRoomName = root.findViewById(R.id.mTvRoomName);
            mTvNeedAuditFlag = root.findViewById(R.id.mTvNeedAuditFlag);
            mTvAddress = root.findViewById(R.id.mTvAddress);
            mTvRoomDesc = root.findViewById(R.id.mTvRoomDesc);
            mFlexboxEquipments = root.findViewById(R.id.mFlexboxEquipments);
        }
    }

    public MeetingRoomDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields means no observable is registered for this binding.
        super(bindingComponent, root, 0);
        mTitleBar = root.findViewById(R.id.mTitleBar);
        // RoomInfo is given root, not a child view, so it searches the same tree as the other
        // lookups here.
        meetingRoomLayout = new RoomInfo(root);
        mWeekCalendar = root.findViewById(R.id.mWeekCalendar);
        mTvCalendarDate = root.findViewById(R.id.mTvCalendarDate);
        mTvDate = root.findViewById(R.id.mTvDate);
        mLLMeetingNotify = root.findViewById(R.id.mLLMeetingNotify);
        mOrderScrollView = root.findViewById(R.id.mOrderScrollView);
        mTvSubmit = root.findViewById(R.id.mTvSubmit);
        mEtMeetingTheme = root.findViewById(R.id.mEtMeetingTheme);
        mTvNotifyTime = root.findViewById(R.id.mTvNotifyTime);
        mTvMeetingTime = root.findViewById(R.id.mTvMeetingTime);
        mTvChooseTime = root.findViewById(R.id.mTvChooseTime);
        mTvGrabTipDesc = root.findViewById(R.id.mTvGrabTipDesc);
    }

    /**
     * With nothing to bind, nothing is ever pending, invalidation schedules no work and no field
     * change is handled.
     */
    @Override public void invalidateAll() {}
    @Override public boolean hasPendingBindings() { return false; }
    @Override protected void executeBindings() {}
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
