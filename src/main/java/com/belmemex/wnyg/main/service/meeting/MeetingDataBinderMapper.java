/*
 * Tells the data binding framework which binding class to build for each of four meeting-room
 * layouts. For any other id it returns null, leaving that id to other mappers, including the one
 * returned by collectDependencies.
 */
package com.belmemex.wnyg.main.service.meeting;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.databinding.AMeetingRecordDetailBinding;
import com.belmemex.wnyg.databinding.AMeetingRoomOrderHistoryBinding;
import com.belmemex.wnyg.databinding.MeetingRoomDetailBinding;
import com.belmemex.wnyg.databinding.MeetingRoomListBinding;

/** Binds the meeting-room screens' layouts to their bindings. */
public class MeetingDataBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each id check builds a new binding over the given view; the first matching layout wins.
        if (layoutId == R.layout.act_meeting_room_list) return new MeetingRoomListBinding(component, view);
        if (layoutId == R.layout.meeting_room_detail) return new MeetingRoomDetailBinding(component, view);
        if (layoutId == R.layout.a_meeting_room_order_history) return new AMeetingRoomOrderHistoryBinding(component, view);
        if (layoutId == R.layout.a_meeting_record_detail) return new AMeetingRecordDetailBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views get no binding from this mapper.
        return null;
    }

    @Override
    public java.util.List<DataBinderMapper> collectDependencies() {
        // Returns an immutable one-item list naming the mapper to consult alongside this one.
        return java.util.Collections.singletonList(new com.belmemex.wnyg.main.service.businessopportunity.BusinessOpportunityDataBinderMapper());
    }

    @Override
    public int getLayoutId(String tag) {
        // Always returns 0, which tells the framework that no layout is known for the tag.
        return 0;
    }
}
