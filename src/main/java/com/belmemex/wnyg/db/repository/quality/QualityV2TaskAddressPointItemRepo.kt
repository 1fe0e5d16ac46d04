/*
 * Wraps the address-point DAO for quality tasks, keyed by task id, address and task point id.
 * Reads add Settings.Account.userId so that only the current account's rows are returned. Deletes
 * can target one point or every point under an address, and only delAll switches to the IO
 * dispatcher.
 */
package com.belmemex.wnyg.db.repository.quality

import com.pelmeza.basecore.config.Settings
import com.belmemex.wnyg.db.dao.quality.QualityV2TaskAddressPointItemDao
import com.belmemex.wnyg.db.entity.quality.QualityV2TaskAddressPointItemTable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QualityV2TaskAddressPointItemRepo(private val dao: QualityV2TaskAddressPointItemDao) {

    suspend fun insert(item: QualityV2TaskAddressPointItemTable?) {
        dao.insert(item)
    }

    suspend fun insertList(list:MutableList<QualityV2TaskAddressPointItemTable?>?){
        dao.insertList(list)
    }

    suspend fun del(taskId: String, address: String, taskPointId: String) {
        dao.del(taskId, address, taskPointId)
    }

    /**
     * Omitting taskPointId deletes at the address level rather than a single point.
     */
    suspend fun del(taskId: String, address: String) {
        dao.del(taskId, address)
    }

    /**
     * Not a suspend function, so it runs in the caller's context. The result and its elements are
     * both nullable.
     */
    fun getList(taskId: String, address: String): MutableList<QualityV2TaskAddressPointItemTable?>? =
        dao.getList(taskId, address, userId = Settings.Account.userId)

    /**
     * The DAO takes taskPointId first, so the arguments are reordered here. Callers keep the
     * taskId, address, taskPointId order.
     */
    fun getSingle(taskId: String, address: String,taskPointId: String): QualityV2TaskAddressPointItemTable? =
        dao.getSingle(taskPointId,taskId, address, userId = Settings.Account.userId)

    /**
     * Runs on Dispatchers.IO regardless of the caller's dispatcher.
     */
    suspend fun delAll() = withContext(Dispatchers.IO) { dao.delAll() }

    suspend fun delByTaskId(taskId:String) = dao.delByTaskId(taskId)
}
