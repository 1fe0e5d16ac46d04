/*
 * Per-staff task counts for one line, with task ids and remaining days; every field is nullable.
 */
package com.taltatix.quality.entity.response

class QualityTaskFinishedStatisticBean(
    val finishTaskCount: Int?,
    val lineName: String?,
    val missTaskCount: Int?,
    val remainDays: Int?,
    val staffId: String?,
    val staffName: String?,
    val staffPhone: String?,
    val taskCount: Int?,
    val taskIds: List<String>?,
    val unFinishTaskCount: Int?
)
