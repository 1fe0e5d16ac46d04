/*
 * Passes calls through to QualityV2TaskAddressItemDao and supplies Settings.Account.userId on
 * reads.
 */
package com.taltatix.quality.db.repo

import com.taltatix.quality.dao.QualityV2TaskAddressItemDao
import com.taltatix.quality.entity.QualityV2TaskAddressItemTable
import com.pelmeza.basecore.config.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 任务地址项仓库：封装本地 DAO 的读写。
 */
class QualityV2TaskAddressItemRepo(private val dao: QualityV2TaskAddressItemDao) {
    /**
     * 清空所有任务项。
     */
    suspend fun clearAll() = withContext(Dispatchers.IO) { dao.clear() }

    /**
     * 删除指定任务的项记录。
     *
     * @param taskId 任务 ID。
     */
    suspend fun deleteTask(taskId: String) {
        // Runs on the caller's dispatcher, whereas clearAll switches to Dispatchers.IO.
        dao.deleteTask(taskId)
    }

    /**
     * 返回当前用户在指定任务下的任务项。
     *
     * @param taskId 任务 ID。
     * @return 任务项列表。
     */
    fun getItemsByTask(taskId: String): List<QualityV2TaskAddressItemTable> {
        // This is not a suspend function, so the query runs on the calling thread.
        return dao.getList(taskId, Settings.Account.userId)
    }

    suspend fun insertItems(list: List<QualityV2TaskAddressItemTable>) {
        // The list is written as given, and storageUserId is not filled in here. Rows must already
        // carry the current user id for getItemsByTask to find them.
        dao.insertList(list)
    }
}
