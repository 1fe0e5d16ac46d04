/*
 * Wraps the task form DAO so callers pass only a taskFormId: each lookup and delete fills in the
 * current account's userId from Settings, and every write runs on the IO dispatcher.
 */
package com.taltatix.quality_internal.repo

import com.taltatix.quality_internal.dao.QualityInternalTaskFormDao
import com.taltatix.quality_internal.entity.QualityInternalTaskFormTable
import com.pelmeza.basecore.config.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QualityInternalTaskFormRepo(private val dao: QualityInternalTaskFormDao){
    suspend fun insert(table: QualityInternalTaskFormTable) {
        withContext(Dispatchers.IO) {
            dao.insert(table)
        }
    }

    suspend fun deleteTaskFrom(taskFormId: String) {
        withContext(Dispatchers.IO) {
            dao.deleteTaskFrom(Settings.Account.userId, taskFormId)
        }
    }

    /**
     * Returns null when the current user has no stored row for this taskFormId.
     */
    suspend fun getTaskForm(taskFormId: String): QualityInternalTaskFormTable? {
        return dao.getTaskForm(Settings.Account.userId, taskFormId)
    }

    suspend fun deleteAll() {
        withContext(Dispatchers.IO) {
            dao.deleteAll(Settings.Account.userId)
        }
    }
}
