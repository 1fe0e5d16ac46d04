/*
 * Room DAO that deletes task_item rows, either all rows or one task's.
 */
package com.taltatix.quality.dao

import androidx.room.Dao
import androidx.room.Query

/**
 * 品质任务项本地数据访问对象。
 */
@Dao
interface QualityV2TaskItemDao {
    @Query("DELETE FROM task_item")
    fun clear()

    @Query("DELETE FROM task_item WHERE taskId = :taskId")
    fun deleteTask(taskId: String)
}
