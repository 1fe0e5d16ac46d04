/*
 * Punch records, reusing AttendanceStaffInfoBean.RecordBean, plus the shift schedule, with its
 * cross-day flag, and a bottom message.
 */
package com.belmemex.wnyg.entity.response

/**
 * 打卡记录
 */
class AttendanceRecordBean(
    val bottomMsg: String?,
    val records: List<AttendanceStaffInfoBean.RecordBean>?,
    val schedule: ScheduleBean?
) {

    class ScheduleBean(
        val scheduleId: String?,
        val shiftName: String?,
        val crossDay: Boolean?
    )
}
