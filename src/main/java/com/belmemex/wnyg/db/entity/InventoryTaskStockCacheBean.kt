/*
 * Room entity caching in-progress inventory data, keyed by task, warehouse and stock ids together,
 * with the data held as JSON in taskSaveJson.
 */
package com.belmemex.wnyg.db.entity

import androidx.room.Entity
import com.belmemex.wnyg.entity.request.InventoryTaskSaveBody
import com.google.gson.Gson

//盘点临时保存数据
@Entity(tableName = "InventoryTaskStockCacheBean", primaryKeys = ["taskId", "taskStockId", "stockId"])
class InventoryTaskStockCacheBean {
    //任务id
    var taskId: String = ""
    //仓库id
    var taskStockId: String = ""
    //盘点的物品id
    var stockId: String = ""
    var userId: String? = null
    /**
     * When this is null, toJsonDataBean returns null, since Gson yields null for a null string.
     */
    var taskSaveJson: String? = null
    var saveTime: Long? = null

    /** The saved inventory data of this stock. */
    fun toJsonDataBean(): InventoryTaskSaveBody? = Gson().fromJson(taskSaveJson, InventoryTaskSaveBody::class.java)
}
