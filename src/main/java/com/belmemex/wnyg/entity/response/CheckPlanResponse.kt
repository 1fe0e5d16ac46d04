/*
 * A serializable check-plan record whose nullable start and end times are reformatted for display
 * by parseDateTimeToDate.
 */
package com.belmemex.wnyg.entity.response

import com.belmemex.wnyg.entity.request.parseDateTimeToDate

import java.io.Serializable

class CheckPlanResponse(
    val checkFrequencyText: String,
    val checkTypeValue: String,
    val communityName: String,
    val endTime: String?,
    val lineNames: String,
    val planId: String,
    val planName: String,
    val startTime: String?,
    val correctedNum: String,
) :
    Serializable {
    /**
     * endTime may be null and is handed to the helper as it is.
     */
    fun endTimeShow() = parseDateTimeToDate(endTime)
    fun startTimeShow() = parseDateTimeToDate(startTime)
}
