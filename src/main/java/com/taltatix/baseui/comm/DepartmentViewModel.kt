/*
 * Fetches the department tree from the API inside the base view model's coroutine launcher and
 * publishes it through departmentList. On a failed result it publishes an empty list and toasts
 * the server's message.
 */
package com.taltatix.baseui.comm

import androidx.lifecycle.MutableLiveData
import com.taltatix.baseui.api.BaseUiApiClient
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.pelmeza.basecore.entity.response.ContactListBean

class DepartmentViewModel : BaseViewModel() {
    val departmentList: MutableLiveData<List<ContactListBean>> = MutableLiveData()

    fun getDepartmentTree() {
        launch {
            val rsp = BaseUiApiClient.service.getDepartmentTree()
            if(rsp.result)
            {
                departmentList.value = rsp.data
            }
            else
            {
                // An empty list rather than no update means observers still receive a value when
                // the request fails.
                departmentList.value = ArrayList()
                showToastMessage(rsp.message)
            }
        }
    }
}
