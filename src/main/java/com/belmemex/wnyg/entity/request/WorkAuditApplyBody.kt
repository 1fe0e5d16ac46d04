/*
 * Filter by audit flow type, creator name or phone, status and project ids, which are integers
 * here, not strings.
 */
package com.belmemex.wnyg.entity.request

class WorkAuditApplyBody {
    var auditFlowType: String? = null
    var createdName: String? = null
    var createdPhone: String? = null
    var projectIds: MutableList<Int>? = null
    var status: String? = null
}
