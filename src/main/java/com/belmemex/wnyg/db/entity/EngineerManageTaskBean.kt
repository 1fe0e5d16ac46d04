/*
 * Room entity storing one task per equipment, keyed by the pair taskId and equipmentId, with the
 * task's detail kept as JSON in taskJson. newInstance builds rows and stamps updateTime with the
 * current time. Fields marked @Ignore are not stored, so they come back at their defaults whenever
 * Room loads a row.
 */
package com.belmemex.wnyg.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import android.text.TextUtils
import com.belmemex.wnyg.entity.response.InspectionTaskRecordDetailBean
import com.blankj.utilcode.util.GsonUtils

@Entity(primaryKeys = ["taskId", "equipmentId"])
class EngineerManageTaskBean(
    var taskId: String,
    @ColumnInfo
    var equipmentId: String,
    @ColumnInfo
    var equipmentName: String?,
    @ColumnInfo
    var taskStatus: String?,
    @ColumnInfo
    var taskJson: String,

    var updateTime: Long,

    //判断数据属于哪个用户
    @ColumnInfo
    var userId: String,
    //正在提交的状态，0是未提交，1是提交中，2是提交结束
    @ColumnInfo
    var submitState:Int = 0,

    @ColumnInfo
    var recordId:String? = null,

    @ColumnInfo
    var planCategory:String? = null,
) {

    @Ignore
    var checkState = false

    //提交结果
    @Ignore
    var submitResult:Boolean = true

    /** The task's detail (or record) kept in taskJson, read once. */
    @Ignore
    var taskDetailBean: InspectionTaskRecordDetailBean? = null
        get() = field ?: GsonUtils.fromJson(taskJson, InspectionTaskRecordDetailBean::class.java).also { field = it }

    /**
     * True only when planCategory is exactly "1"; null or any other value gives false.
     */
    val isInspectionTask get() = TextUtils.equals(planCategory, "1")

    /** A result finished on this device waits for its submit (1); the server's copy is 0, a submitted one 2. */
    fun hasUnSubmitEditData() = submitState == 1

    companion object {
        fun newInstance(
            taskId:String,
            equipmentId: String,
            equipmentName: String,
            taskStatus: String?,
            taskJson: String,
            userId: String,
            submitState: Int = 0,
            recordId: String? = null,
            planCategory:String? = null
        ): EngineerManageTaskBean{

            return EngineerManageTaskBean(
                taskId,equipmentId, equipmentName, taskStatus, taskJson, System.currentTimeMillis(), userId,submitState,recordId,planCategory
            )
        }
    }

}
