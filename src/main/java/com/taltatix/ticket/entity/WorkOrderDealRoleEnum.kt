/*
 * Maps each handling role to an integer code and label; the codes skip from 2 to 11.
 */
package com.taltatix.ticket.entity

enum class WorkOrderDealRoleEnum(val code: Int, val content: String) {
    NONE(-1, "跟工单没有关系"),
    PRINCIPAL(0, "负责人"),
    HANDLER(1, "处理人"),
    ASSISTANT(2, "协助人"),
    PRINCIPAL_HANDLER(11, "负责人处理人");


}
