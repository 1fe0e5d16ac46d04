package com.belmemex.wnyg.entity.response

/**
 * 工单审核，的详情信息
 */
class WorkOrderAuditDetail(
    val auditResult: WorkOrderAuditResultBean?,
    val specialData: WorkOrderAuditSpecialData?,
    val extraList: MutableList<WorkOrderExtraBean>?
)
