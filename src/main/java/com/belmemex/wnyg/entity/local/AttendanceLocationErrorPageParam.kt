/*
 * Serializable page argument holding, as nullable strings, the allowed clock-in range, current
 * distance, group, required location and current location.
 */
package com.belmemex.wnyg.entity.local

import java.io.Serializable

class AttendanceLocationErrorPageParam:Serializable {
    /**
     * 允许打卡范围
     */
    var limitDistance: String? = null

    /**
     * 当前定位点距离打卡考勤点距离
     */
    var currentDistance: String? = null

    /**
     * 打卡组
     */
    var groupName: String? = null

    /**
     * 打卡考勤地点
     */
    var requireLocation: String? = null

    /**
     * 当前定位
     */
    var currentLocation: String? = null

}
