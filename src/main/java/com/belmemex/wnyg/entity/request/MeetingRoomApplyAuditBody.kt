/*
 * Audit decision body holding an audit id, status and remark, each nullable and unset.
 */
package com.belmemex.wnyg.entity.request

class MeetingRoomApplyAuditBody {
    var auditId: String? = null
    var remark: String? = null
    var status: String? = null
}
