package com.taltatix.quality.db.repo

import com.taltatix.quality.dao.QualityV2TaskItemDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 品质任务项仓库，封装本地数据库操作。
 */
class QualityV2TaskItemRepo(private val dao: QualityV2TaskItemDao) {
    /**
     * 清空所有任务项数据。
     */
    suspend fun clearAll() = withContext(Dispatchers.IO) { dao.clear() }

    /**
     * 删除指定任务的所有项。
     *
     * @param taskId 任务 ID。
     */
    suspend fun deleteTask(taskId: String) = withContext(Dispatchers.IO) { dao.deleteTask(taskId) }
}
