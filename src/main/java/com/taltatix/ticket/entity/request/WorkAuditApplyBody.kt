/*
 * Filters audit applications by flow type, creator name and phone, projects and status.
 */
package com.taltatix.ticket.entity.request

class WorkAuditApplyBody() {
    var auditFlowType: String? = null
    var createdName: String? = null
    var createdPhone: String? = null
    /**
     * Project ids are Int here, while the other request bodies use String ids.
     */
    var projectIds: MutableList<Int>? = null
    var status: String? = null
}
