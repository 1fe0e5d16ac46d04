/*
 * Holds mutable filter fields for a plan query, with equality limited to check type, time range
 * and ID lists, plus top-level helpers that reformat date strings through DateUtil and return an
 * empty string for null or empty input.
 */
package com.belmemex.wnyg.entity.request

import android.text.TextUtils
import com.pelmeza.basecore.util.DateUtil

class CheckPlanRequest {

    var endTime = ""
    var planName = ""

    var checkTypeId = ""

    var lineIds: List<String> = arrayListOf()

    var projectIds: List<String> = arrayListOf()

    var startTime = ""

    var planStatus = ""

    companion object {
        const val STATUS_ALL = ""
        const val STATUS_NOT_START = "0"
        const val STATUS_ING = "1"
        const val STATUS_END = "2"

    }

    /**
     * Two requests match when checkTypeId, both times and both ID lists are equal; planName and
     * planStatus are ignored, and the lists must hold the same IDs in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as CheckPlanRequest

        if (checkTypeId != other.checkTypeId) return false
        if (endTime != other.endTime) return false
        if (lineIds != other.lineIds) return false
        if (projectIds != other.projectIds) return false
        if (startTime != other.startTime) return false

        return true
    }

    /**
     * Combines the same five fields that equals compares, so equal requests hash alike.
     */
    override fun hashCode(): Int {
        var result = checkTypeId.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + lineIds.hashCode()
        result = 31 * result + projectIds.hashCode()
        result = 31 * result + startTime.hashCode()
        return result
    }

}

/**
 * Parses with FORMAT_YMD and writes the date back out with FORMAT_YMDHMS.
 */
fun parseDateToDateTime(time: String):String{
    if (TextUtils.isEmpty(time)) {
        return ""
    }
    return DateUtil.date2Str(
        DateUtil.str2Date(time, DateUtil.FORMAT_YMD),
        DateUtil.FORMAT_YMDHMS
    )
}

fun parseDateTimeToDate(time: String?):String{
    if (TextUtils.isEmpty(time)) {
        return ""
    }
    return DateUtil.date2Str(
        DateUtil.str2Date(time, DateUtil.FORMAT_YMDHMS),
        DateUtil.FORMAT_YMD
    )
}

/**
 * Parses with FORMAT_YMDHMS like the previous helper, but formats with FORMAT_YMDHM instead.
 */
fun parseDateTimeSecToDateTime(time: String?):String{
    if (TextUtils.isEmpty(time)) {
        return ""
    }
    return DateUtil.date2Str(
        DateUtil.str2Date(time, DateUtil.FORMAT_YMDHMS),
        DateUtil.FORMAT_YMDHM
    )
}
