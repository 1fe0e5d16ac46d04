/*
 * Keeps the work-order filter request as LiveData. init stores a default AllWorkOrderRequestBody,
 * so the value is set from construction.
 */
package com.taltatix.ticket.feature.list.allorder.filter

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel
import com.taltatix.ticket.entity.request.AllWorkOrderRequestBody

class AllOrderViewModel : BaseViewModel() {

    //新的筛选条件
    val requestBody = MutableLiveData<AllWorkOrderRequestBody>()

    init {
        requestBody.value = AllWorkOrderRequestBody()
    }

}
