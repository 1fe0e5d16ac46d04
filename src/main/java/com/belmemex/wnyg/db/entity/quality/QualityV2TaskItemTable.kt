/*
 * Row for t_quality_task_item: a V2 task's own fields as JSON, without its item list, one row per
 * taskId. newCacheBean copies and strips the server bean before serializing it, and
 * getListBeanFromCache parses it back.
 */
package com.belmemex.wnyg.db.entity.quality

import android.text.TextUtils
import androidx.room.Entity
import com.blankj.utilcode.util.GsonUtils
import com.pelmeza.basecore.utils.BeanCopyUtils
import com.taltatix.quality.entity.response.QualityTaskListBean

/**
 * 缓存到数据库的巡检任务实体类
 */
@Entity(
    tableName = "t_quality_task_item",
    primaryKeys = ["taskId"]
)
class QualityV2TaskItemTable {

    var taskId: String = ""
    var dataJson: String? = null

    override fun toString(): String {
        return "QualityV2TaskItemBean(taskId='$taskId', dataJson=$dataJson)"
    }

    companion object {

        /**
         * Returns null when dataJson is null or empty. taskItemList is never in the stored JSON,
         * so the result lacks it.
         */
        fun getListBeanFromCache(table: QualityV2TaskItemTable): QualityTaskListBean? {
            return if (TextUtils.isEmpty(table.dataJson)) {
                null
            } else {
                GsonUtils.fromJson(table.dataJson, QualityTaskListBean::class.java)
            }
        }


        @Throws(Exception::class)
        fun newCacheBean(bean: QualityTaskListBean): QualityV2TaskItemTable {
            val newBean = QualityTaskListBean()
            BeanCopyUtils.copyProperties(bean, newBean)
            // Cleared on the copy only, so the caller's bean keeps its items.
            newBean.taskItemList = null
            val table = QualityV2TaskItemTable()
            // A null taskId is stored as "", so all such tasks share one row.
            table.taskId = bean.taskId ?: ""
            table.dataJson = GsonUtils.toJson(newBean)
            return table
        }
    }

}
