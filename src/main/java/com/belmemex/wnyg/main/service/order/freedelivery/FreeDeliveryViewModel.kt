/*
 * Holds the search keyword and the order status code as LiveData filters. The activity writes
 * both, and null marks a filter that is not set.
 */
package com.belmemex.wnyg.main.service.order.freedelivery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FreeDeliveryViewModel : ViewModel() {
    // 订单筛选条件：搜索框内容
    val searchKeyword = MutableLiveData<String?>()

    // 订单筛选条件：订单状态
    val selectedStatusCode = MutableLiveData<String?>()

}
