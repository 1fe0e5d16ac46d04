/*
 * Fetches the current face detail and pages of face change records from the attendance API inside
 * launch blocks, and publishes the results through LiveData. On failure it publishes null or an
 * empty list and shows the server message as a toast.
 */
package com.belmemex.attendance.feature.face

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.PagedListViewModel
import app.ui.helper.showToastMessage
import com.belmemex.attendance.api.AttendanceApiProvider
import com.belmemex.attendance.entity.response.AttendanceFaceDetailBean
import com.belmemex.attendance.entity.response.AttendanceFaceLogBean

class AttendanceFaceManageViewModel : PagedListViewModel<AttendanceFaceLogBean>() {

    val faceDetailLiveData : MutableLiveData<AttendanceFaceDetailBean?> = MutableLiveData()

    fun loadFaceDetail() {
        launch {
            val response = AttendanceApiProvider.api.getFaceDetail()
            if (response.result) {
                faceDetailLiveData.value = response.data
            } else {
                // Posting null on failure lets observers fall back to the not-entered state.
                faceDetailLiveData.value = null
                showToastMessage(response.message)
            }
        }
    }

    /**
     * Left empty on purpose; the list is loaded by calling loadFaceLog with a page number.
     */
    override fun getData(page: Int) {
      //列表由 loadFaceLog 加载
    }

    fun loadFaceLog(page: Int) {
        launch {
            val response = AttendanceApiProvider.api.getAttendanceFaceLog(page)
            if (response.result) {
                // A missing data body or a missing rows field yields an empty list instead of
                // null.
                mListData.value = response.data?.rows ?: mutableListOf()
            } else {
                mListData.value = mutableListOf()
                showToastMessage(response.message)
            }
        }
    }

}
