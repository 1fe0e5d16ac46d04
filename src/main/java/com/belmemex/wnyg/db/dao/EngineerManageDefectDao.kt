package com.belmemex.wnyg.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belmemex.wnyg.entity.response.EngineerManageDefectBean

// 监测检修缺陷项表
@Dao
interface EngineerManageDefectDao {
    @Query("SELECT * FROM engineermanagedefectbean WHERE userId == :userId")
    fun getAll(userId: String): List<EngineerManageDefectBean>

    /**
     * A row whose id is already stored (another user's, as the key has no userId) is replaced, and
     * the list is inserted in one transaction.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list:List<EngineerManageDefectBean>)

    /**
     * Pair this with insertList to replace one user's rows.
     */
    @Query("DELETE FROM engineermanagedefectbean WHERE userId == :userId")
    fun deleteAll(userId: String)
}
