/*
 * Finds the views of the meeting-room list screen once, in the constructor, and keeps them as
 * final fields. These include filter and more controls, a search box, a refresh layout, a week
 * calendar, a date text and the RecyclerView. It binds no expressions, so every ViewDataBinding
 * hook is a no-op.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.wnyg.R;
import com.necer.calendar.WeekCalendar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The views of act_meeting_room_list that the room list reads; it binds no expressions. */
public class MeetingRoomListBinding extends ViewDataBinding {
    public final DrawerLayout mDrawerLayout;
    public final TextView mTvFilter;
    public final ImageView mIvMore;
    public final EditText mEtSearch;
    public final SmartRefreshLayout mRefreshLayout;
    public final TextView mTvApplyRecord;
    public final WeekCalendar mCalendar;
    public final TextView mTvDate;
    public final RecyclerView mRecyclerView;

    public MeetingRoomListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The root itself is cast, so the layout's top view must be a DrawerLayout or construction
        // throws ClassCastException.
        mDrawerLayout = (DrawerLayout) root;
        // Each lookup searches the whole tree and yields null when the id is absent.
        mTvFilter = root.findViewById(R.id.mTvFilter);
        mIvMore = root.findViewById(R.id.mIvMore);
        mEtSearch = root.findViewById(R.id.mEtSearch);
        mRefreshLayout = root.findViewById(R.id.mRefreshLayout);
        mTvApplyRecord = root.findViewById(R.id.mTvApplyRecord);
        mCalendar = root.findViewById(R.id.mCalendar);
        mTvDate = root.findViewById(R.id.mTvDate);
        mRecyclerView = root.findViewById(R.id.mRecyclerView);
    }

    /**
     * No variables or observed fields exist, so there is never anything pending to execute.
     */
    @Override public void invalidateAll() {}
    @Override public boolean hasPendingBindings() { return false; }
    @Override protected void executeBindings() {}
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
