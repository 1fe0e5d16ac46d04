/*
 * Wraps the address-item DAO for quality tasks, passing most calls straight through. Reads are
 * limited to the current account by adding Settings.Account.userId, and only delAll moves its work
 * onto the IO dispatcher.
 */
package com.belmemex.wnyg.db.repository.quality

import com.pelmeza.basecore.config.Settings
import com.belmemex.wnyg.db.dao.quality.QualityV2TaskAddressItemDao
import com.belmemex.wnyg.db.entity.quality.QualityV2TaskAddressItemTable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QualityV2TaskAddressItemRepo(private val dao: QualityV2TaskAddressItemDao) {

    suspend fun insert(item: QualityV2TaskAddressItemTable) = dao.insert(item)

    suspend fun insertList(list:MutableList<QualityV2TaskAddressItemTable>) = dao.insertList(list)

    suspend fun del(taskId: String, address: String) = dao.del(taskId, address)

    /**
     * This is not a suspend function, so the DAO query runs on whatever thread calls it.
     */
    fun getList(taskId: String) = dao.getList(taskId, userId = Settings.Account.userId)

    /**
     * Switches to Dispatchers.IO itself, so it can be called from the main thread.
     */
    suspend fun delAll() = withContext(Dispatchers.IO){dao.delAll() }

    suspend fun delByTaskId(taskId: String) {
        dao.delByTaskId(taskId)
    }
}
