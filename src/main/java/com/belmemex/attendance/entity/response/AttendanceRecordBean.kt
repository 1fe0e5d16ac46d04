/*
 * Attendance record response with a bottom message, a record list reusing
 * AttendanceStaffInfoBean.RecordBean, and an optional schedule.
 */
package com.belmemex.attendance.entity.response

class AttendanceRecordBean(
    /**
     * 底部提示语
     */
    val bottomMsg: String?,
    /**
     * 记录列表
     */
    val records: List<AttendanceStaffInfoBean.RecordBean>?,
    val schedule: ScheduleBean?
) {
    /**
     * Schedule id, shift name and a nullable cross-day flag.
     */
    class ScheduleBean(
        /**
         * scheduleId
         */
        val scheduleId: String?,
        /**
         * 排班名称
         */
        val shiftName: String?,
        val crossDay:Boolean?
    )
}
