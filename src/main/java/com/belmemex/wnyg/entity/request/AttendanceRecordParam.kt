/*
 * Wraps the single attendance date used when asking for punch records.
 */
package com.belmemex.wnyg.entity.request

class AttendanceRecordParam {
    /**
     * 打卡日期
     */
    var attendanceDate: String? = null
}
