/*
 * Groups the inspection points for one address and keeps a second, filtered list of them in
 * localFilterTaskPoints. That list is not refreshed on its own, so filter must be called again
 * after taskPoints changes.
 */
package com.belmemex.wnyg.entity.response

import com.taltatix.quality.entity.response.QualityTaskPointBeanV2
import java.io.Serializable

/**
 * Sample: 根据选择的质检点位地址分组后的质检点信息
 */
class QualityTaskItemAddressGroupBean : Serializable {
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
    var taskPoints: List<QualityTaskPointBeanV2>? = null

    /**
     * 本地根据巡检状态过滤后的质检点信息
     */
    var localFilterTaskPoints: List<QualityTaskPointBeanV2>? = null

    /**
     * A null isDone makes localFilterTaskPoints the same list object as taskPoints. true keeps
     * only the points whose hasInspection() is true, false keeps only those where it is false, and
     * either way the result is a new list in the original order. A null taskPoints with a non-null
     * isDone gives null.
     */
    fun filter(isDone: Boolean?) {
        if (isDone != null) {
            val pointBeans = if (taskPoints != null) {
                val list = ArrayList<QualityTaskPointBeanV2>()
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
