/*
 * Cache row for one task point under a task address. newCacheBean stores the whole point as JSON
 * with no copying or trimming, keyed by taskId, address and taskPointId, and stamps
 * Settings.Account.userId. getListBeanFromCache reverses this.
 */
package com.taltatix.quality.entity

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.taltatix.quality.entity.response.QualityTaskPointBeanV2
import com.pelmeza.basecore.config.Settings

class QualityV2TaskAddressPointItemTable {
    var taskId: String = ""
    var address: String = ""
    var taskPointId: String = ""
    var dataJson: String? = null
    var submitState: String? = null
    var userId: String = ""

    companion object {
        fun newCacheBean(taskId: String, address: String, bean: QualityTaskPointBeanV2): QualityV2TaskAddressPointItemTable {

            val cacheBean = QualityV2TaskAddressPointItemTable()
            // A null taskPointId is stored as "".
            cacheBean.taskPointId = bean.taskPointId ?: ""
            cacheBean.taskId = taskId
            cacheBean.address = address
            cacheBean.userId = Settings.Account.userId
            // submitState is left null by this factory.
            cacheBean.dataJson = GsonUtils.toJson(bean)
            return cacheBean
        }

        fun getListBeanFromCache(table: QualityV2TaskAddressPointItemTable): QualityTaskPointBeanV2? {
            // An empty or null dataJson yields null. Parse errors propagate to the caller.
            return if (TextUtils.isEmpty(table.dataJson)){
                null
            }else{
                GsonUtils.fromJson(table.dataJson, QualityTaskPointBeanV2::class.java)
            }
        }
    }

    override fun toString(): String {
        return "QualityV2TaskItemBean(taskId='$taskId', dataJson=$dataJson)"
    }

}
