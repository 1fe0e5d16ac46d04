/*
 * Holds one correction item built from an inspection result: who corrects it, what is required,
 * the deadline, the problem category, and both the local picture list and the remote file list.
 * checkParams tests the three required fields in order and returns the first failure message.
 */
package com.belmemex.wnyg.entity.request

import android.text.TextUtils
import com.belmemex.wnyg.entity.datasource.WorkOrderPicVideoData
import com.taltatix.quality.entity.response.QualityTaskPicBean

class QualityCreateCorrectTaskBody {

    /**
     * 巡检结果id
     */
    var taskItemId: String? = null

    /**
     * 整改人
     */
    var correctBy: String? = null

    /**
     * 整改人
     */
    var correctName: String? = null

    /**
     * 整改人电话
     */
    var correctPhone: String? = null

    /**
     * 整改要求
     */
    var correctRequired: String? = null

    /**
     * 整改期限 yyyy-MM-dd
     */
    var endAt: String? = null

    /**
     * 是否 合格项巡检项
     */
    var result: Boolean? = null

    /**
     * 上次提交的问题分类
     */
    var questionLineValue: String? = null
    var questionLineName: String? = null

    var winScore: String? = null

    /**
     * 最终提交  远程
     */
    var files: List<QualityTaskPicBean>? = null

    /**
     * 本地图片列表
     */
    var localPicList: List<WorkOrderPicVideoData>? = null

    /**
     * index is used only in the message, so item 2 with no person gives 请选择第2项整改人; endAt is tested
     * against null only, so an empty endAt passes while an empty correctBy or correctRequired
     * fails.
     */
    fun checkParams(index: Int): Pair<Boolean, String> {
        if (TextUtils.isEmpty(this.correctBy)) {
            return Pair(false, "请选择第" + index + "项整改人")
        }
        if (TextUtils.isEmpty(this.correctRequired)) {
            return Pair(false, "请选择第" + index + "项整改要求")
        }
        if (this.endAt == null) {
            return Pair(false, "请选择第" + index + "项整改期限")
        }
        return Pair(true, "")
    }

}
