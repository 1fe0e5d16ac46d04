/*
 * Holds one inspection point of an idle task, checks it before submission, and builds new points
 * from the add-area and add-point request bodies. newCustomPoint copies the identifiers, names,
 * line fields, result type and new-add flags, leaving the answer fields null. The caller then
 * fills result, text, correctRequired and localPicList. checkSubmit reads those fields in a fixed
 * order and returns (false, prompt) for the first check that fails, or (true, "") when all pass.
 */
package com.belmemex.wnyg.entity.response

import com.taltatix.quality.entity.response.QualityTaskPicBean
import android.text.TextUtils
import com.belmemex.wnyg.entity.datasource.WorkOrderPicVideoData
import com.belmemex.wnyg.entity.request.IdleAddAreaAndPointsBody
import com.belmemex.wnyg.entity.request.IdleAddPointBody

class IdleTaskPointBean {

    var orderId: String? = null
    var taskItemId: String? = null
    var areaId: String? = null
    var pointId: String? = null
    var areaName: String? = null
    var pointName: String? = null
    var result: Boolean? = null
    var text: String? = null
    var lineValue: String? = null
    var resultType: String? = null
    var lineName: String? = null
    var houseId: String? = null
    var correctRequired: String? = null
    var correctStatus: String? = null
    var auditStatus: String? = null
    var auditRemark: String? = null
    var areaNewAddFlag: Boolean? = null
    var pointNewAddFlag: Boolean? = null
    var files: List<QualityTaskPicBean>? = null

    var localPicList: List<WorkOrderPicVideoData>? = null

    /**
     * TextUtils.equals returns false when resultType is null, so only the exact string "2" counts
     * as input type, the same test checkSubmit uses to require text.
     */
    fun isInput(): Boolean = TextUtils.equals(resultType, "2")

    /**
     * An unanswered point (result null) fails before anything else. Example: result=false,
     * correctRequired="x" and localPicList empty return the picture prompt. The text check applies
     * whatever the result is.
     */
    fun checkSubmit(index: Int): Pair<Boolean, String> {
        if (result == null) {
            return Pair(false, "请选择\"$areaName-$pointName\"是否符合要求")
        }
        if (TextUtils.equals(resultType, "2") && TextUtils.isEmpty(text)) {
            return Pair(false, "请输入\"$areaName-$pointName\"的巡检结果")
        }
        // Only a non-conforming answer needs a correction requirement and at least one local
        // picture; result true skips both checks.
        if (result == false) {
            if (TextUtils.isEmpty(correctRequired)) {
                return Pair(false, "请输入\"$areaName-$pointName\"的整改要求")
            }
            if (localPicList.isNullOrEmpty()) {
                return Pair(false, "请至少上传一张\"$areaName-$pointName\"的巡检问题图片")
            }
        }
        return Pair(true, "")
    }

    companion object {
        /**
         * Area-level fields, including houseId and the area new-add flag, come from areaBean;
         * point-level fields come from point.
         */
        fun newCustomPoint(areaBean: IdleAddAreaAndPointsBody, point: IdleAddPointBody): IdleTaskPointBean {
            val pointBean = IdleTaskPointBean()
            pointBean.taskItemId = point.taskItemId
            pointBean.areaId = areaBean.areaId
            pointBean.areaName = areaBean.areaName
            pointBean.pointId = point.pointId
            pointBean.pointName = point.pointName
            pointBean.lineValue = point.lineValue
            pointBean.lineName = point.lineName
            pointBean.resultType = point.resultType
            pointBean.houseId = areaBean.houseId
            pointBean.areaNewAddFlag = areaBean.isNewAdd
            pointBean.pointNewAddFlag = point.isNewAdd
            return pointBean
        }
    }
}
