/*
 * Fetches one order's detail through ApiHolder.api inside the base class's launch block and
 * publishes it as two LiveData. One holds the whole response; the other holds a list that wraps
 * each element of itemVoList with a package label. On failure the server message is toasted and
 * neither LiveData changes.
 */
package com.belmemex.wnyg.main.service.order

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.response.OrderDetailResponse
import com.belmemex.wnyg.entity.response.OrderListResponse

class OrderDetailViewModel: BaseViewModel() {
    private val orderListData = MutableLiveData<OrderListResponse.Data>()
    val orderDetail = MutableLiveData<OrderDetailResponse>()
    val orderDetailItems = MutableLiveData<List<OrderDetailResponse.OrderDetailItemVoEntity>>()
    fun fetchOrderDetail(orderId:String){
        launch{
            val result = ApiHolder.api.getOrderDetail(orderId)
            if (result.result){
                val data = result.data
                val itemList = arrayListOf<OrderDetailResponse.OrderDetailItemVoEntity>()

                // Labels are 1-based: index 0 becomes 包裹1 and index 2 becomes 包裹3.
                result.data.itemVoList.forEachIndexed { index, orderDetailItem ->
                    itemList.add(OrderDetailResponse.OrderDetailItemVoEntity("包裹${index+1}",orderDetailItem))
                }


                // postValue can be called from any thread. The items list is posted before the
                // detail.
                orderDetailItems.postValue(itemList)
                orderDetail.postValue(data)
            } else {
                showToastMessage(result.message)
            }
        }
    }
}
