/*
 * Room data access for locally stored task forms, where every lookup and delete is filtered by
 * userId so that rows from different accounts stay apart.
 */
package com.taltatix.quality_internal.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.taltatix.quality_internal.entity.QualityInternalTaskFormTable

@Dao
interface QualityInternalTaskFormDao {

    /**
     * A clash on the table's primary key replaces the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(table: QualityInternalTaskFormTable)

    @Query("DELETE FROM QualityInternalTaskFormTable WHERE userId = :userId AND taskFormId = :taskFormId")
    fun deleteTaskFrom(userId: String, taskFormId: String)

    @Query("select * from QualityInternalTaskFormTable where userId = :userId AND taskFormId = :taskFormId")
    fun getTaskForm(userId: String, taskFormId: String) : QualityInternalTaskFormTable?

    @Query("DELETE  FROM QualityInternalTaskFormTable WHERE userId = :userId")
    fun deleteAll(userId: String)

}
