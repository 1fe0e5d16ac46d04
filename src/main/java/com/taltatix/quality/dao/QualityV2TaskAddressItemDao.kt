/*
 * Room DAO for task address rows, stored per task and per storing user.
 */
package com.taltatix.quality.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.taltatix.quality.entity.QualityV2TaskAddressItemTable

@Dao
interface QualityV2TaskAddressItemDao {
    @Query("DELETE FROM quality_v2_task_address_item")
    fun clear()

    /**
     * Removes the task's rows for every user.
     */
    @Query("DELETE FROM quality_v2_task_address_item WHERE taskId = :taskId")
    fun deleteTask(taskId: String)

    /**
     * Also filters on storageUserId, so rows saved under another user are skipped.
     */
    @Query("SELECT * FROM quality_v2_task_address_item where taskId = :taskId AND storageUserId = :userId")
    fun getList(taskId: String, userId: String): List<QualityV2TaskAddressItemTable>

    /**
     * REPLACE overwrites rows with an existing primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<QualityV2TaskAddressItemTable>)
}
