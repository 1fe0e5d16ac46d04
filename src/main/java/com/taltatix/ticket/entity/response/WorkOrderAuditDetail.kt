/*
 * Groups an audit's result, its special-request details and extra parameters, each possibly null.
 */
package com.taltatix.ticket.entity.response

class WorkOrderAuditDetail (
        val auditResult: WorkOrderAuditResultBean?,   //审核结果
        val specialData: WorkOrderAuditSpecialData?, // 延期、处理时间、重新派工等特殊申请的详情
        val extraList: List<WorkOrderExtraBean>?, //额外参数
) {

}
