package com.taltatix.quality.db.repo

import com.taltatix.quality.dao.QualityV2TaskAddressPointItemDao
import com.taltatix.quality.entity.QualityV2TaskAddressPointItemTable
import com.pelmeza.basecore.config.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 任务-点位仓库：聚合本地 DAO，封装读写细节。
 */
class QualityV2TaskAddressPointItemRepo(private val dao: QualityV2TaskAddressPointItemDao) {
    /**
     * 删除指定任务-点位关联记录。
     *
     * @param taskId 任务 ID。
     * @param address 点位地址。
     * @param userId 用户 ID。
     */
    suspend fun deleteAddressPoints(taskId: String, address: String, userId: String) {
        // Takes userId explicitly, while the reads below use the signed-in account. Pass that same
        // id to delete exactly what getPoints returns.
        dao.deletePoints(taskId, address, userId)
    }

    /**
     * 清空所有记录。
     */
    suspend fun clearAll() = withContext(Dispatchers.IO) { dao.clear() }

    /**
     * 删除指定任务的所有点位关联记录。
     *
     * @param taskId 任务 ID。
     */
    suspend fun deleteTask(taskId: String) {
        // Deletes the task's points across all users and runs on the caller's dispatcher.
        dao.deleteTask(taskId)
    }

    /**
     * 根据条件匹配当前用户的点位记录。
     *
     * @param taskId 任务 ID。
     * @param address 点位地址。
     * @return 匹配到的点位列表。
     */
    fun getPoints(taskId: String, address: String): List<QualityV2TaskAddressPointItemTable> {

        // Filtered by the account that is signed in when this is called.
        return dao.getPointsByTask(taskId, address, Settings.Account.userId)
    }

    fun getPoint(taskId: String, address: String, taskPointId: String): QualityV2TaskAddressPointItemTable? {
        // Reorders the arguments because the DAO takes taskPointId as its first parameter.
        return dao.getPoint(taskPointId, taskId, address, Settings.Account.userId)
    }

    /**
     * 插入新的点位关联记录。
     *
     * @param table 点位表实体。
     */
    suspend fun insertPoint(table: QualityV2TaskAddressPointItemTable) {
        // Replaces any row that shares the primary key. Runs on the caller's dispatcher.
        dao.insertPoint(table)
    }
}
