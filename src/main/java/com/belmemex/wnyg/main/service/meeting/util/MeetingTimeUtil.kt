package com.belmemex.wnyg.main.service.meeting.util

import android.net.Uri
import com.belmemex.wnyg.entity.local.ReserveStatusEntity
import com.belmemex.wnyg.entity.response.MeetingRoomBean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Time-slot helpers of the meeting-room booking: status labels, the run of slots one booking
 * covers, the date caption and the room id a scanned room code carries.
 */
object MeetingTimeUtil {

    private val WEEK_DAYS = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    /**
     * Label of a slot whose status is one of ReserveStatusEntity's RESERVE_STATUS_ORDER_* values.
     */
    fun statusName(reserveStatus: Int): String = getReserveStatusName(reserveStatus)

    fun getReserveStatusName(reserveStatus: Int): String = when (reserveStatus) {
        ReserveStatusEntity.RESERVE_STATUS_ORDER_PRE -> "可预约"
        ReserveStatusEntity.RESERVE_STATUS_ORDER_HAD -> "已预约"
        ReserveStatusEntity.RESERVE_STATUS_ORDER_FORBID -> "不可预约"
        ReserveStatusEntity.RESERVE_STATUS_ORDER_MY_PRE -> "我的预约"
        else -> ""
    }

    /**
     * First and last index of the booking that covers [position]: the neighbouring slots with the
     * same status and the same applicant.
     */
    fun findBookedRange(position: Int, timeList: List<MeetingRoomBean.TimeUnitVo>): Pair<Int, Int> {
        val unit = timeList[position]
        var first = position
        while (first > 0 && sameBooking(timeList[first - 1], unit)) first--
        var last = position
        while (last < timeList.size - 1 && sameBooking(timeList[last + 1], unit)) last++
        return Pair(first, last)
    }

    private fun sameBooking(a: MeetingRoomBean.TimeUnitVo, b: MeetingRoomBean.TimeUnitVo) =
        a.reserveStatusValue() == b.reserveStatusValue() && a.applyUserId == b.applyUserId

    /**
     * A "yyyy-MM-dd" date as "MM月dd日 周X"; a date that does not parse is shown as it is.
     */
    fun formatDateShow(date: String): String {
        val parsed = try {
            SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date)
        } catch (e: Exception) {
            null
        } ?: return date
        val calendar = Calendar.getInstance().apply { time = parsed }
        return SimpleDateFormat("MM月dd日", Locale.CHINA).format(parsed) + " " +
                WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    }

    /**
     * The room id of a scanned code: the roomId parameter of a link, or, when [acceptPlainCode],
     * a code that is not a link taken whole. Null when the code carries none.
     */
    fun parseRoomId(qrCode: String?, acceptPlainCode: Boolean): String? {
        val code = qrCode?.trim()
        if (code.isNullOrEmpty()) return null
        if (code.startsWith("http://") || code.startsWith("https://")) {
            return Uri.parse(code).getQueryParameter("roomId")
        }
        return if (acceptPlainCode) code else null
    }
}
