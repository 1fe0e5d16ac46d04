/*
 * Room DAO for cached points of one task address. Rows are matched by task, address and storing
 * user.
 */
package com.taltatix.quality.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.taltatix.quality.entity.QualityV2TaskAddressPointItemTable

@Dao
interface QualityV2TaskAddressPointItemDao {
    /**
     * Returns every point of one task address for one user, or an empty list if none match.
     */
    @Query("SELECT * FROM quality_v2_task_address_point_item WHERE taskId = :taskId AND address = :address AND storageUserId = :userId")
    fun getPointsByTask(taskId: String, address: String, userId: String): List<QualityV2TaskAddressPointItemTable>

    /**
     * Takes taskPointId first, and the repository reorders its own arguments to match. With LIMIT
     * 1, this returns null on no match and one row when several match.
     */
    @Query("SELECT * FROM quality_v2_task_address_point_item WHERE taskPointId = :taskPointId AND taskId = :taskId AND address = :address AND storageUserId = :userId LIMIT 1")
    fun getPoint(
        taskPointId: String,
        taskId: String,
        address: String,
        userId: String
    ): QualityV2TaskAddressPointItemTable?

    @Query("DELETE FROM quality_v2_task_address_point_item WHERE taskId = :taskId AND address = :address AND storageUserId = :userId")
    fun deletePoints(taskId: String, address: String, userId: String)

    /**
     * REPLACE overwrites a row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPoint(table: QualityV2TaskAddressPointItemTable)

    @Query("DELETE FROM quality_v2_task_address_point_item")
    fun clear()

    /**
     * Unlike deletePoints, this ignores address and user and removes every row of the task.
     */
    @Query("DELETE FROM quality_v2_task_address_point_item WHERE taskId = :taskId")
    fun deleteTask(taskId: String)
}
