package com.belmemex.wnyg.main.service.feecollection.reports.reason.level

import com.belmemex.wnyg.entity.response.FeeCollectionTaskReasonLevelStatisticBean.EntryBean
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter.formatAmount
import com.belmemex.wnyg.main.service.feecollection.reports.adapter.ReportRowAdapter

/** The tasks of an owing reason by row: level, amount, tasks and those not finished. */
class FeeCollectionLevelAdapter : ReportRowAdapter<EntryBean>({ it.name }, {
    listOf(
        "${it.levelName ?: ""} ${formatAmount(it.amount)}元 (${it.percentage ?: "0"}%)",
        "任务 ${it.count ?: "0"} 未完成 ${it.unfinishedCount ?: "0"}"
    )
})
