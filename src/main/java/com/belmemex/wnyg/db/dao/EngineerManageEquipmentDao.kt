package com.belmemex.wnyg.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.belmemex.wnyg.db.entity.EngineerManageEquipmentBean

// 监测检修 设备类
@Dao
interface EngineerManageEquipmentDao {

    /**
     * taskIds is matched as a substring. For example, taskId "12" also matches "112,120".
     */
    @Query("SELECT * FROM EngineerManageEquipmentBean WHERE userId == :userId AND taskIds LIKE '%' || :taskId ||'%'")
    fun getList(userId: String, taskId: String): MutableList<EngineerManageEquipmentBean>

    /**
     * The same substring matching applies here, narrowed by equipmentId.
     */
    @Query("SELECT * FROM EngineerManageEquipmentBean WHERE userId == :userId AND taskIds LIKE '%' || :taskId ||'%' AND equipmentId == :equipmentId")
    fun getSingleItem(userId: String, taskId: String, equipmentId: String): EngineerManageEquipmentBean

    @Insert
    fun insert(item:EngineerManageEquipmentBean)

    /**
     * ABORT on conflict: a duplicate key throws and the whole list is rolled back.
     */
    @Insert
    fun insertList(list: List<EngineerManageEquipmentBean>)

    @Query("DELETE FROM EngineerManageEquipmentBean WHERE userId == :userId")
    fun deleteAll(userId: String)
}
