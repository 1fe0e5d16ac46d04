/*
 * Request keys: card type, schedule id and segment, each a nullable string.
 */
package com.belmemex.attendance.entity.request

class AttendanceStaffExceptionRequest {
    var cardType: String? = null
    var scheduleId: String? = null
    var segment: String? = null
}
