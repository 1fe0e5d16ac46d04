/*
 * Cache row for one address group of a task. newCacheBean copies the group into a fresh bean,
 * clears taskPoints on the copy, then stores the copy as JSON keyed by taskId and address. It
 * stamps Settings.Account.userId rather than staffId. getListBeanFromCache parses dataJson back
 * into a group bean.
 */
package com.taltatix.quality.entity

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.taltatix.quality.entity.response.QualityTaskItemAddressGroupBean
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.util.BeanUtils

class QualityV2TaskAddressItemTable {
    var taskId: String = ""
    var address: String = ""
    var dataJson: String? = null
    var userId: String = ""

    companion object {
        @Throws(Exception::class)
        fun newCacheBean(taskId: String,bean: QualityTaskItemAddressGroupBean): QualityV2TaskAddressItemTable {
            val bean1 = QualityTaskItemAddressGroupBean()
            // Copying first means clearing taskPoints below leaves the caller's bean untouched
            // while keeping the points out of dataJson.
            BeanUtils.copyProperties(bean,bean1)
            bean1.taskPoints = null

            val cacheBean = QualityV2TaskAddressItemTable()
            cacheBean.taskId = taskId
            cacheBean.address = bean1.address ?: ""
            cacheBean.userId = Settings.Account.userId
            cacheBean.dataJson = GsonUtils.toJson(bean1)
            return cacheBean
        }

        fun getListBeanFromCache(table: QualityV2TaskAddressItemTable): QualityTaskItemAddressGroupBean? {
            // An empty or null dataJson yields null. Parse errors are not caught here.
            return if (TextUtils.isEmpty(table.dataJson)){
                null
            }else{
                GsonUtils.fromJson(table.dataJson, QualityTaskItemAddressGroupBean::class.java)
            }
        }
    }

    override fun toString(): String {
        return "QualityV2TaskItemBean(taskId='$taskId', dataJson=$dataJson)"
    }

}
