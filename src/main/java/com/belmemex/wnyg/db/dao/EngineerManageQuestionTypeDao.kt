/*
 * Reads and writes cached common inspection items, keyed per user and standard type, with single
 * and bulk replace and per-user clearing.
 */
package com.belmemex.wnyg.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belmemex.wnyg.entity.response.EngineerManageQuestionTypeBean

// 监测检修 常见检查项类
@Dao
interface EngineerManageQuestionTypeDao {
    /**
     * Both filters are exact matches; an unknown standardTypeValue yields an empty list, not null.
     */
    @Query("SELECT * FROM EngineerManageQuestionTypeBean WHERE userId == :userId And standardTypeValue == :standardTypeValue")
    fun getList(userId: String, standardTypeValue: String): MutableList<EngineerManageQuestionTypeBean>

    /**
     * A row with an (id, standardTypeValue) pair already stored is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item:EngineerManageQuestionTypeBean)

    /**
     * Matching pairs overwrite as in insert, and the whole list is written in one transaction.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<EngineerManageQuestionTypeBean>)

    @Query("DELETE FROM EngineerManageQuestionTypeBean WHERE userId == :userId")
    fun deleteAll(userId: String)
}
