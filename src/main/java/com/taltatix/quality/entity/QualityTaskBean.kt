/*
 * Holds one locally cached quality task. newCacheBean snapshots a task-list entry: it copies the
 * ids and status, stores the whole entry as JSON, stamps the current staff id and sets submitState
 * to "0". The factory never sets lineValue, and toString omits it.
 */
package com.taltatix.quality.entity

import com.blankj.utilcode.util.GsonUtils
import com.taltatix.quality.entity.response.QualityTaskListBean
import com.pelmeza.basecore.config.Settings

class QualityTaskBean {
    var taskId: String = ""
    var communityId: String? = null
    var taskStatus: String? = null
    var taskJson: String? = null
    var userId: String? = null
    var submitState: String? = null //提交状态，新建时为"0"
    var lineValue: String = "" //记录线路值

    companion object {
        /**
         * The return type is nullable, but this always returns a bean. A null taskId becomes "".
         */
        fun newCacheBean(itemBean: QualityTaskListBean): QualityTaskBean? {
            val bean = QualityTaskBean()
            bean.taskId = itemBean.taskId ?: ""
            bean.communityId = itemBean.communityId
            bean.taskStatus = itemBean.taskStatus
            bean.userId = Settings.Account.staffId
            bean.taskJson = GsonUtils.toJson(itemBean)
            bean.submitState = "0"
            return bean
        }
    }

    override fun toString(): String {
        return "QualityTaskBean(taskId='$taskId', communityId=$communityId, taskStatus=$taskStatus, taskJson=$taskJson, userId=$userId, submitState=$submitState)"
    }
}
