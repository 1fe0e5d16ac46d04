/*
 * Turns the tab type into a list of meeting states and fetches the first page, at most 100
 * bookings, from myApplies. It also loads one booking's detail into meetingOrderDetail.
 */
package com.belmemex.wnyg.main.service.meeting.record

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.request.MeetingRoomRecordParams
import com.belmemex.wnyg.entity.response.MeetingRoomOrderHistoryBean
import com.belmemex.wnyg.main.service.meeting.MeetingApi

/** The signed-in staff's bookings: type "1" the meetings not ended yet, "2" those ended or cancelled; one booking's detail. */
class MeetingRoomOrderHistoryViewModel : BaseViewModel() {
    val records = MutableLiveData<List<MeetingRoomOrderHistoryBean>>()

    fun load(type: String) {
        val param = MeetingRoomRecordParams().apply {
            // Any type other than "1" asks for states "2" and "3".
            meetingStatusArray = if (type == "1") mutableListOf("0", "1") else mutableListOf("2", "3")
        }
        launch {
            // A null data or rows becomes an empty list.
            records.value = MeetingApi.api.myApplies(param, 1, 100).data?.rows.orEmpty()
        }
    }

    val meetingOrderDetail = MutableLiveData<MeetingRoomOrderHistoryBean>()

    fun loadMeetingOrderDetail(id: String) {
        launch { meetingOrderDetail.value = MeetingApi.api.applyDetail(id).data }
    }
}
