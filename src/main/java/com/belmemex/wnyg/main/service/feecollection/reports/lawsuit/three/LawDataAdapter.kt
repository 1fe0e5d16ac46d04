/*
 * Gives ReportRowAdapter the row name and four figure lines, one for each lawsuit stage.
 */
package com.belmemex.wnyg.main.service.feecollection.reports.lawsuit.three

import com.belmemex.wnyg.entity.response.FeeCollectionTaskAuthorizeLawStatisticBean.DetailBean
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter.formatAmount
import com.belmemex.wnyg.main.service.feecollection.reports.adapter.ReportRowAdapter

/** Third-party lawsuits by row: each stage's amount with its order count. */
class LawDataAdapter : ReportRowAdapter<DetailBean>({ it.name }, {
    // The four lines fill all four value views of the row layout. Each amount goes through
    // formatAmount, and a null count prints as 0.
    listOf(
        "委托非诉 ${formatAmount(it.nonLawAmount)}元 (${it.nonLawCount ?: "0"})",
        "委托调解 ${formatAmount(it.mediateAmount)}元 (${it.mediateCount ?: "0"})",
        "委托诉讼 ${formatAmount(it.caseAmount)}元 (${it.caseCount ?: "0"})",
        "申请委托 ${formatAmount(it.applyAmount)}元 (${it.applyCount ?: "0"})"
    )
})
