/*
 * Caches stock rows for inventory tasks through a DAO, using the task id and stock ids as lookup
 * keys. Inserts and deletes run on Dispatchers.IO through withContext. Reads call the DAO in the
 * caller's coroutine context.
 */
package com.belmemex.wnyg.db.repository

import com.belmemex.wnyg.db.dao.InventoryTaskStockCacheDao
import com.belmemex.wnyg.db.entity.InventoryTaskStockCacheBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InventoryTaskStockCacheRepo(private val dao: InventoryTaskStockCacheDao) {
    suspend fun insert(list: List<InventoryTaskStockCacheBean>) {
        withContext(Dispatchers.IO){
            dao.insert(list)
        }
    }

    /**
     * The result is nullable, and callers get whatever the DAO returns without a fallback.
     */
    suspend fun getAll(taskId:String): List<InventoryTaskStockCacheBean>? {
        return dao.getAll(taskId)
    }

    /**
     * Clears the cache for every task, unlike deleteByTaskId, which is limited to one task.
     */
    suspend fun deleteAll() {
        withContext(Dispatchers.IO){
            dao.deleteAll()
        }
    }
    suspend fun deleteByTaskId(taskId: String) {
        withContext(Dispatchers.IO){
            dao.deleteByTaskId(taskId)
        }
    }
    /**
     * Matches on all three ids and returns a list, which can be empty; delete below takes the same
     * three keys.
     */
    suspend fun getById(taskId: String,taskStockId:String,stockId:String): List<InventoryTaskStockCacheBean> {
        return dao.getById(taskId,taskStockId,stockId)
    }

    suspend fun delete(taskId: String,taskStockId:String,stockId:String) {
        withContext(Dispatchers.IO){
            dao.delete(taskId,taskStockId, stockId)
        }
    }
}
