/*
 * Holds the correction order for one item, with its files, local pictures, assignee, requirement
 * and deadline. checkParams validates it and names the item by its position.
 */
package com.taltatix.quality.entity.request

import android.text.TextUtils
import com.taltatix.quality.entity.response.QualityTaskPicBean
import com.pelmeza.basecore.entity.response.WorkOrderPicVideoData

class QualityCreateCorrectTaskBody {
    var files: List<QualityTaskPicBean>? = null
    var localPicList: MutableList<WorkOrderPicVideoData>? = null
    var correctBy: String? = null
    var correctName: String? = null
    var correctPhone: String? = null
    var result: Boolean? = null
    var taskItemId: String? = null
    var correctRequired: String? = null
    var winScore: String? = null
    var endAt: String? = null
    var questionLineValue: String? = null
    var questionLineName: String? = null

    /**
     * index only appears in the message, so 2 names the second item. The checks run assignee, then
     * requirement, then deadline, and stop at the first gap.
     */
    fun checkParams(index: Int): Pair<Boolean, String> {
        if (TextUtils.isEmpty(correctBy)) {
            return Pair<Boolean, String>(false, "请选择第${index}项整改人")
        }
        if (TextUtils.isEmpty(correctRequired)) {
            return Pair<Boolean, String>(false, "请选择第${index}项整改要求")
        }
        // Only null fails here, unlike the two emptiness checks above, so an empty endAt passes.
        if (endAt == null) {
            return Pair<Boolean, String>(false, "请选择第${index}项整改期限")
        }
        return Pair(true, "")
    }

}
