/*
 * Identifies one punch by card type, schedule id and segment for an exception request.
 */
package com.belmemex.wnyg.entity.request

class AttendanceStaffExceptionRequest {
    /**
     * 打卡类型
     */
    var cardType:String? = null
    /**
     * 排班Id
     */
    var scheduleId:String? = null

    /**
     * 表示顺序的第几个班次的值
     */
    var segment:String? = null
}
