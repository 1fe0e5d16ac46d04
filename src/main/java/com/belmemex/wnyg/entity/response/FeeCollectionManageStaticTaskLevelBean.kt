/*
 * Per-level summary row of the management statistics, with its amount and task count kept as
 * strings.
 */
package com.belmemex.wnyg.entity.response

class FeeCollectionManageStaticTaskLevelBean(
    val taskLevelId: String?,//催缴任务等级Id
    val taskLevelName: String?,//催缴任务等级名称
    val totalOweAmount: String?, //总费用
    val taskLevelColor: String?,
    val taskLevelDesc: String?,//等级描述
    val taskCount: String?
)
