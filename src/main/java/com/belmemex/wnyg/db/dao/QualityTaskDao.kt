/*
 * Caches inspection tasks in t_quality_task, keyed by taskId plus lineValue. Inserting a row with
 * an existing key replaces the old row.
 */
package com.belmemex.wnyg.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belmemex.wnyg.db.entity.QualityTaskBean

@Dao
interface QualityTaskDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: QualityTaskBean): Long

    /**
     * The userId check applies only on this read; delTaskById removes the row whatever its userId.
     */
    @Query("SELECT * FROM t_quality_task WHERE userId=:userId AND taskId=:taskId AND lineValue=:lineValue")
    fun getTask(userId: String, taskId: String, lineValue: String): QualityTaskBean?

    @Query("DELETE FROM t_quality_task WHERE taskId=:taskId AND lineValue=:lineValue")
    fun delTaskById(taskId: String, lineValue: String)

    @Query("DELETE FROM t_quality_task")
    fun delAll()


}
