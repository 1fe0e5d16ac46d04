/*
 * Thin repository over the quality task DAO. Deleting one task or all tasks runs on the IO
 * dispatcher, while insert and getTask run in the caller's context.
 */
package com.belmemex.wnyg.db.repository.quality

import com.belmemex.wnyg.db.dao.quality.QualityV2TaskItemDao
import com.belmemex.wnyg.db.entity.quality.QualityV2TaskItemTable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QualityV2TaskItemRepo constructor(private val dao: QualityV2TaskItemDao) {

    suspend fun insert(item: QualityV2TaskItemTable?) =dao.insert(item)

    suspend fun delAll() = withContext(Dispatchers.IO){dao.delAll()}

    /**
     * Forwards to the DAO's delTaskById, wrapped in Dispatchers.IO.
     */
    suspend fun delTask(taskId: String) = withContext(Dispatchers.IO) { dao.delTaskById(taskId) }

    /**
     * Plain function, so it inherits the caller's thread.
     */
    fun getTask(taskId: String) = dao.getTask(taskId)

}
