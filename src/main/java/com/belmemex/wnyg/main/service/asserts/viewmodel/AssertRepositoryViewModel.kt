/*
 * Keeps inventory answers cached on the device per task through InventoryTaskStockCacheRepo, keyed
 * by task id, task stock id and stock id. saveTask turns each save body into a cache row stamped
 * with the current staff and time and sets saved afterwards, and updateStock removes one stock's
 * row and sets done. Query, load and delete hand their results to callbacks from inside launch
 * rather than through LiveData.
 */
package com.belmemex.wnyg.main.service.asserts.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.db.entity.InventoryTaskStockCacheBean
import com.belmemex.wnyg.db.inventoryTaskStockCacheDao
import com.belmemex.wnyg.db.repository.InventoryTaskStockCacheRepo
import com.belmemex.wnyg.entity.request.InventoryTaskSaveBody
import com.belmemex.wnyg.entity.response.InventoryTaskStockBean
import com.google.gson.Gson
import com.pelmeza.basecore.config.Settings

/**
 * 盘点暂存：本机缓存的资产盘点数据（按任务）
 */
class AssertRepositoryViewModel : BaseViewModel() {

    private val repo = InventoryTaskStockCacheRepo(inventoryTaskStockCacheDao)
    private val saved = MutableLiveData<Boolean>()
    private val done = MutableLiveData<Boolean>()
    val saveResult get() = saved

    fun cacheSaved() = saved
    fun operationDone() = done

    fun queryTaskCache(taskId: String, callback: (List<InventoryTaskStockCacheBean>?) -> Unit) {
        launch { callback(repo.getAll(taskId)) }
    }

    fun loadCache(taskId: String, taskStockId: String, stockId: String, callback: (InventoryTaskStockCacheBean?) -> Unit) {
        // Only the first match is handed on, and null when no row has these three ids.
        launch { callback(repo.getById(taskId, taskStockId, stockId).firstOrNull()) }
    }

    fun saveTask(taskId: String, list: List<InventoryTaskSaveBody>) {
        launch {
            repo.insert(list.map {
                InventoryTaskStockCacheBean().apply {
                    this.taskId = taskId
                    taskStockId = it.taskStockId ?: ""
                    stockId = it.stockId ?: ""
                    userId = Settings.Account.staffId
                    // The full body is stored as JSON beside the key columns and the save time in
                    // milliseconds.
                    taskSaveJson = Gson().toJson(it)
                    saveTime = System.currentTimeMillis()
                }
            })
            // Set only after the insert call has returned, so observers hear of the save once the
            // rows are handed to the repo.
            saved.value = true
        }
    }

    fun deleteTaskCache(taskId: String, callback: () -> Unit) {
        launch {
            // Deletes row by row using each row's own keys; a null from getAll skips straight to
            // the callback.
            repo.getAll(taskId)?.forEach { repo.delete(it.taskId, it.taskStockId, it.stockId) }
            callback()
        }
    }

    /** A submitted stock leaves the cache. */
    fun updateStock(bean: InventoryTaskStockBean) {
        launch {
            // Null ids are turned into empty strings, the same way saveTask stores missing ids, so
            // the keys line up.
            repo.delete(bean.taskId ?: "", bean.taskStockId ?: "", bean.stockId ?: "")
            done.value = true
        }
    }
}
