package com.belmemex.wnyg.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.belmemex.wnyg.entity.response.EngineerManageDefectBean

// 监测检修缺陷项表
@Dao
interface EngineerManageDefectDao {
    @Query("SELECT * FROM engineermanagedefectbean WHERE userId == :userId")
    fun getAll(userId: String): List<EngineerManageDefectBean>

    /**
     * The default ABORT strategy applies. A duplicate key throws, and the list is inserted in one
     * transaction.
     */
    @Insert
    fun insertList(list:List<EngineerManageDefectBean>)

    /**
     * Pair this with insertList to replace one user's rows.
     */
    @Query("DELETE FROM engineermanagedefectbean WHERE userId == :userId")
    fun deleteAll(userId: String)
}
