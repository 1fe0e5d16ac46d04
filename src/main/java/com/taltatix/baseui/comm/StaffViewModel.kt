/*
 * Loads the staff department list and delivers it twice: to staffDeptList and to the caller's
 * callback, inside the base view model's coroutine launcher.
 */
package com.taltatix.baseui.comm

import androidx.lifecycle.MutableLiveData
import com.taltatix.baseui.api.BaseUiApiClient
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.pelmeza.basecore.entity.response.StaffDeptBean

class StaffViewModel : BaseViewModel() {
    val staffDeptList: MutableLiveData<List<StaffDeptBean>> = MutableLiveData()

    fun getStaffDeptList(getDeptListAction: (dataList: List<StaffDeptBean>) -> Unit) {
        launch {
            val rsp = BaseUiApiClient.service.getStaffDeptList()
            if (rsp.result) {
                staffDeptList.value = rsp.data
                getDeptListAction(rsp.data)
            } else {
                // On a failed result the callback still runs, with an empty list, before the
                // server message is toasted.
                staffDeptList.value = ArrayList()
                getDeptListAction(ArrayList())
                showToastMessage(rsp.message)
            }
        }
    }
}
