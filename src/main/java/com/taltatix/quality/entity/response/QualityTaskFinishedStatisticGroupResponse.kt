/*
 * Wraps a list of per-staff statistics with the start and end date and weekday of the range.
 */
package com.taltatix.quality.entity.response

class QualityTaskFinishedStatisticGroupResponse {
    var endDate:String? = null
    var endWeekDay:String? = null
    var entry:MutableList<QualityTaskFinishedStatisticBean>? = null
    var startDate:String? = null
    var startWeekDay:String? = null
}
