package com.taltatix.ticket.entity.request

/**
 * 挂起短信模板变更
 */
class WorkOrderReserveSmsTemplateRequest {
    /**
     * 时间
     */
    var reserve_at: String? = null
}
