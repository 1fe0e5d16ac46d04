/*
 * Holds the in-stock list filter and its results, and loads single records. loadList sends the
 * current pageRequest and publishes the rows to inStockList. getInStockDetail publishes one record
 * to mResultLiveData, which InStockBaseActivity observes to redraw its form pages.
 */
package com.belmemex.wnyg.main.service.asserts.instock

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.request.InStockPageRequest
import com.belmemex.wnyg.entity.response.InStockListBean

/**
 * 入库单：列表的筛选条件与结果，单条入库单的详情
 */
class InStockViewModel : BaseViewModel() {

    val pageRequest = MutableLiveData(InStockPageRequest())
    val inStockList = MutableLiveData<List<InStockListBean>>()
    val mResultLiveData = MutableLiveData<InStockListBean>()

    fun loadList() {
        val request = pageRequest.value ?: return
        launch {
            val response = ApiHolder.api.listInStocks(request)
            // A failed call only shows the server message, so the previous rows stay on screen. A
            // null data field counts as no rows.
            if (response.result) inStockList.value = response.data ?: listOf() else showToastMessage(response.message)
        }
    }

    fun getInStockDetail(id: String) {
        launch {
            val response = ApiHolder.api.getInStock(id)
            if (response.result) mResultLiveData.value = response.data else showToastMessage(response.message)
        }
    }
}
