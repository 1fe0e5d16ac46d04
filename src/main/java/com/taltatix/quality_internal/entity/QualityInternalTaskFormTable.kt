package com.taltatix.quality_internal.entity

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.taltatix.quality_internal.entity.response.QualityInternalTaskLineFormBean
import com.pelmeza.basecore.config.Settings

/**
 * @des 缓存数据
 */
class QualityInternalTaskFormTable {
    /**
     * 线上任务表单id
     */
    var taskFormId: String = ""

    /**
     * userId
     */
    var userId: String? = null

    /**
     * 缓存内容
     */
    var taskJson: String? = null


    companion object {
        /**
         * 新建一个缓存
         */
        fun newCacheBean(formBean: QualityInternalTaskLineFormBean): QualityInternalTaskFormTable {
            val bean = QualityInternalTaskFormTable()
            // A null taskFormId is stored as "", so this field is never null.
            bean.taskFormId = formBean.taskFormId ?: ""
            // Each cache entry is tagged with the current account userId.
            bean.userId = Settings.Account.userId
            // taskJson holds the result of GsonUtils.toJson for formBean.
            bean.taskJson = GsonUtils.toJson(formBean)
            return bean
        }

        /**
         * 解析缓存Bean
         */
        fun newTaskFormBeanFromCache(tableItem: QualityInternalTaskFormTable): QualityInternalTaskLineFormBean? {
            // Returns null when taskJson is null or empty, or when GsonUtils.fromJson throws. The
            // exception is printed, not rethrown.
            val taskJson = tableItem.taskJson
            if (!TextUtils.isEmpty(taskJson)) {
                try {
                    return GsonUtils.fromJson(taskJson, QualityInternalTaskLineFormBean::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            return null
        }
    }
}
