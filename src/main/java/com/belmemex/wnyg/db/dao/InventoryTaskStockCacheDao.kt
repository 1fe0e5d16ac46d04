/*
 * Caches saved inventory entries per task, stock row and stock. It offers a lookup by the full
 * composite key, replace-on-write, and deletes that clear one entry, the rows of other tasks, or
 * everything.
 */
package com.belmemex.wnyg.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.belmemex.wnyg.db.entity.InventoryTaskStockCacheBean

@Dao
interface InventoryTaskStockCacheDao {

    @Query("delete from InventoryTaskStockCacheBean")
    fun deleteAll()

    @Query("select * from InventoryTaskStockCacheBean where taskId =:taskId")
    fun getAll(taskId: String): List<InventoryTaskStockCacheBean>

    /**
     * The three columns form the primary key created in the 29-to-30 migration, so the list holds
     * at most one row.
     */
    @Query("select * from InventoryTaskStockCacheBean where taskId =:taskId and  taskStockId =:taskStockId and stockId=:stockId ")
    fun getById(taskId:String,taskStockId:String,stockId:String):  List<InventoryTaskStockCacheBean>

    @Query("delete from InventoryTaskStockCacheBean where taskId =:taskId and  taskStockId =:taskStockId and  stockId =:stockId")
    fun delete( taskId: String,taskStockId:String,stockId:String)

    /**
     * The != keeps only the given task's rows and deletes all the others.
     */
    @Query("delete from InventoryTaskStockCacheBean where taskId !=:taskId")
    fun deleteByTaskId( taskId: String )

    @Insert(onConflict = REPLACE)
    fun insert(list: List<InventoryTaskStockCacheBean>)


}
