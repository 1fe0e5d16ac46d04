/*
 * Mutable request body for generating a correction: the target form item, the assignee,
 * requirements, attached and local pictures, per-standard check results, a deadline and score
 * fields, all nullable and unset by default.
 */
package com.taltatix.quality_internal.entity.request

class QualityInternalGenerateCorrectParam {
    var taskFormId: String? = null
    var taskItemId: String? = null
    var correctPhone: String? = null
    var correctName: String? = null
    var correctBy: String? = null
    var correctRequired: String? = null
    var files: List<QualityInternalFileBody>? =null
    var localPicList: List<String>? = null
    var standardsResults: List<QualityInternalTaskStandardResultParam>? = null
    var endAt: String? = null
    var existsCorrect: Boolean? = null
    var scoreRate: String? = null
    var winScore: String? = null

}
