/*
 * One standard within a form, with its process, sort key and extra demand; all fields are
 * nullable.
 */
package com.taltatix.quality_internal.entity.response

class QualityInternalFormStandardBean(
        val extendDemand: String?,
        val processName: String?,
        val processValue: String?,
        val sort: String?,
        val standardId: String?,
        val standardName: String?
)
