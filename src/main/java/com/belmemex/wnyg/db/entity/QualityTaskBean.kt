/*
 * Row for t_quality_task: a task list entry kept as JSON, along with a few columns taken from it
 * for querying and a local submit flag. newCacheBean builds it from a server bean for the
 * signed-in staff member.
 */
package com.belmemex.wnyg.db.entity

import androidx.room.Entity
import com.blankj.utilcode.util.GsonUtils
import com.pelmeza.basecore.config.Settings
import com.taltatix.quality.entity.response.QualityTaskListBean

/**
 * 缓存到数据库的巡检任务实体类
 */
@Entity(
    tableName = "t_quality_task",
    primaryKeys = ["taskId", "lineValue"]
)
class QualityTaskBean {

    /**
     * Part of the primary key but not filled by newCacheBean, so the caller sets it. Two beans
     * with the same taskId and lineValue replace each other on insert.
     */
    var lineValue: String = ""
    var taskId: String = ""
    var taskStatus: String? = null
    var taskJson: String? = null
    var communityId: String? = null
    var userId: String? = null
    var submitState: String? = null

    override fun toString(): String {
        return "QualityTaskBean(taskId='$taskId', communityId=$communityId, taskStatus=$taskStatus, taskJson=$taskJson, userId=$userId, submitState=$submitState)"
    }

    companion object {
        fun newCacheBean(itemBean: QualityTaskListBean): QualityTaskBean {

            val bean = QualityTaskBean()
            // A null taskId becomes "" so the non-null key column can still be written.
            bean.taskId = itemBean.taskId ?: ""
            bean.communityId = itemBean.communityId
            bean.taskStatus = itemBean.taskStatus
            bean.userId = Settings.Account.staffId
            bean.taskJson = GsonUtils.toJson(itemBean)
            // New rows start with submitState "0".
            bean.submitState = "0"
            return bean
        }
    }

}
