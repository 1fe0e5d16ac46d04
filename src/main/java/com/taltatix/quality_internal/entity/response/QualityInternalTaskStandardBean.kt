/*
 * Holds one scoring standard of a task form as Serializable data; result is its only mutable
 * field, so the check outcome can be set after the bean is built.
 */
package com.taltatix.quality_internal.entity.response

import java.io.Serializable

class QualityInternalTaskStandardBean(
    val extendDemand: String?,
    val optionId: String?,
    val optionNo: String?,
    val optionYes: String?,
    val organizationId: String?,
    val processName: String?,
    val processValue: String?,
    var result: Boolean?,
    val score: String?,
    val standardId: String?,
    val standardName: String?,
    val taskFormId: String?,
    val taskId: String?,
    val taskStandardId: String?
) : Serializable
