/*
 * Loads data for the choose screens through ApiHolder.api. Report contacts go into one shared
 * staffList that callers observe through getStaffList. Report types, repair types and house users
 * each come back as a new LiveData built by emit.
 */
package com.belmemex.wnyg.main.communication.choose

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.pelmeza.basecore.entity.response.BaseListMoreResponse
import com.pelmeza.basecore.entity.response.BaseListResponse
import com.pelmeza.basecore.entity.response.User
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.api.getReportContact
import com.belmemex.wnyg.db.entity.Staff
import com.belmemex.wnyg.entity.response.ReportTypeResponse

class ChooseItemViewModel : BaseViewModel() {
    /**
     * Keeps only the latest successful page; a failed request leaves the previous value in place.
     */
    private val staffList = MutableLiveData<BaseListMoreResponse.Data<Staff>>()

    /**
     * Returns the mutable holder itself rather than a read-only LiveData view.
     */
    fun getStaffList() = staffList

    /**
     * 加载报事联系人信息
     */
    fun getReportContacts(companyCode: String, keyword: String?, pageNum: Int) {
        launch {
            val result = ApiHolder.api.getReportContact(companyCode, keyword, pageNum)
            if (result.result) {
                // Each page replaces the value, so any merging of pages by pageNum is up to the
                // observer.
                staffList.value = result.data
            } else {
                showToastMessage(result.message)
            }
        }
    }

    fun getReportType(companyCode: String): LiveData<ReportTypeResponse> {
        return emit { ApiHolder.api.getReportTypes(companyCode) }
    }

    fun getRepairType(companyCode: String): LiveData<ReportTypeResponse> {
        return emit { ApiHolder.api.getRepairTypes(companyCode) }
    }

    fun getCustomerByHouseCode(houseCode: String): LiveData<BaseListResponse<User>>{
        return emit { ApiHolder.api.listHouseUsers(houseCode) }
    }

}
