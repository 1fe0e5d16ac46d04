/*
 * Staff exception result with late, early-leave and validity flags, an invalid message, and
 * schedule details reused from AttendanceStaffInfoBean.ScheduleItemBean.
 */
package com.belmemex.attendance.entity.response

class AttendanceStaffExceptionBean(
        /**
         * 是否迟到
         */
        val late: Boolean?,
        /**
         * 是否早退
         */
        val leaveEarly: Boolean?,
        /**
         * 是否有效
         */
        val valid: Boolean?,
        val inValidMessage: String?,
        /**
         * 排班信息
         */
        val scheduleTimeVo: AttendanceStaffInfoBean.ScheduleItemBean?
)
