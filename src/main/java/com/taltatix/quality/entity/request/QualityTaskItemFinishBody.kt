/*
 * Names the task point being finished, and only lineValue can change after construction.
 */
package com.taltatix.quality.entity.request

class QualityTaskItemFinishBody(lineValue:String?,pointGroupId:String?,taskPointId:String?) {
    var lineValue: String? = lineValue
    val pointGroupId: String? = pointGroupId
    val taskPointId: String? = taskPointId
}
