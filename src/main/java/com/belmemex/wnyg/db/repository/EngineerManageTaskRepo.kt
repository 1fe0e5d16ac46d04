/*
 * Wraps a task DAO so callers can read and change stored tasks from coroutines, with every query
 * keyed by user id except the state update. Each write (insert, the deletes and the state update)
 * is moved onto Dispatchers.IO with withContext. The reads call the DAO directly in the caller's
 * coroutine context. The only shared state is the injected DAO.
 */
package com.belmemex.wnyg.db.repository

import com.belmemex.wnyg.db.dao.EngineerManageTaskDao
import com.belmemex.wnyg.db.entity.EngineerManageTaskBean
import com.belmemex.wnyg.entity.response.EngineerManageTaskStateBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EngineerManageTaskRepo(private val dao: EngineerManageTaskDao) {
    suspend fun delNoUserTask(userId:String) {
        withContext(Dispatchers.IO){
            dao.delNoUserTask(userId)
        }
    }

    /**
     * Both id lists go to the DAO unchanged; how they combine into a delete is decided by the DAO
     * query.
     */
    suspend fun delTaskByTaskAndEquipmentId(userId: String,taskIds: List<String>,equipmentIds: List<String>) {
        withContext(Dispatchers.IO){
            dao.delTaskByTaskAndEquipmentId(userId,taskIds,equipmentIds)
        }
    }

    suspend fun deleteTask(userId: String,taskId: String) {
        withContext(Dispatchers.IO){
            dao.deleteTask(userId,taskId)
        }
    }

    /**
     * Unlike the two-argument overload, this one also passes equipmentId, so it can narrow the
     * delete to one task and equipment pair.
     */
    suspend fun deleteTask(userId: String,taskId: String,equipmentId: String) {
        withContext(Dispatchers.IO){
            dao.deleteTask(userId,taskId,equipmentId)
        }
    }

    suspend fun deleteAll(userId:String) {
        withContext(Dispatchers.IO){
            dao.deleteAll(userId)
        }
    }
    /**
     * Makes one DAO call per element, in list order, keyed only by taskId with no user id; an
     * empty list makes no calls, and this method adds no transaction around the calls.
     */
    suspend fun updateTaskState(states: List<EngineerManageTaskStateBean>) {
        withContext(Dispatchers.IO){
            states.forEach { dao.updateTaskState(it.taskId, it.taskStatus) }
        }
    }

    suspend fun insert(bean: EngineerManageTaskBean) {
        withContext(Dispatchers.IO){
            dao.insert(bean)
        }
    }
    suspend fun getTask(userId: String,taskId: String, equipmentId: String): EngineerManageTaskBean? {
        return dao.getTask(userId,taskId,equipmentId)
    }

    /**
     * Returns a single bean or null; if several rows match, the DAO query decides which one comes
     * back.
     */
    suspend fun getTaskByStatus(userId: String,status:String): EngineerManageTaskBean? {
        return dao.getTaskByStatus(userId,status)
    }

    suspend fun getAllTaskList(userId: String): List<EngineerManageTaskBean> {
        return dao.getAllTaskList(userId)
    }

    /**
     * Loads the full beans and then keeps only each taskId, so duplicates stay if several rows
     * share a task id.
     */
    suspend fun getAllTaskIds(userId: String): List<String> {
        return dao.getAllTaskList(userId).map { it.taskId }
    }

    suspend fun getUnSubmitTaskList(userId:String): List<EngineerManageTaskBean> {
        return dao.getUnSubmitTaskList(userId, 0)
    }

    suspend fun getTaskList(userId:String,status: String): List<EngineerManageTaskBean> {
        return dao.getTaskList(userId,status)
    }
}
