/*
 * Nullable filters for meeting-room record queries, where meetingStatusArray is a mutable list
 * that may hold null entries alongside the single meetingStatus.
 */
package com.belmemex.wnyg.entity.request

class MeetingRoomRecordParams {

    var auditStatus: String? = null
    var bookDateDay: String? = null
    var creator: String? = null
    var meetingStatus: String? = null
    var meetingStatusArray: MutableList<String?>? = null
    var phone: String? = null
    var roomName: String? = null
    var subject: String? = null
    var userId: String? = null

}
