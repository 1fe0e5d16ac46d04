/*
 * Row for t_quality_task_point_cache: one inspection point of a task line, kept as JSON under
 * taskId, lineValue and taskPointId. newCacheBean serializes a QualityTaskPointBean for the
 * current staff member, and pointBean turns the stored JSON back into one.
 */
package com.belmemex.wnyg.db.entity

import android.text.TextUtils
import androidx.room.Entity
import com.blankj.utilcode.util.GsonUtils
import com.pelmeza.basecore.config.Settings
import com.taltatix.quality.entity.response.QualityTaskPointBean

@Entity(
    tableName = "t_quality_task_point_cache",
    primaryKeys = ["taskId", "lineValue", "taskPointId"]
)
class QualityTaskPointCacheBean {

    var taskId: String = ""
    var lineValue: String = ""
    var taskPointId: String = ""
    var address: String? = ""
    var taskJson: String? = null
    var userId: String? = null

    /**
     * Returns null both when no JSON is stored and when parsing throws. The exception is printed,
     * not rethrown, so callers cannot tell the two cases apart.
     */
    fun pointBean(): QualityTaskPointBean? {
        return if (!TextUtils.isEmpty(taskJson)) {
            try {
                GsonUtils.fromJson(taskJson, QualityTaskPointBean::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
    }

    override fun toString(): String {
        return "QualityTaskPointCacheBean(taskId='$taskId', lineValue='$lineValue', taskPointId='$taskPointId', address='$address', taskJson=$taskJson, userId=$userId)"
    }

    companion object {

        fun newCacheBean(
            taskId: String,
            lineValue: String,
            pointBean: QualityTaskPointBean,
            address: String
        ): QualityTaskPointCacheBean {
            val bean = QualityTaskPointCacheBean()

            bean.taskId = taskId
            bean.lineValue = lineValue
            bean.taskPointId = pointBean.taskPointId
            // userId records Settings.Account.staffId, so reads through QualityTaskPointCacheDao
            // must pass that value to find the row.
            bean.userId = Settings.Account.staffId
            bean.address = address
            bean.taskJson = GsonUtils.toJson(pointBean)
            return bean
        }
    }


}
