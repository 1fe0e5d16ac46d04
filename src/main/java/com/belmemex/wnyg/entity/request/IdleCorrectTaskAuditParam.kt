/*
 * Order id and remark sent with an idle correction task audit.
 */
package com.belmemex.wnyg.entity.request

class IdleCorrectTaskAuditParam {
    var orderId: String? = null
    var remark: String? = null
}
