/*
 * Stores maintenance task rows per user, each row tying a taskId to an equipmentId. Lookups,
 * status updates and deletions work at the level of a user, a task, or a task with one piece of
 * equipment.
 */
package com.belmemex.wnyg.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belmemex.wnyg.db.entity.EngineerManageTaskBean

//监测检修任务类
@Dao
interface EngineerManageTaskDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item:EngineerManageTaskBean)

    @Query("SELECT * FROM EngineerManageTaskBean WHERE userId == :userId AND taskId == :taskId")
    fun getTaskList(userId: String, taskId: String): MutableList<EngineerManageTaskBean>

    /**
     * Returns null when no row matches; if several rows match, only the first is returned.
     */
    @Query("SELECT * FROM EngineerManageTaskBean WHERE userId == :userId AND taskId == :taskId AND equipmentId == :equipmentId")
    fun getTask(userId: String, taskId: String, equipmentId: String): EngineerManageTaskBean?

    @Query("SELECT * FROM EngineerManageTaskBean WHERE userId == :userId AND :status ==  taskStatus ORDER BY taskId LIMIT 1")
    fun getTaskByStatus(userId: String, status: String): EngineerManageTaskBean?

    @Query("DELETE FROM EngineerManageTaskBean WHERE userId == :userId AND taskId == :taskId")
    fun deleteTask(userId: String, taskId: String);

    @Query("DELETE FROM EngineerManageTaskBean WHERE userId == :userId AND taskId == :taskId AND equipmentId == :equipmentId")
    fun deleteTask(userId: String, taskId: String, equipmentId: String)

    /**
     * Removes every other user's rows and keeps the given user's, the inverse of deleteAll.
     */
    @Query("DELETE FROM EngineerManageTaskBean WHERE userId != :userId")
    fun delNoUserTask(userId: String);

    @Query("DELETE FROM EngineerManageTaskBean WHERE userId == :userId")
    fun deleteAll(userId: String)

    /**
     * The update filters by taskId only, so rows of that task under every userId and every
     * equipment get the new status.
     */
    @Query("UPDATE EngineerManageTaskBean SET taskStatus = :taskStatus WHERE taskId == :taskId")
    fun updateTaskState(taskId: String, taskStatus: String)

    /**
     * The two IN lists are matched independently, not as pairs: taskIds [A, B] with equipmentIds
     * [1, 2] also deletes (A, 2) and (B, 1). An empty list matches nothing, so then nothing is
     * deleted.
     */
    @Query("DELETE FROM EngineerManageTaskBean WHERE userId == :userId AND taskId IN (:taskIds) AND equipmentId IN (:equipmentIds)")
    fun delTaskByTaskAndEquipmentId(userId: String, taskIds: List<String>, equipmentIds: List<String>)

    /**
     * A single Int in IN acts as plain equality on submitState.
     */
    @Query("SELECT * FROM EngineerManageTaskBean where userId == :userId AND submitState IN (:submitState)")
    fun getUnSubmitTaskList(userId: String, submitState: Int): List<EngineerManageTaskBean>

    @Query("SELECT * FROM EngineerManageTaskBean where userId == :userId")
    fun getAllTaskList(userId: String): List<EngineerManageTaskBean>
}
