/*
 * Persists the address groups of a V2 inspection task in t_quality_task_address_item, one row per
 * taskId and address. A group with the same pair replaces the older row.
 */
package com.belmemex.wnyg.db.dao.quality

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belmemex.wnyg.db.entity.quality.QualityV2TaskAddressItemTable

@Dao
interface QualityV2TaskAddressItemDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: QualityV2TaskAddressItemTable): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<QualityV2TaskAddressItemTable>?)

    /**
     * Only rows saved under this userId come back, while both deletes below match on taskId, and
     * address, alone.
     */
    @Query("SELECT * FROM t_quality_task_address_item WHERE taskId=:taskId AND userId=:userId")
    fun getList(taskId: String, userId: String): List<QualityV2TaskAddressItemTable>?


    @Query("DELETE FROM t_quality_task_address_item WHERE taskId=:taskId AND address=:address")
    fun del(taskId: String,address: String)


    /**
     * The task's point rows sit in t_quality_task_address_point_item and are not touched by this
     * delete.
     */
    @Query("DELETE FROM t_quality_task_address_item WHERE taskId=:taskId ")
    fun delByTaskId(taskId: String)


    @Query("DELETE FROM t_quality_task_address_item")
    fun delAll()


}
