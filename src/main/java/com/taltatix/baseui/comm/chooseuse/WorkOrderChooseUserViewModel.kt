/*
 * Loads the pickable handlers for a project into the shared paged list. It has two sources: work
 * users, which are used as they come, and task staff, which are rebuilt as WorkOrderHandle rows.
 */
package com.taltatix.baseui.comm.chooseuse

import app.ui.helper.showToastMessage
import app.ui.mvvm.PagedListViewModel
import com.taltatix.baseui.api.BaseUiApiClient
import com.pelmeza.basecore.entity.WorkOrderHandle

class WorkOrderChooseUserViewModel : PagedListViewModel<WorkOrderHandle>() {
    override fun getData(pageIndex: Int) {
    }

    fun getList(pageIndex: Int,
                projectId: String) {
        launch {
            // A failed request empties the list, so no earlier rows stay on screen, and shows the
            // server message.
            val apiResponse = BaseUiApiClient.service.getWorkUsers(projectId)
            if( apiResponse.result ){
                mListData.value = apiResponse.data
            }else{
                mListData.value = arrayListOf()
                showToastMessage(apiResponse.message)
            }
        }
    }

    fun getTaskStaffList(projectId: String) {
        launch {
            val apiResponse = BaseUiApiClient.service.getTaskStaffs(projectId)
            if (apiResponse.result) {
                // Each staff record becomes a handle with orderCount 0 and handlerType "1". Phone
                // and id values are copied into both of their fields.
                mListData.value = apiResponse.data.map {
                    WorkOrderHandle(
                        userId = it.staffId,
                        id = it.staffId,
                        staffId = it.userId,
                        staffName = it.staffName,
                        staffPhone = it.staffPhone,
                        phone = it.staffPhone,
                        orderCount = 0,
                        workStatus = it.workStatus,
                        handlerType = "1"
                    )
                }
            } else {
                // Unlike getList, a failure here only shows a toast and leaves the previous list
                // in place.
                showToastMessage(apiResponse.message)
            }
        }
    }
}
