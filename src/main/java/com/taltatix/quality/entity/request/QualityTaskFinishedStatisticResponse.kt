/*
 * Read-only totals of finished, missed, unfinished and all tasks, with per-group statistics. Every
 * field may be null.
 */
package com.taltatix.quality.entity.request

import com.taltatix.quality.entity.response.QualityTaskFinishedStatisticGroupResponse

class QualityTaskFinishedStatisticResponse(
    val totalFinishTaskCount: Int?,
    val totalMissTaskCount: Int?,
    val totalTaskCount: Int?,
    val totalUnFinishTaskCount: Int?,
    val statistic: List<QualityTaskFinishedStatisticGroupResponse>?
){


}
