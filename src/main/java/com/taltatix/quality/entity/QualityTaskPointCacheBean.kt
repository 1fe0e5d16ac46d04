/*
 * Caches one task point under its taskId and lineValue. newCacheBean flattens the ids and address,
 * stamps Settings.Account.staffId and stores the whole point as JSON. pointBean rebuilds the point
 * from that JSON.
 */
package com.taltatix.quality.entity

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.taltatix.quality.entity.response.QualityTaskPointBean
import com.pelmeza.basecore.config.Settings

class QualityTaskPointCacheBean{
    var taskId: String = ""
    var lineValue: String = "" //记录线路值
    var taskPointId: String = ""
    var address: String? = ""
    var taskJson: String? = null
    var userId: String? = null

    companion object {
        fun newCacheBean(taskId: String,lineValue:String,pointBean: QualityTaskPointBean,address:String): QualityTaskPointCacheBean {
            val bean = QualityTaskPointCacheBean()
            bean.taskId = taskId
            bean.lineValue = lineValue
            // Copied directly, so it assumes the point's taskPointId is non-null.
            bean.taskPointId = pointBean.taskPointId
            bean.userId = Settings.Account.staffId
            bean.address = address
            bean.taskJson = GsonUtils.toJson(pointBean)
            return bean
        }
    }

    /**
     * Returns null when taskJson is null or empty. It also returns null when parsing throws; in
     * that case the stack trace is printed and the exception is not rethrown.
     */
    fun pointBean():QualityTaskPointBean?{
        if (!TextUtils.isEmpty(taskJson)){
            try {
                return GsonUtils.fromJson(taskJson,QualityTaskPointBean::class.java)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

        return null
    }

    override fun toString(): String {
        return "QualityTaskPointCacheBean(taskId='$taskId', lineValue='$lineValue', taskPointId='$taskPointId', address='$address', taskJson=$taskJson, userId=$userId)"
    }

}
