/*
 * Cache row for one task. newCacheBean copies the list bean, drops taskItemList from the copy and
 * stores the rest as JSON keyed by taskId. getListBeanFromCache parses it back, so the restored
 * bean has no items.
 */
package com.taltatix.quality.entity

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.taltatix.quality.entity.response.QualityTaskListBean
import com.pelmeza.basecore.util.BeanUtils

class QualityV2TaskItemTable {
    var taskId: String = ""
    var dataJson: String? = null

    companion object {
        @Throws(Exception::class)
        fun newCacheBean(bean: QualityTaskListBean): QualityV2TaskItemTable {
            val bean1 = QualityTaskListBean()
            // The copy is taken so that nulling taskItemList does not strip items from the
            // caller's bean.
            BeanUtils.copyProperties(bean,bean1)
            bean1.taskItemList = null

            val cacheBean = QualityV2TaskItemTable()
            // taskId comes from the original bean, and null becomes "".
            cacheBean.taskId = bean.taskId ?: ""
            cacheBean.dataJson = GsonUtils.toJson(bean1)
            return cacheBean
        }

        fun getListBeanFromCache(table: QualityV2TaskItemTable): QualityTaskListBean? {
            return if (TextUtils.isEmpty(table.dataJson)){
                null
            }else{
                GsonUtils.fromJson(table.dataJson, QualityTaskListBean::class.java)
            }
        }
    }

    override fun toString(): String {
        return "QualityV2TaskItemBean(taskId='$taskId', dataJson=$dataJson)"
    }

}
