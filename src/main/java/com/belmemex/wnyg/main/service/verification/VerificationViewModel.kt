/*
 * Loads an order's verification detail through the API and exposes it as LiveData. The raw detail
 * goes to orderDetail, and each inner list of itemVoList becomes a numbered package group in
 * orderItemGroups. When the result fails, the server message is shown as a toast and nothing is
 * posted.
 */
package com.belmemex.wnyg.main.service.verification

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.response.OrderDetailResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VerificationViewModel : BaseViewModel() {

    val orderDetail = MutableLiveData<OrderDetailResponse>()
    val orderItemGroups = MutableLiveData<List<OrderDetailResponse.OrderDetailItemVoEntity>>()
    val loading = MutableLiveData<Boolean>()


    fun verificationOrderDetail(id: String) {
        launch(block = {
            val response = ApiHolder.api.getOrderVerificationDetail(id)
            if (response.result) {
                orderDetail.postValue(response.data)
                withContext(Dispatchers.IO) {
                    val itemVoList = ArrayList<OrderDetailResponse.OrderDetailItemVoEntity>()
                    // Group labels start at 1, so the inner list at index 2 is labelled "包裹3".
                    response.data.itemVoList.forEachIndexed { index, strings ->
                        itemVoList.add(OrderDetailResponse.OrderDetailItemVoEntity("包裹" + (index + 1), strings))
                    }
                    orderItemGroups.postValue(itemVoList)
                }
            } else {
                showToastMessage(response.message)
            }
        })
    }

    // Resource id for the given item view type
    fun getItemLayout(viewType: Int): Int {
        // Only viewType 1 selects the first id; every other value, including 0 and negatives,
        // selects the second.
        return if (viewType == 1) {
            2131624483
        } else {
            2131624485
        }
    }

}
