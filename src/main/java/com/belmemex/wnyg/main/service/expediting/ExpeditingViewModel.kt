/*
 * Loads payment-reminder data for houses through ApiHolder.api and publishes each result in a
 * LiveData field for the UI to observe. Every method except getBillItemDetail runs inside
 * BaseViewModel's launch. A failed response shows a toast with the server message. The payment
 * list reads its filters from searchData, and bill item detail is turned into a three-level tree
 * for an expandable list.
 */
package com.belmemex.wnyg.main.service.expediting

import com.belmemex.wnyg.api.billItemDetail
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.response.ExpeditingResponse
import com.belmemex.wnyg.entity.response.ExpeditionItemDetailResponse
import com.belmemex.wnyg.entity.response.PayListResponse
import com.belmemex.wnyg.entity.response.ScopeUnitResponse
import com.belmemex.wnyg.ext.ToastUtils.showToastMessage as showToastMessageExt
import com.belmemex.wnyg.main.service.expediting.list.ExpeditionGroupNode
import com.belmemex.wnyg.main.service.expediting.list.ExpeditionItemNode
import com.belmemex.wnyg.main.service.expediting.list.ExpeditionTitleNode
import com.belmemex.wnyg.observable.ExpeditingSearchData
import com.chad.library.adapter.base.entity.node.BaseNode
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExpeditingViewModel : BaseViewModel() {
    val payList = MutableLiveData<PayListResponse.Data>()
    val expeditingData = MutableLiveData<ExpeditingResponse.Data>()
    val scopeUnitList = MutableLiveData<List<ScopeUnitResponse.Data>>()
    val billItems = MutableLiveData<MutableList<BaseNode>>()
    val qrCode = MutableLiveData<String>()
    /**
     * Seeded with a default object, so getExpeditingList has a filter object to read before the
     * user picks any filters.
     */
    val searchData = MutableLiveData<ExpeditingSearchData>().apply { value = ExpeditingSearchData() }
    
    fun getExpediting(houseCode: String) {
        launch {
            val response = ApiHolder.api.getRemindList(houseCode)
            if (response.result) {
                // postValue hands the value to the main thread, so it works whatever dispatcher
                // launch runs on.
                expeditingData.postValue(response.data)
            } else {
                showToastMessage(response.message)
            }
        }
    }
    
    /**
     * Paging defaults to page 1 with 20 rows, and the keyword is passed separately from the query
     * held in searchData.
     */
    fun getExpeditingList(keyword:String?=null,pageNo:Int=1,pageSize:Int=20) {
        launch {
            val response = ApiHolder.api.listPayments(
                searchData.value?.companyCode,
                searchData.value?.communityCode,
                searchData.value?.yxStaffId,
                searchData.value?.buildingCode,
                searchData.value?.unitCode,
                keyword,
                searchData.value?.query,
                pageNo,pageSize)
            if (response.result) {
                // Unlike the other methods, this one assigns value directly, so it relies on
                // launch running this block on the main thread.
                payList.value = response.data
            } else {
                showToastMessage(response.message)
            }
        }
    }
    
    fun getScopeUnits(staffId: String) {
        launch {
            val response = ApiHolder.api.getContactUnits(staffId)
            if (response.result) {
                scopeUnitList.postValue(response.data)
            } else {
                // On failure an empty list is posted, so observers clear any units shown from an
                // earlier request instead of keeping them.
                scopeUnitList.postValue(mutableListOf())
                showToastMessage(response.message)
            }
        }
    }
    
    /**
     * This method shares scopeUnitList with getScopeUnits, so whichever request finishes last
     * decides what observers see.
     */
    fun getAllUnits(companyCode: String) {
        launch {
            val response = ApiHolder.api.getCompanyUnits(companyCode)
            if (response.result) {
                scopeUnitList.postValue(response.data)
            } else {
                scopeUnitList.postValue(mutableListOf())
                showToastMessage(response.message)
            }
        }
    }

    fun getBillItemDetail(houseCode: String,itemCode:String,page:Int) {
        // Runs on the IO dispatcher with the shared handler, so the result is posted and the toast
        // is switched to Main.
        viewModelScope.launch(Dispatchers.IO + handler) {
            val response = ApiHolder.api.billItemDetail(houseCode,itemCode,page)
            if (response.result) {
                val titleNodes = mutableListOf<BaseNode>()
                // For example, a row with 2 months of 3 fees each becomes one title node holding 2
                // group nodes, each holding 3 item nodes.
                response.data.rows.forEach { item: ExpeditionItemDetailResponse.Data.Row ->
                    val monthNode = mutableListOf<BaseNode>()
                    item.billMonthVos.forEach { month ->
                        val items = mutableListOf<BaseNode>()
                        month.feeVos.forEach { detail ->
                            items.add(ExpeditionItemNode(detail.feeName,detail.fee.toString(),detail.payTag))
                        }
                        // Each month group starts collapsed, and its total is shown as text.
                        monthNode.add(ExpeditionGroupNode(month.month,month.total.toString(),month.payTag,itemCode!="770183397",items).also { it.isExpanded = false })
                    }
                    titleNodes.add(ExpeditionTitleNode(item.title,monthNode))
                }
                billItems.postValue(titleNodes)
            } else {
                withContext(Dispatchers.Main){
                    showToastMessage(response.message)
                }
            }
        }
    }
    
    fun generateQrCode(id: String) {
        launch {
            val response = ApiHolder.api.createPayCode(id)
            if (response.result) {
                // The pay code comes back as a string, and the UI renders it.
                qrCode.value = response.data
            } else {
                showToastMessage(response.message)
            }
        }
    }
    
    fun sendBill(id: String) {
        launch {
            // Only the network call runs on IO. The result is handled back in launch's context,
            // where a success uses the ToastUtils helper and a failure uses the app.ui helper.
            withContext(Dispatchers.IO){
                ApiHolder.api.sendPayment(id)
            }.let {
                if (it.result) {
                    showToastMessageExt(it.message)
                } else {
                    showToastMessage(it.message)
                }
            }
        }
    }
}
