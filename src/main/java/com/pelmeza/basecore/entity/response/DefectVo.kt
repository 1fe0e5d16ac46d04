/*
 * Serializable mutable defect record with a display-name fallback and a check on where it came
 * from.
 */
package com.pelmeza.basecore.entity.response

import android.text.TextUtils

import java.io.Serializable

class DefectVo : Serializable {
    var defectName: String? = null
    var defectValue: String? = null
    var equipmentId: String? = null
    var equipmentNo: String? = null
    var questionId: String? = null
    var questionName: String? = null
    var recordId: String? = null
    var remark: String? = null
    /**
     * Compared with "1" by isFromInspection, so a null source never counts as inspection.
     */
    var source: String? = null
    var ticketOrderId: String? = null

    /**
     * Null or empty defectName both give the fixed placeholder string.
     */
    fun defectNameShow() =
        if (!TextUtils.isEmpty(defectName)) defectName ?: "" else "无"

    //是否来自巡检
    fun isFromInspection(): Boolean = TextUtils.equals(source, "1")

}
