/*
 * Groups task points under one address and keeps a filtered copy in localFilterTaskPoints for
 * display. isOpen is a plain flag stored only on this object.
 */
package com.taltatix.quality.entity.response

import java.io.Serializable

class QualityTaskItemAddressGroupBean : Serializable {
    var address: String? = null
    var taskPoints: List<QualityTaskPointBeanV2>? = null

    var isOpen: Boolean = false

    /**
     * 本地前端筛选后的数据
     */
    var localFilterTaskPoints: List<QualityTaskPointBeanV2>? = null


    /**
     * Rebuilds localFilterTaskPoints from taskPoints. true keeps the points whose hasInspection()
     * is true, false keeps the others, and null keeps all of them. Each call filters taskPoints
     * rather than the previous result, so successive calls with different flags do not narrow each
     * other.
     */
    fun filter(isDone: Boolean?) {
        var filterResult: ArrayList<QualityTaskPointBeanV2>? = null
        isDone?.let {
            taskPoints?.let { pointList ->
                filterResult = arrayListOf()
                pointList.forEach {
                    var isOk = it.hasInspection()
                    if (isDone.not()) {
                        isOk = !isOk
                    }
                    if (isOk) {
                        filterResult!!.add(it)
                    }
                }
            }
            localFilterTaskPoints = filterResult
        }

        // filterResult is still null here when isDone is null or taskPoints is null; in both cases
        // the unfiltered list, which may be null, is used.
        if (null == filterResult) {
            localFilterTaskPoints = taskPoints
        }
    }
}
