/*
 * Caches the inspection points of each task line in t_quality_task_point_cache, keyed by taskId,
 * lineValue and taskPointId. Inserts overwrite rows with the same key. Reads filter on userId, but
 * deletes do not.
 */
package com.belmemex.wnyg.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belmemex.wnyg.db.entity.QualityTaskPointCacheBean

@Dao
interface QualityTaskPointCacheDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: QualityTaskPointCacheBean): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(itemList: List<QualityTaskPointCacheBean>)

    /**
     * Returns the points of one task line that were stored under this userId, so the caller must
     * pass the same user value the rows were written with.
     */
    @Query("SELECT * FROM t_quality_task_point_cache WHERE userId=:userId AND taskId=:taskId AND lineValue=:lineValue")
    fun getPointList(userId: String, taskId: String, lineValue: String): List<QualityTaskPointCacheBean>?

    @Query("SELECT * FROM t_quality_task_point_cache WHERE userId=:userId AND taskPointId=:taskPointId")
    fun getPoint(userId: String, taskPointId: String): QualityTaskPointCacheBean?

    @Query("DELETE FROM t_quality_task_point_cache WHERE taskId=:taskId AND lineValue=:lineValue")
    fun delPoints(taskId: String, lineValue: String)

    /**
     * Clears cached points for every user and task.
     */
    @Query("DELETE FROM t_quality_task_point_cache")
    fun delAll()

}
