/*
 * Fetches owner certification applications through ApiHolder.api and publishes the results as
 * LiveData: a page of rows with their total, a single detail record, and an audit success flag.
 * Each request runs inside launch and checks response.result. On failure it shows the server
 * message as a toast. selectProjectId is not written by any method here; callers use it to store
 * the chosen project.
 */
package com.belmemex.wnyg.main.service.certification

import com.belmemex.wnyg.api.mdHouseVerifyHouseApplyList
import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.PagedListViewModel
import app.ui.helper.showToastMessage
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.request.AuditOwnerVerifyApplyBody
import com.belmemex.wnyg.entity.request.GetOwnerCertificationApplyParams
import com.belmemex.wnyg.entity.response.OwnerCertificationApplyBean

class OwnerCertificationApplyListViewModel : PagedListViewModel<OwnerCertificationApplyBean>() {

    val detailLiveData = MutableLiveData<OwnerCertificationApplyBean>()
    val selectProjectId = MutableLiveData<String>()
    val verifySuccess = MutableLiveData<Boolean>()
    val totalCount = MutableLiveData<Int>()

    override fun getData(page: Int) {
    }

    fun getPageData(params: GetOwnerCertificationApplyParams, page: Int) {
        launch {
            val response =
                ApiHolder.api.mdHouseVerifyHouseApplyList(params, page)
            if (response.result) {
                // Null data yields null rows and a total of 0.
                mListData.value = response.data?.rows
                totalCount.value = response.data?.total ?: 0
            } else {
                // On failure the list is cleared and the total set to 0, so observers still get a
                // count to post.
                mListData.value = arrayListOf()
                totalCount.value = 0
                showToastMessage(response.message)
            }
        }
    }

    fun getVerifyDetail(id: String) {
        launch {
            val response = ApiHolder.api.getOwnerCertificationApply(id)
            if (response.result) {
                detailLiveData.value = response.data
            } else {
                showToastMessage(response.message)
            }
        }
    }

    fun mdAuditHouseVerifyHouseApply(body: AuditOwnerVerifyApplyBody) {
        // An empty id list stops here with a toast, before any network call.
        if (body.applyIds.isEmpty()) {
            showToastMessage("请选择审批数据")
            return
        }
        launch {
            val response = ApiHolder.api.auditOwnerVerifyApplies(body)
            if (response.result) {
                // Only ever set to true; a failed audit leaves the previous value as it was.
                verifySuccess.value = true
            } else {
                showToastMessage(response.message)
            }
        }
    }
}
