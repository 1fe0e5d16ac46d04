/*
 * Serializable group of task entries for one line, with an open flag and a filtered copy of the
 * entries that filter rebuilds.
 */
package com.taltatix.quality_internal.entity.response

import java.io.Serializable

class QualityInternalTaskFormBean : Serializable {
    /**
     * 行业名字
     */
    var lineName: String? = null
    /**
     * 行业
     */
    var lineValue: String? = null
    var formEntries: List<QualityInternalTaskLineFormBean>? = null
    var isOpen: Boolean = false
    var localFilterTaskPoints: MutableList<QualityInternalTaskLineFormBean>? = null

    /**
     * A null isDone copies every entry into a fresh list, which is empty if formEntries is null.
     * True keeps the entries whose hasInspection() is true, and false keeps the rest. With a
     * non-null isDone and null formEntries, the result is null.
     */
    fun filter(isDone: Boolean?) {
        isDone?.let { isDoneClick ->
            localFilterTaskPoints = formEntries?.let { sourceData ->
                sourceData.filterTo(ArrayList()) {
                    if (isDoneClick) {
                        it.hasInspection()
                    } else {
                        !it.hasInspection()
                    }
                }
            }
        } ?: let {
            localFilterTaskPoints = ArrayList<QualityInternalTaskLineFormBean>().apply {
                addAll(formEntries ?: ArrayList())
            }
        }

    }
}
