/*
 * Gives ReportRowAdapter the row name and three figure lines, each an amount passed through
 * formatAmount, followed by its count.
 */
package com.belmemex.wnyg.main.service.feecollection.reports.lawsuit.self

import com.belmemex.wnyg.entity.response.FeeCollectionTaskMySelfLawStatisticBean.DetailBean
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter.formatAmount
import com.belmemex.wnyg.main.service.feecollection.reports.adapter.ReportRowAdapter

/** Own lawsuits by row: mediated, filed and applied amounts with their order counts. */
class DataListAdapter : ReportRowAdapter<DetailBean>({ it.name }, {
    // A null count prints as 0. The three lines fill three of the row's four value views, so the
    // fourth is hidden.
    listOf(
        "自诉调解 ${formatAmount(it.mediateAmount)}元 (${it.mediateCount ?: "0"})",
        "自诉立案 ${formatAmount(it.caseAmount)}元 (${it.caseCount ?: "0"})",
        "申请自诉 ${formatAmount(it.applyAmount)}元 (${it.applyCount ?: "0"})"
    )
})
