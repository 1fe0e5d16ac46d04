package com.taltatix.ticket.entity.response

//预约详情
class TicketReserveDetailBean {
    /**
     * Every field defaults to null, so callers must allow for missing reservation data.
     */
    var reserveAt: String? = null //预约时间
    var timeRange: String? = null //时间范围
    var informant: String? = null //预约人
    var phone: String? = null //联系电话
    var remark: String? = null //预约备注
}
