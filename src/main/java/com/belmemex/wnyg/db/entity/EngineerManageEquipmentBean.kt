/*
 * Room entity for equipment rows in the engineerManageEquipment table, keyed by equipmentId;
 * properties declared in the class body are stored as columns too, except chooseFlag, which Room
 * ignores and never persists.
 */
package com.belmemex.wnyg.db.entity

import android.text.TextUtils
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import java.io.Serializable

@Entity(tableName = "engineerManageEquipment")
class EngineerManageEquipmentBean(
    @PrimaryKey
    var equipmentId: String,
    var equipmentName: String?,
    @ColumnInfo
    var equipmentNo: String,
    @ColumnInfo
    var recordId: String?,
):Serializable{

    var equipmentCategoryId: String? = null

    var userId: String = ""
    @ColumnInfo
    var taskId = ""//任务id
    @Ignore
    var chooseFlag = false

    var updateTime: Long = 0L

    fun equipmentNameShow(): String {
        return equipmentName?:""
    }

    /**
     * 是否已经有记录
     */
    fun hasRecord(): Boolean {
        // TextUtils.isEmpty treats null and an empty string alike, so either one means no record.
        return !TextUtils.isEmpty(recordId)
    }

}
