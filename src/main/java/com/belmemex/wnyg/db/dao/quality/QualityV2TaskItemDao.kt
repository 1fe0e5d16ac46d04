/*
 * Caches the top-level record of a V2 inspection task in t_quality_task_item, one row per taskId
 * with no user column. insert returns the row id and replaces any earlier copy.
 */
package com.belmemex.wnyg.db.dao.quality

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belmemex.wnyg.db.entity.quality.QualityV2TaskItemTable

@Dao
interface QualityV2TaskItemDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: QualityV2TaskItemTable): Long

    @Query("SELECT * FROM t_quality_task_item WHERE taskId=:taskId")
    fun getTask(taskId: String): QualityV2TaskItemTable?

    @Query("DELETE FROM t_quality_task_item WHERE taskId=:taskId")
    fun delTaskById(taskId: String)


    /**
     * Clears every cached task, for all users.
     */
    @Query("DELETE FROM t_quality_task_item")
    fun delAll()


}
