/*
 * Row for t_quality_task_address_item: one address group of a V2 task stored as JSON without its
 * point list, keyed by taskId and address. newCacheBean strips and serializes a group bean, and
 * getListBeanFromCache parses it back. The points themselves are kept row by row in
 * QualityV2TaskAddressPointItemTable.
 */
package com.belmemex.wnyg.db.entity.quality

import android.text.TextUtils
import androidx.room.Entity
import com.blankj.utilcode.util.GsonUtils
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.utils.BeanCopyUtils
import com.belmemex.wnyg.entity.response.QualityTaskItemAddressGroupBean

/**
 * 缓存到数据库的巡检地址分组实体类
 */
@Entity(
    tableName = "t_quality_task_address_item",
    primaryKeys = ["taskId", "address"]
)
class QualityV2TaskAddressItemTable {

    var taskId: String = ""
    var address: String = ""
    var dataJson: String? = null
    var userId: String = ""

    override fun toString(): String {
        return "QualityV2TaskItemBean(taskId='$taskId', dataJson=$dataJson)"
    }

    companion object {


        /**
         * Returns null when dataJson is null or empty. Parse errors are not caught here and reach
         * the caller. The stored JSON never holds taskPoints, so the result carries no points.
         */
        fun getListBeanFromCache(table: QualityV2TaskAddressItemTable): QualityTaskItemAddressGroupBean? {
            return if (TextUtils.isEmpty(table.dataJson)) {
                null
            } else {
                GsonUtils.fromJson(
                    table.dataJson,
                    QualityTaskItemAddressGroupBean::class.java
                )
            }
        }


        @Throws(Exception::class)
        fun newCacheBean(
            taskId: String,
            bean: QualityTaskItemAddressGroupBean
        ): QualityV2TaskAddressItemTable {
            // 只存储地址分组本身，json中不包含taskPoints
            val newBean = QualityTaskItemAddressGroupBean()
            // taskPoints is cleared on this copy rather than on bean, so the caller's object keeps
            // its points.
            BeanCopyUtils.copyProperties(bean, newBean)


            newBean.taskPoints = null
            val table = QualityV2TaskAddressItemTable()

            table.taskId = taskId
            // A group with no address is stored under "", so all such groups of one task share one
            // row.
            table.address = newBean.address ?: ""
            // The owner is Settings.Account.userId, the value that getList in
            // QualityV2TaskAddressItemDao must be given to find this row.
            table.userId = Settings.Account.userId
            table.dataJson = GsonUtils.toJson(newBean)
            return table
        }
    }

}
