/*
 * Immutable face log entry holding the creation time, the operation remark and the staff name, all
 * nullable.
 */
package com.belmemex.attendance.entity.response

class AttendanceFaceLogBean(
        /**
         * 时间
         */
        val createdAt: String?,
        /**
         * 日志
         */
        val operateRemark: String?,
        /**
         * 员工姓名
         */
        val staffName: String?
)
