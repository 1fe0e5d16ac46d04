package com.belmemex.wnyg.main.service.feecollection.reports.task.fee

import com.belmemex.wnyg.entity.response.FeeCollectionTaskReportTaskLevelReasonCategoryBean.TaskLevelDetailData
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter.formatAmount
import com.belmemex.wnyg.main.service.feecollection.reports.adapter.ReportRowAdapter

/** Owing fees by row and reason category: the fee and houses with their shares. */
class FeeTypeDataAdapter : ReportRowAdapter<TaskLevelDetailData>({ it.name }, {
    listOf(
        it.reasonCategoryName ?: "暂无分类",
        "${formatAmount(it.fee)}元 (${it.feeProportion ?: "0"}%)",
        "${it.houseCount ?: "0"}户 (${it.houseCountProportion ?: "0"}%)"
    )
})
