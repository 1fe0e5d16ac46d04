package com.belmemex.wnyg.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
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
     * The same substring matching applies here, narrowed by equipmentId; null when no row matches.
     */
    @Query("SELECT * FROM EngineerManageEquipmentBean WHERE userId == :userId AND taskIds LIKE '%' || :taskId ||'%' AND equipmentId == :equipmentId")
    fun getSingleItem(userId: String, taskId: String, equipmentId: String): EngineerManageEquipmentBean?

    /**
     * A row with an (equipmentId, taskId) pair already stored is replaced, so saving a read row
     * again updates it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item:EngineerManageEquipmentBean)

    /**
     * Stored pairs are replaced as in insert; the whole list goes in one transaction.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<EngineerManageEquipmentBean>)

    @Query("DELETE FROM EngineerManageEquipmentBean WHERE userId == :userId")
    fun deleteAll(userId: String)
}
