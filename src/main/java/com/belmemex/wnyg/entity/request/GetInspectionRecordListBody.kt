/*
 * Carries inspection record list filters. inspectionResult is a second name for result, and
 * toString prints result under the label status.
 */
package com.belmemex.wnyg.entity.request

class GetInspectionRecordListBody {
    var endAt: String? = null
    var keyWords: String? = null
    var recentDayCount: Int? = null
    var result: Boolean? = null
    var startAt: String? = null
    var taskCategory: String? = null

    var inspectionResult: Boolean?
        get() = result
        set(value) {
            result = value
        }

    /**
     * Clears only the date range and result; keyWords, recentDayCount and taskCategory keep their
     * values.
     */
    fun reset() {

        endAt = null
        startAt = null
        result = null
    }

    override fun toString(): String {
        return "GetInspectionRecordListBody(endAt=$endAt, startAt=$startAt, taskCategory=$taskCategory, status=$result, keyWords=$keyWords, recentDayCount=$recentDayCount)"
    }

}
