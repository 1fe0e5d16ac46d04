/*
 * Fetches one day's records in a coroutine started by BaseViewModel's launch. The result is
 * published to recordsLiveData, which the record screen observes.
 */
package com.belmemex.attendance.feature.record

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.attendance.api.AttendanceApiProvider
import com.belmemex.attendance.entity.request.AttendanceRecordParam
import com.belmemex.attendance.entity.response.AttendanceRecordBean

/**
 * 查询按天返回的打卡记录。
 */
class AttendanceClockRecordViewModel : BaseViewModel() {
    val recordsLiveData = MutableLiveData<AttendanceRecordBean?>()

    fun getAttendanceRecords(date: String) {
        launch {
            val param = AttendanceRecordParam()
            param.attendanceDate = date

            val response = AttendanceApiProvider.api.addAttendanceRecord(param)

            // On failure, null is published so the observer clears the list and the banner, and
            // then the server's message is toasted.
            if (response.result) {
                // response.data may itself be null, which the screen treats like an empty day.
                recordsLiveData.value = response.data
            } else {
                recordsLiveData.value = null
                showToastMessage(response.message)
            }
        }
    }
}
