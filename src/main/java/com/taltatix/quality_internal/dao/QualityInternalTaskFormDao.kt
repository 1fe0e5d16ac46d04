package com.taltatix.quality_internal.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.taltatix.quality_internal.entity.QualityInternalTaskFormTable

@Dao
interface QualityInternalTaskFormDao {

    /**
     * A row that clashes on a key replaces the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(table: QualityInternalTaskFormTable)

    /**
     * Scoped to one user, so cached forms of other accounts on this device stay untouched.
     */
    @Query("DELETE FROM quality_internal_task_form WHERE user_id = :userId AND task_form_id = :taskFormId")
    fun deleteTaskFrom(userId: String, taskFormId: String)

    @Query("select * from quality_internal_task_form where user_id = :userId AND task_form_id = :taskFormId")
    fun getTaskForm(userId: String, taskFormId: String) : QualityInternalTaskFormTable

    /**
     * Clears only this user's rows, not the whole table.
     */
    @Query("DELETE  FROM quality_internal_task_form WHERE user_id = :userId")
    fun deleteAll(userId: String)

}
