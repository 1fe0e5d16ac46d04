/*
 * Groups QualityTaskPointBean items by address and filters them by inspection state into
 * localFilterTaskPoints, which filter must rebuild after taskPoints changes.
 */
package com.belmemex.wnyg.entity.response

import com.taltatix.quality.entity.response.QualityTaskPointBean
import java.io.Serializable

/**
 * Sample: 根据选择的质检点位地址分组后的质检点信息
 */
class QualityTaskItemBean : Serializable {
    /**
     * 质检点位地址
     */
    var address: String? = null

    /**
     * 是否展开点位
     */
    var isOpen = false

    /**
     * 该地址所对应的质检点信息
     */
    var taskPoints: List<QualityTaskPointBean>? = null

    /**
     * 本地根据巡检状态过滤后的质检点信息
     */
    var localFilterTaskPoints: List<QualityTaskPointBean>? = null

    /**
     * Example: three points whose hasInspection() returns true, false, true give two points for
     * isDone = true and one for false. A null isDone skips filtering and shares the taskPoints
     * reference.
     */
    fun filter(isDone: Boolean?) {
        if (isDone != null) {
            val pointBeans = if (taskPoints != null) {
                val list = ArrayList<QualityTaskPointBean>()
                for (pointBean in taskPoints!!) {
                    val hasInspection = pointBean.hasInspection()
                    if (if (isDone) hasInspection else !hasInspection) {
                        list.add(pointBean)
                    }
                }
                list
            } else null
            localFilterTaskPoints = pointBeans
        } else {
            localFilterTaskPoints = taskPoints
        }
    }
}
