/*
 * Groups QualityTaskPointBean items under one address and keeps a filtered copy for display,
 * together with an expand flag.
 */
package com.taltatix.quality.entity.response

import java.io.Serializable

class QualityTaskItemBean : Serializable {
    var address: String? = null
    var taskPoints: List<QualityTaskPointBean>? = null

    var isOpen: Boolean = false

    /**
     * 本地前端筛选后的数据
     */
    var localFilterTaskPoints: List<QualityTaskPointBean>? = null


    /**
     * true keeps the points with hasInspection(), false keeps those without, and null restores the
     * full list. Each call starts from taskPoints, never from an earlier filter result.
     */
    fun filter(isDone: Boolean?) {
        var filterResult: ArrayList<QualityTaskPointBean>? = null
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

        // filterResult stays null both for a null isDone and for a null taskPoints, and then the
        // unfiltered list, possibly null, is copied over.
        if (null == filterResult) {
            localFilterTaskPoints = taskPoints
        }
    }
}
