/*
 * Inserts, reads and deletes quality task records through QualityTaskDao. A task is selected by
 * task id and line value, plus user id when reading.
 */
package com.belmemex.wnyg.db.repository

import androidx.annotation.WorkerThread
import com.belmemex.wnyg.db.dao.QualityTaskDao
import com.belmemex.wnyg.db.entity.QualityTaskBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QualityTaskRepo(private val dao: QualityTaskDao) {


    @WorkerThread
    suspend fun insert(data: QualityTaskBean?) = dao.insert(data)

    fun getTask(userId: String, taskId: String, lineValue: String) = dao.getTask(userId, taskId, lineValue)

    /**
     * Both deletes move to the IO dispatcher. Insert and getTask run in the caller's context.
     */
    suspend fun delTask(taskId: String?, lineValue: String?) = withContext(Dispatchers.IO) { dao.delTaskById(taskId, lineValue) }

    suspend fun delAll() = withContext(Dispatchers.IO) { dao.delAll() }

}
