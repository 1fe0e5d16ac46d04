/*
 * Shared by the asset detail screen and its fragments. saveBody holds the inventory input that
 * BaseInfoFragment edits. stock and records hold data loaded by stock id. submitTask sends a list
 * of save bodies for a task. Each call runs in launch, and on failure shows the server message
 * instead of updating data.
 */
package com.belmemex.wnyg.main.service.asserts.detail.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.request.InventoryTaskSaveBody
import com.belmemex.wnyg.entity.response.InventoryStockBaseInfoBean
import com.belmemex.wnyg.entity.response.StockInventoryRecordBean

/**
 * 资产详情：盘点填写的数据、提交，资产信息与盘点记录
 */
class AssertDetailViewModel : BaseViewModel() {

    /**
     * Starts as an empty body. BaseInfoFragment seeds it and may replace it through fillData.
     */
    val saveBody = MutableLiveData(InventoryTaskSaveBody())
    val stock = MutableLiveData<InventoryStockBaseInfoBean?>()
    val records = MutableLiveData<List<StockInventoryRecordBean>>()

    /**
     * Delegates to submitTask with the same arguments.
     */
    fun submit(taskId: String, list: List<InventoryTaskSaveBody>, onSuccess: () -> Unit) = submitTask(taskId, list, onSuccess)

    fun submitTask(taskId: String, list: List<InventoryTaskSaveBody>, onSuccess: () -> Unit) {
        launch {
            val response = ApiHolder.api.submitInventoryTask(taskId, list)
            // onSuccess runs only when the server reports success. On failure the caller gets
            // nothing beyond the toast.
            if (response.result) onSuccess() else showToastMessage(response.message)
        }
    }

    fun loadStock(stockId: String) {
        launch {
            val response = ApiHolder.api.getInventoryStock(stockId)
            if (response.result) stock.value = response.data else showToastMessage(response.message)
        }
    }

    fun loadRecords(stockId: String) {
        launch {
            val response = ApiHolder.api.listStockInventoryRecords(stockId)
            // Null data becomes an empty list, so the observer clears the list rather than keeping
            // old rows.
            if (response.result) records.value = response.data ?: listOf() else showToastMessage(response.message)
        }
    }
}
