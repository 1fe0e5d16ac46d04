/*
 * Stores the inspection points of each V2 address group in t_quality_task_address_point_item,
 * keyed by taskId, address and taskPointId, so one point id may appear under several addresses of
 * a task. Reads also filter on userId; deletes never do.
 */
package com.belmemex.wnyg.db.dao.quality

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belmemex.wnyg.db.entity.quality.QualityV2TaskAddressPointItemTable

@Dao
interface QualityV2TaskAddressPointItemDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: QualityV2TaskAddressPointItemTable)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<QualityV2TaskAddressPointItemTable>)


    @Query("SELECT * FROM t_quality_task_address_point_item WHERE taskId=:taskId AND address=:address AND userId=:userId")
    fun getList(taskId: String, address: String, userId: String): List<QualityV2TaskAddressPointItemTable>

    /**
     * Matches the full primary key plus userId, so at most one row returns. Null means nothing is
     * cached for that user.
     */
    @Query("SELECT * FROM t_quality_task_address_point_item WHERE taskPointId=:taskPointId AND taskId=:taskId AND address=:address AND userId=:userId")
    fun getSingle(
        taskPointId: String,
        taskId: String,
        address: String,
        userId: String
    ): QualityV2TaskAddressPointItemTable?


    @Query("DELETE FROM t_quality_task_address_point_item WHERE taskId=:taskId AND address=:address")
    fun del(taskId: String,address: String)

    /**
     * Parameters bind by name, so their order may differ from the SQL. This removes one point,
     * while the two-argument del above removes every point of the address.
     */
    @Query("DELETE FROM t_quality_task_address_point_item WHERE taskPointId=:taskPointId AND taskId=:taskId AND address=:address")
    fun del(
        taskId: String,
        address: String,
        taskPointId: String
    )


    /**
     * SQLite column names ignore case, so taskid refers to the taskId column.
     */
    @Query("DELETE FROM t_quality_task_address_point_item WHERE taskid=:taskId ")
    fun delByTaskId(taskId: String)


    @Query("DELETE FROM t_quality_task_address_point_item")
    fun delAll()


}
