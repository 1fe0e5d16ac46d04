/*
 * Holds the room list's filter in queryParam, exposes the base class's search keyword, and posts
 * each loaded page of rooms. Load errors go to loadStateLiveData as a LoadFailedState. The room
 * screen uses the rest: a room loaded for a date, the reminder choices, and a booking whose result
 * is posted or whose server message is shown.
 */
package com.belmemex.wnyg.main.service.meeting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.base.state.LoadFailedState
import app.ui.helper.showToastMessage
import com.belmemex.wnyg.entity.request.ApplyMeetingRoomBody
import com.belmemex.wnyg.entity.request.GetMeetingRoomListParam
import com.pelmeza.basecore.entity.NameAndValueBean
import com.belmemex.wnyg.entity.response.MeetingRoomBean

/**
 * Rooms of a day, 10 a page, with the filter the drawer sets and the search keyword (debounced); for the room
 * screen, a room's time units on a day, the reminder choices and the booking.
 */
class MeetingRoomListViewModel : BaseViewModel() {
    val queryParam = MutableLiveData(GetMeetingRoomListParam())
    /**
     * This is the base class's searchInputResultValue, fed by setKeyword through searchChange.
     */
    val roomNameLiveData: LiveData<String> = searchInputResultValue
    val roomListLiveData = MutableLiveData<List<MeetingRoomBean>>()
    val loadStateLiveData = MutableLiveData<Any>()

    fun setKeyword(keyword: String) = searchChange(keyword)

    fun loadRooms(param: GetMeetingRoomListParam, page: Int) {
        // The first lambda posts a LoadFailedState carrying it.message to loadStateLiveData.
        launch({ loadStateLiveData.value = LoadFailedState(it.message) }) {
            // Posts only the rows of the requested page, asked for 10 at a time. Missing data
            // gives an empty list.
            roomListLiveData.value = MeetingApi.api.roomList(param, page, 10).data?.rows.orEmpty()
        }
    }

    private val roomDetail = MutableLiveData<MeetingRoomBean>()
    private val notifyTimeList = MutableLiveData<List<NameAndValueBean>>()
    private val submitResult = MutableLiveData<Any?>()

    fun roomDetail(): LiveData<MeetingRoomBean> = roomDetail
    fun notifyTimeList(): LiveData<List<NameAndValueBean>> = notifyTimeList
    fun submitResult(): LiveData<Any?> = submitResult

    fun getMeetingRoomDetail(roomId: String, bookDate: String) {
        launch {
            // Stamps the requested date on the returned room as bookDateDay before posting it.
            roomDetail.value = MeetingApi.api.roomDetail(roomId, bookDate).data.apply { bookDateDay = bookDate }
        }
    }

    fun loadNotifyTimeList() {
        launch { notifyTimeList.value = MeetingApi.api.notifyTimes().data }
    }

    fun submitReserve(roomId: String, subject: String, bookDate: String, startTime: String, endTime: String, noticeTime: String, isGrab: Boolean) {
        // The body is built from the arguments as given, with isGrab going into grab, before the
        // request is launched.
        val body = ApplyMeetingRoomBody().apply {
            this.roomId = roomId
            this.subject = subject
            bookDateDay = bookDate
            this.startTime = startTime
            this.endTime = endTime
            this.noticeTime = noticeTime
            grab = isGrab
        }
        launch {
            val response = MeetingApi.api.apply(body)
            // On success the response data, possibly null, is posted as the result.
            if (response.result) submitResult.value = response.data else showToastMessage(response.message)
        }
    }
}
