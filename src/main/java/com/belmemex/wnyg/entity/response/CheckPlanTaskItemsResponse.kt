/*
 * Describes one check-plan task with item progress and score. It derives display values from the
 * raw strings: dates cut to year-month-day and a finished flag from the status code.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils

import com.pelmeza.basecore.util.DateFormatUtils
import com.pelmeza.basecore.util.DateUtils2

class CheckPlanTaskItemsResponse(
    val projectName: String,
    val endTime: String,
    val finishedItemNum: Int,
    val score: String,
    val startTime: String,
    val taskId: String,
    val taskStatus: String,
    val taskStatusDesc: String,
    val totalItemNum: Int,
    val projectId: Int,
) {
    fun formatEndTime(): String {
        // Parses the full date-time string, then formats the Date with the year-month-day pattern;
        // formatStartTime does the same for startTime.
        val date = DateFormatUtils.str2Date(endTime, DateUtils2.FORMAT_DATE_TIME)
        return DateFormatUtils.date2Str(date, DateUtils2.FORMAT_YMD)
    }

    fun formatStartTime(): String {
        val date = DateFormatUtils.str2Date(startTime, DateUtils2.FORMAT_DATE_TIME)
        return DateFormatUtils.date2Str(date, DateUtils2.FORMAT_YMD)
    }

    /**
     * True for any taskStatus except "0", "3", "4" and "5", compared as exact strings.
     */
    fun finishState(): Boolean {
        return !(TextUtils.equals(
            taskStatus,
            "0"
        ) || TextUtils.equals(taskStatus, "3") || TextUtils.equals(
            taskStatus,
            "4"
        ) || TextUtils.equals(taskStatus, "5"))
    }
}
