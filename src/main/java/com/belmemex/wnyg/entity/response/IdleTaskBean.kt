/*
 * Describes one vacant-house patrol task and turns its date strings into month headings.
 * getMonthStr parses a timestamp with DateUtils and compares it to the current date.
 * switchDateFormat converts between date patterns. isExpand is mutable display state that starts
 * expanded.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.belmemex.wnyg.utils.DateUtils
import java.util.Date

class IdleTaskBean(
    val taskId: String?,
    val taskNo: String?,
    val projectId: String?,
    val projectName: String?,
    val communityId: String?,
    val communityName: String?,
    val houseId: String?,
    val houseName: String?,
    val status: String?,
    val taskStatus: String?,
    val startAt: String?,
    val endAt: String?,
    val finishAt: String?
) {
    /**
     * 是否展开中，默认展开中
     */
    var isExpand: Boolean = true

    fun getMonthStr(date: String?): String {
        // A null or empty date returns an empty string before any parsing.
        if (TextUtils.isEmpty(date)) return ""
        val year = DateUtils.year(DateUtils.parse(date, DateUtils.FORMAT_YMDHMS))
        val month = DateUtils.month(DateUtils.parse(date, DateUtils.FORMAT_YMDHMS))
        // %02d pads single digits, so month 3 becomes 03.
        val monthStr = String.format("%02d", month)
        val nowYear = DateUtils.year(Date())
        val nowMonth = DateUtils.month(Date())
        // In the current year, the current month gives the this-month label and other months give
        // e.g. 03月; dates from other years get the year in front.
        if (nowYear == year) {
            return if (nowMonth == month) {
                "本月"
            } else {
                "${monthStr}月"
            }
        }
        return "$year" + "年" + "${monthStr}月"
    }

    companion object {
        fun switchDateFormat(fromDate: String?): String {
            // Any exception during conversion is printed and becomes an empty string, so the
            // caller gets "" instead of a throw.
            return try {
                DateUtils.switchFormat(fromDate, "yyyy.MM.dd", DateUtils.FORMAT_YMDHMS)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }
}
