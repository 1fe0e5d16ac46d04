/*
 * Keeps a meeting room's booking-time choice: the slot list, the chosen day, the selected first
 * and last slot positions, the maximum span and the grab flags. getValidSection turns the selected
 * positions into start and end times, and resetChoose clears them. When getJumpToCurrentTime is
 * true, calculateCurrentTimePosition finds the slot for the present quarter hour. getDurationShow
 * formats a time range through DateUtils, optionally followed by its length.
 */
package com.belmemex.wnyg.entity.local

import android.text.TextUtils
import com.belmemex.wnyg.utils.DateUtils
import com.belmemex.wnyg.entity.response.MeetingRoomBean
import java.util.Calendar

class MeetingRoomTimeChooseLocalBean {
    /**
     * 需要展示的时间列表
     */
    var timeList = mutableListOf<MeetingRoomBean.TimeUnitVo>()

    /**
     * 当前选择的日期 格式 YYYY-MM-dd
     */
    var bookDateDay: String? = null

    /**
     * 获取选中的开始时间
     */
    var firstPosition = -1

    /**
     * 获取选中的结束时间
     */
    var lastPosition = -1

    /**
     * 该会议室最大预定时间跨度
     */
    var maxReserve = 1

    /**
     * scanFlag  是否有预约权限
     */
    var scanFlag = false

    /**
     *  grab   是否允许扫码抢占
     */
    var grab = false

    fun supportGrab(): Boolean {
        // Grabbing is offered only when both the booking permission and the grab flag are set.
        return scanFlag && grab
    }


    fun getValidSection(): Pair<String, String>? {
        // A value of -1 means nothing is selected. With only firstPosition set, the range is that
        // one slot. For example, positions 2 and 5 give slot 2's start and slot 5's end. Both
        // positions must be valid indices into timeList.
        if (firstPosition == -1) {
            return null
        }
        return Pair(
            timeList[firstPosition].startTime,
            if (lastPosition == -1) timeList[firstPosition].endTime else timeList[lastPosition].endTime
        )


    }

    /**
     * With no day chosen yet, today's date is shown in yyyy-MM-dd form.
     */
    fun bookDateDayShow() = bookDateDay ?: DateUtils.getCurrentTime("yyyy-MM-dd")

    fun resetChoose() {
        firstPosition = -1
        lastPosition = -1
    }

    /**
     * 日历是否跳转到今天，需要将时间定位到当前时间
     */
    fun getJumpToCurrentTime(): Boolean {
        val today = DateUtils.getCurrentTime("yyyy-MM-dd")
        // This is a plain string comparison, so bookDateDay must use the same yyyy-MM-dd format; a
        // null value gives false.
        return bookDateDay == today
    }

    /**
     * 获取当前时间在集合中的位置
     */
    fun calculateCurrentTimePosition(): Int {
        val currentHour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        val currentMinute = Calendar.getInstance()[Calendar.MINUTE]
        // This is the quarter-hour index within the hour. For example, minute 37 gives 2.
        val currentIndex = currentMinute / 15
        // An empty timeList gives -1, as first() and last() would throw. Before the first hour
        // gives 0; after the last hour gives the last index.
        if (timeList.isEmpty()) return -1
        // If the current hour is past the last slot's hour, the result is the last index.
        return if (currentHour <= timeList.last().hour) {
            if (currentHour < timeList.first().hour) {
                //全天可预约
                0
            } else {
                // Only slots in the current hour are kept for the minute match below.
                val itemList = mutableListOf<MeetingRoomBean.TimeUnitVo>()
                timeList.forEach {
                    if (it.hour == currentHour) {
                        itemList.add(it)
                    }
                }
                try {
                    itemList.find {
                        val minute = it.startTime.split(":")[1]
                        // The minute part of startTime is divided by 15. For example, "10:30"
                        // gives 2, which matches a current time of 10:37. If no slot matches, the
                        // result is -1. A startTime without a numeric minute part throws, and the
                        // catch turns that into -1.
                        currentIndex == if (TextUtils.equals(minute, "00")) 0 else minute.toInt() / 15
                    }?.let {
                        // indexOf returns the first slot equal to the match.
                        timeList.indexOf(it)
                    } ?: -1
                } catch (e: Exception) {
                    e.printStackTrace()
                    -1
                }
            }
        } else timeList.size - 1
    }


    fun getDurationShow(
        start: String?,
        end: String?,
        showHouseInfo: Boolean
    ): String {
        return if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            // Both ends go from HH:mm:ss to HH:mm; for example, "09:00:00" becomes "09:00". If
            // either input is null or empty, the result is "".
            val s = DateUtils.convertTimeFormat(
                    start ?: "",
                    "HH:mm:ss",
                    "HH:mm"
            )
            val e =DateUtils.convertTimeFormat(
                    end ?: "",
                    "HH:mm:ss",
                    "HH:mm"
            )
            val twoTimeDiff =
                    DateUtils.getTimeDiff(
                            s.toString(),
                            e.toString(),
                            "HH:mm"
                    )
            val result2 = DateUtils.formatTimeDiff(twoTimeDiff)
            // Without showHouseInfo only "start-end" is returned. Otherwise the formatted
            // difference from DateUtils follows after a space.
            if (!showHouseInfo) {
                "$s-$e"
            } else {
                "$s-$e $result2"
            }
        } else {
            ""
        }
    }
}
