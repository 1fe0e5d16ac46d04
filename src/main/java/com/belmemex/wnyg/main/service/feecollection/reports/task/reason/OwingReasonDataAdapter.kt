/*
 * Turns each reason row into cells for ReportRowAdapter, titled by the row's name.
 */
package com.belmemex.wnyg.main.service.feecollection.reports.task.reason

import com.belmemex.wnyg.entity.response.FeeCollectionTaskReportTaskLevelReasonCategoryReasonBean.TaskLevelDetailData
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter.formatAmount
import com.belmemex.wnyg.main.service.feecollection.reports.adapter.ReportRowAdapter

/** Owing houses by row and reason: the fee and houses with their shares. */
class OwingReasonDataAdapter : ReportRowAdapter<TaskLevelDetailData>({ it.name }, {
    // A missing reason name shows 暂无分类 and missing counts or shares show 0, so no cell reads
    // "null".
    listOf(
        it.reasonName ?: "暂无分类",
        "${formatAmount(it.fee)}元 (${it.feeProportion ?: "0"}%)",
        "${it.houseCount ?: "0"}户 (${it.houseCountProportion ?: "0"}%)"
    )
})
