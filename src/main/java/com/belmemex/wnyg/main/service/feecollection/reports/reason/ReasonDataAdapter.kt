package com.belmemex.wnyg.main.service.feecollection.reports.reason

import com.belmemex.wnyg.entity.response.FeeCollectionTaskReasonStatisticBean.EntryBean
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter.formatAmount
import com.belmemex.wnyg.main.service.feecollection.reports.adapter.ReportRowAdapter

/** Owing fees by row and owing reason: amount, share, tasks finished and not. */
class ReasonDataAdapter : ReportRowAdapter<EntryBean>({ it.name }, {
    listOf(
        "${it.reasonName ?: ""} ${formatAmount(it.amount)}元 (${it.percentage ?: "0"}%)",
        "任务 ${it.count ?: "0"} 已完成 ${it.finishedCount ?: "0"} 未完成 ${it.unfinishedCount ?: "0"}"
    )
})
