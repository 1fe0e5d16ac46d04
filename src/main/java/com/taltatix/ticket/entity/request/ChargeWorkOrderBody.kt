/*
 * Carries a single free-text remark for a charge action on a work order.
 */
package com.taltatix.ticket.entity.request

class ChargeWorkOrderBody {
    //备注
    var remark: String? = null
}
