/*
 * Holds the shared task filter, taskRequest, which the filter panel edits in place and the task
 * pages read. It also holds the statistic counts and the warehouse tree. Task lists are not stored
 * here: loadTasks hands each page its rows through a callback. That way pages for different
 * statuses can share one instance without overwriting each other's rows.
 */
package com.belmemex.wnyg.main.service.asserts

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.pelmeza.basecore.utils.BeanCopyUtils
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.request.InventoryTaskRequest
import com.belmemex.wnyg.entity.response.InventoryTaskBean
import com.belmemex.wnyg.entity.response.InventoryTaskStatisticBean
import com.belmemex.wnyg.entity.response.WarehouseTreeBean

/**
 * 盘点任务：筛选条件、待盘点/已盘点数量与列表
 */
class InventoryManageViewModel : BaseViewModel() {

    /**
     * Starts as an empty request and is edited in place by InventoryFilterFragment on confirm.
     */
    val taskRequest = MutableLiveData(InventoryTaskRequest())
    val statisticData = MutableLiveData<InventoryTaskStatisticBean?>()

    fun loadStatistic(request: InventoryTaskRequest) {
        launch {
            val response = ApiHolder.api.getInventoryTaskStatistic(request)
            if (response.result) statisticData.value = response.data else showToastMessage(response.message)
        }
    }

    /**
     * inventoryStatus "0" 待盘点, "1" 已盘点, with the current filter
     */
    fun loadTasks(inventoryStatus: String, onLoad: (List<InventoryTaskBean>) -> Unit) {
        // The filter is copied into a new request, so setting inventoryStatus never writes into
        // the shared filter. If taskRequest holds null, the return inside also exits loadTasks
        // before any call is made.
        val request = InventoryTaskRequest().also { BeanCopyUtils.copy(taskRequest.value ?: return, it) }
        request.inventoryStatus = inventoryStatus
        launch {
            // Only page 1 is fetched, with a page size of 100, so at most 100 rows reach a page.
            val response = ApiHolder.api.listInventoryTasks(request, 1, 100)
            // Null rows become an empty list. A failed call shows the server message and leaves
            // the page's list unchanged.
            if (response.result) onLoad(response.data?.rows ?: listOf()) else showToastMessage(response.message)
        }
    }

    val warehouseTrees = MutableLiveData<List<WarehouseTreeBean>>()

    fun loadWarehouseTree() {
        launch {
            val response = ApiHolder.api.getWarehouseTree()
            if (response.result) warehouseTrees.value = response.data ?: listOf() else showToastMessage(response.message)
        }
    }
}
