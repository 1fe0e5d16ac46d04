/*
 * Relays cached quality-task point records to and from QualityTaskPointCacheDao. Records are
 * looked up by user id with a task point id, or by user id with a task id and line value. Bulk
 * insert and both deletes run on the IO dispatcher. The single insert and the two reads call the
 * DAO in the caller's context.
 */
package com.belmemex.wnyg.db.repository

import androidx.annotation.WorkerThread
import com.belmemex.wnyg.db.dao.QualityTaskPointCacheDao
import com.belmemex.wnyg.db.entity.QualityTaskPointCacheBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QualityTaskPointCacheRepo(private val dao: QualityTaskPointCacheDao) {


    @WorkerThread
    suspend fun insertList(itemList: MutableList<QualityTaskPointCacheBean>?) {
        withContext(Dispatchers.IO){
            dao.insertList(itemList)
        }
    }

    /**
     * Unlike insertList, this insert does not switch dispatchers. The annotation only marks the
     * expected thread.
     */
    @WorkerThread
    suspend fun insert(data: QualityTaskPointCacheBean?) = dao.insert(data)

    fun getPoint(userId: String, taskPointId: String) = dao.getPoint(userId, taskPointId)

    fun getPointList(userId: String, taskId: String, lineValue: String) = dao.getPointList(userId, taskId, lineValue)

    suspend fun delAll() = withContext(Dispatchers.IO) { dao.delAll() }

    suspend fun delPoints(taskId: String?, lineValue: String?)  = withContext(Dispatchers.IO) { dao.delPoints(taskId, lineValue) }

}
