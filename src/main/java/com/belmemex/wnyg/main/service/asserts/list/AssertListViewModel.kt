/*
 * Loads every stock of an inventory task and filters them on the device. loadStocks stores the
 * full list in stocks and the filtered list in shownStocks. Changing the request alone does
 * nothing until loadStocks runs again. It also loads the category tree and holds the edit flag for
 * the detail screen.
 */
package com.belmemex.wnyg.main.service.asserts.list

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.request.AssertListRequest
import com.belmemex.wnyg.entity.response.InventoryTaskStockBean
import com.belmemex.wnyg.entity.response.StockCategoryTreeBean

/**
 * 盘点任务的资产列表：筛选条件（状态、名称）、任务的全部资产与筛选后的资产
 */
class AssertListViewModel : BaseViewModel() {

    private val canEdit = MutableLiveData(false)
    private val request = MutableLiveData(AssertListRequest())
    private val search = MutableLiveData<String?>()
    private val stocks = MutableLiveData<List<InventoryTaskStockBean>>()
    val shownStocks = MutableLiveData<List<InventoryTaskStockBean>>()

    fun setCanEdit(edit: Boolean) {
        canEdit.value = edit
    }

    /**
     * False when never set.
     */
    fun canEdit() = canEdit.value ?: false
    fun listRequest() = request
    fun searchText() = search
    fun stockList() = stocks

    /** The task's stocks; the shown list keeps those of the chosen categories and status whose name holds the search text. */
    fun loadStocks() {
        val req = request.value ?: return
        launch {
            // Only the task id is sent. Category, status and name are applied below, so stocks
            // always holds the whole task.
            val response = ApiHolder.api.listInventoryTaskStocks(req.taskId ?: "", null)
            if (response.result) {
                val all = response.data ?: listOf()
                stocks.value = all
                // Each condition passes when its filter is empty. For status, "1" keeps stocks
                // where hasInventory is true, and any other non-empty value, such as "0", keeps
                // the rest. Category ids must contain the stock's categoryId. The name must
                // contain the text as typed, so "pump" keeps "water pump".
                shownStocks.value = all.filter {
                    (req.localCategoryIds.isNullOrEmpty() || req.localCategoryIds!!.contains(it.categoryId)) &&
                            (TextUtils.isEmpty(req.status) || (req.status == "1") == it.hasInventory()) &&
                            (TextUtils.isEmpty(req.localMaterialName) || it.materialName?.contains(req.localMaterialName!!) == true)
                }
            } else {
                showToastMessage(response.message)
            }
        }
    }

    private val categoryTree = MutableLiveData<List<StockCategoryTreeBean>>()

    fun getCategoryTreeData() = categoryTree

    fun loadCategoryTree() {
        launch {
            val response = ApiHolder.api.getStockCategoryTree()
            if (response.result) categoryTree.value = response.data ?: listOf() else showToastMessage(response.message)
        }
    }
}
