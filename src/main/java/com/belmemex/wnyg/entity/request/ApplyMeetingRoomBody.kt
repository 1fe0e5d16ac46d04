package com.belmemex.wnyg.entity.request

/**
 * applySource starts as "2" and grab as false. All other fields start null.
 */
class ApplyMeetingRoomBody {
    /**通知时间List 所选数据逗号分隔（“,”）*/
    var noticeTime: String? = null

    /**结束时间 */
    var endTime: String? = null

    /**开始时间 */
    var startTime: String? = null

    /**主题 */
    var subject: String? = null

    /**地点 */
    var roomId: String? = null

    /**预定日期 星期*/
    var bookDateDay: String? = null

    /**申请来源*/
    var applySource: String = "2"

    /**是否抢占 默认false*/
    var grab: Boolean? = false
}
