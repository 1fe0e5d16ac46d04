/*
 * Lists work order roles, each with a numeric code and a Chinese label.
 */
package com.belmemex.wnyg.entity.datasource

enum class WorkOrderDealRoleEnum(val code: Int, val content: String) {
    NONE(-1, "跟工单没有关系"),
    PRINCIPAL(0, "负责人"),
    HANDLER(1, "处理人"),
    ASSISTANT(2, "协助人"),
    PRINCIPAL_HANDLER(11, "负责人处理人"),
}
