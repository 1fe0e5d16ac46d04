/*
 * Fetches a house's property-fee payment orders page by page from ApiHolder.api and publishes them
 * through the inherited mListData. It also fetches a single order's detail and its invoice info
 * into two separate LiveData fields. Each request runs inside launch, and when a response is not
 * successful, its message is shown as a toast.
 */
package com.belmemex.wnyg.main.communication.contacts.house.payrecord

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.PagedListViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.request.FeeGetPayOrderListBody
import com.belmemex.wnyg.entity.response.FeePayOrderDetailBean
import com.belmemex.wnyg.entity.response.FeePayOrderItemBean
import com.belmemex.wnyg.entity.response.PropertyFeeLastInvoiceInfoBean

class PropertyFeeOrderListViewModel : PagedListViewModel<FeePayOrderItemBean>() {
    val feeOrderDetailLiveData = MutableLiveData<FeePayOrderDetailBean>()
    val invoiceInfoLiveData = MutableLiveData<PropertyFeeLastInvoiceInfoBean>()
    override fun getData(page: Int) {

    }

    /**
     * On success the invoice info is posted. On failure invoiceInfoLiveData keeps its previous
     * value and only a toast appears.
     */
    fun getFeeOrderInvoiceInfo(orderId: String) {
        launch {
            val response = ApiHolder.api.getPayOrderInvoice(orderId)
            if (response.result) {
                invoiceInfoLiveData.value = response.data
            } else {
                showToastMessage(response.message)
            }
        }
    }

    /**
     * On success the rows replace mListData, or an empty list does if data or rows is null. On
     * failure mListData is also set to an empty list before the toast, so observers get an update
     * either way.
     */
    fun getList(page: Int, body: FeeGetPayOrderListBody, pageSize: Int = 10) {
        launch {
            val response = ApiHolder.api.listHousePayHistory(
                body= body,
                page = page,
                limit = pageSize
            )
            if (response.result) {
                val data = response.data
                mListData.value = data?.rows ?: ArrayList()
            } else {
                mListData.value = ArrayList()
                showToastMessage(response.message)
            }
        }
    }

    fun getOrderDetail(orderId: String, houseId: String?) {
        launch {
            // A null houseId is sent as an empty string. On failure feeOrderDetailLiveData keeps
            // its previous value.
            val response = ApiHolder.api.getPayOrderDetail(orderId, houseId ?: "")
            if (response.result) {
                feeOrderDetailLiveData.value = response.data
            } else {
                showToastMessage(response.message)
            }
        }
    }


}
