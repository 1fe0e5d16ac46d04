/*
 * Groups location-check details as nullable strings: current and limit distance, current and
 * required location, and group name.
 */
package com.belmemex.attendance.entity

import java.io.Serializable

/**
 * Implements java.io.Serializable, so instances can be written with Java serialization.
 */
class AttendanceLocationErrorPageParam : Serializable {
    /**
     * 当前距离
     */
    var currentDistance: String? = null

    /**
     * 当前位置
     */
    var currentLocation: String? = null

    /**
     * 考勤组名称
     */
    var groupName: String? = null

    /**
     * 限制距离
     */
    var limitDistance: String? = null

    /**
     * 指定打卡位置
     */
    var requireLocation: String? = null
}
