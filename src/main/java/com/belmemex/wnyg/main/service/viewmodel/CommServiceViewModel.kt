/*
 * Fetches paged complaint, repair and report lists from ApiHolder.api and publishes each
 * successful result into the single repairData LiveData, so observers cannot tell from repairData
 * alone which of the three calls filled it. Each call runs inside the base class's launch and
 * sends a null keyword as an empty string. When the response's result flag is false, the call
 * shows the response message as a toast and leaves every LiveData unchanged.
 */
package com.belmemex.wnyg.main.service.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.taltatix.ticket.entity.response.WorkOrderRecordBean
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.response.RepairListResponse

class CommServiceViewModel : BaseViewModel() {
    val message = MutableLiveData<String>()
    val status = MutableLiveData<String>()
    /**
     * All three fetchers write here, so when calls overlap, observers see whichever successful
     * response finished last.
     */
    val repairData = MutableLiveData<RepairListResponse.Data>()
    private val workOrders = MutableLiveData<List<WorkOrderRecordBean>>()
    fun getComplainList(
        companyCode: String,
        yxStaffId: String,
        state: String,
        keyword: String? = null,
        page: Int = 1,
        pageSize: Int = 10
    ){
        launch {
            val response = ApiHolder.api.listComplaints(companyCode, yxStaffId, state, keyword ?: "", page, pageSize)
            if (response.result) {
                repairData.postValue(response.data)
            } else {
                response.message.showToastMessage()
            }
        }
    }

    fun getRepairList(
        companyCode: String,
        yxStaffId: String,
        state: String,
        keyword: String? = null,
        page: Int = 1,
        pageSize: Int = 10
    ){
        launch {
            val response = ApiHolder.api.listRepairs(companyCode, yxStaffId, state, keyword ?: "", page, pageSize)
            if (response.result) {
                // Unlike the other two fetchers, which use postValue, this one assigns the value
                // directly.
                repairData.value = response.data
            } else {
                response.message.showToastMessage()
            }
        }
    }

    fun getReportList(
        companyCode: String,
        yxStaffId: String,
        state: String,
        keyword: String? = null,
        page: Int = 1,
        pageSize: Int = 10
    ){
        launch {
            val response = ApiHolder.api.listReports(companyCode, yxStaffId, state, keyword ?: "", page, pageSize)
            if (response.result) {
                repairData.postValue(response.data)
            } else {
                response.message.showToastMessage()
            }
        }
    }

}
