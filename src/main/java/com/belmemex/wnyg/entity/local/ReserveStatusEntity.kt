/*
 * Describes one reservation cell by its span size, one of four status codes, a checked flag and
 * the applying user. Its display name is looked up from the status code.
 */
package com.belmemex.wnyg.entity.local

import com.belmemex.wnyg.main.service.meeting.util.MeetingTimeUtil

class ReserveStatusEntity(
    var spanSize: Int = 1, val reserveStatus: Int, var checked: Boolean = false
) {
    var applyUserName: String? = null
    var applyUserId: String? = null

    /**
     * The four status codes that reserveStatus is expected to hold.
     */
    companion object{
        const val RESERVE_STATUS_ORDER_PRE = 1
        const val RESERVE_STATUS_ORDER_HAD = 2
        const val RESERVE_STATUS_ORDER_FORBID = 3
        const val RESERVE_STATUS_ORDER_MY_PRE = 4
    }

    /**
     * Not stored: MeetingTimeUtil computes it from reserveStatus on every read.
     */
    val name: String get() = MeetingTimeUtil.getReserveStatusName(reserveStatus)

    /**
     * Leaves out applyUserName and applyUserId, so two cells that differ only by applicant print
     * the same.
     */
    override fun toString(): String {
        return "ReserveStatusEntity(spanSize=$spanSize, reserveStatus=$reserveStatus, checked=$checked)"
    }
}
