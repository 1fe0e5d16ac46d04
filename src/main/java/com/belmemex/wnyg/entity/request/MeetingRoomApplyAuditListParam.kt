/*
 * Nullable filter fields for an audit list query, covering auditor, number, status, keywords,
 * room, type, and community and project id lists.
 */
package com.belmemex.wnyg.entity.request

class MeetingRoomApplyAuditListParam{
    var auditBy: String? = null
    var auditNo: String? = null
    var auditStatus: String? = null
    var communityIds: List<String>? = null
    var groupName: String? = null
    var keywords: String? = null
    var projectIds: List<String>? = null
    var roomName: String? = null
    var type: String? = null
}
