/*
 * Row for t_quality_task_address_point_item: one inspection point of an address group in a V2
 * task, kept whole as JSON and keyed by taskId, address and taskPointId. newCacheBean serializes a
 * QualityTaskPointBeanV2 for the current user, and getListBeanFromCache parses it back.
 */
package com.belmemex.wnyg.db.entity.quality

import android.text.TextUtils
import androidx.room.Entity
import com.blankj.utilcode.util.GsonUtils
import com.pelmeza.basecore.config.Settings
import com.taltatix.quality.entity.response.QualityTaskPointBeanV2

@Entity(
    tableName = "t_quality_task_address_point_item",
    primaryKeys = ["taskId", "address", "taskPointId"]
)
class QualityV2TaskAddressPointItemTable {

    var taskPointId: String = ""
    var taskId: String = ""
    var address: String = ""
    var dataJson: String? = null
    /**
     * newCacheBean does not set this, so a freshly cached point holds null until a caller assigns
     * it.
     */
    var submitState: String? = null
    var userId: String = ""

    override fun toString(): String {
        return "QualityV2TaskItemBean(taskId='$taskId', dataJson=$dataJson)"
    }

    companion object {


        /**
         * Returns null for a missing or empty dataJson. A parse failure is thrown to the caller.
         */
        fun getListBeanFromCache(table: QualityV2TaskAddressPointItemTable): QualityTaskPointBeanV2? {
            return if (TextUtils.isEmpty(table.dataJson)) {
                null
            } else {
                GsonUtils.fromJson(
                    table.dataJson,
                    QualityTaskPointBeanV2::class.java
                )
            }
        }


        fun newCacheBean(
            taskId: String,
            address: String,
            bean: QualityTaskPointBeanV2
        ): QualityV2TaskAddressPointItemTable {
            val table = QualityV2TaskAddressPointItemTable()
            // A point without an id gets "", so several id-less points of one address collapse
            // into one row on insert.
            table.taskPointId = bean.taskPointId ?: ""
            table.taskId = taskId
            table.address = address
            table.userId = Settings.Account.userId
            table.dataJson = GsonUtils.toJson(bean)
            return table
        }
    }

}
