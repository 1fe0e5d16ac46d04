/*
 * Serializable bundle of nullable values for editing one quality task point: the point's ids and
 * the ids of its project and task, the task status, the point bean itself, two option texts and an
 * address.
 */
package com.belmemex.wnyg.entity.local

import com.taltatix.quality.entity.response.QualityTaskPointBeanV2

import java.io.Serializable

class QualityTaskEditPointLocalParam : Serializable {
    var pointGroupId: String? = null
    var taskPointId: String? = null
    var isFj: Boolean? = null
    var projectId: String? = null
    var taskId: String? = null
    var taskStatus: String? = null
    var targetPointBean: QualityTaskPointBeanV2? = null

    var optionYes: String? = null
    var optionNo: String? = null
    var address: String? = null

}
