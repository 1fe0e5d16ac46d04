/*
 * Pairs a task standard ID with its nullable boolean check result.
 */
package com.taltatix.quality_internal.entity.request

class QualityInternalTaskStandardResultParam {
    var taskStandardId: String? = null
    var result //检查结果
            : Boolean? = null
}
