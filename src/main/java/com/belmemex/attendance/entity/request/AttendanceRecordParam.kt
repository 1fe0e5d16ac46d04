/*
 * Request holding one attendance date as a nullable string.
 */
package com.belmemex.attendance.entity.request

class AttendanceRecordParam {
    /**
     * 打卡时间
     */
    var attendanceDate: String? = null
}
