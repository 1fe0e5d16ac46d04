package com.belmemex.wnyg.main.service.feecollection.reports.lawsuit.law

import com.belmemex.wnyg.entity.response.FeeCollectionTaskOweFeeLawStatisticBean.DetailBean
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter.formatAmount
import com.belmemex.wnyg.main.service.feecollection.reports.adapter.ReportRowAdapter

/** Sued owing fees by row: own and third-party lawsuits with their order counts. */
class DataListAdapter : ReportRowAdapter<DetailBean>({ it.name }, {
    listOf(
        "自诉 ${formatAmount(it.myselfAmount)}元 (${it.myselfCount ?: "0"})",
        "委托三方 ${formatAmount(it.authorizeAmount)}元 (${it.authorizeCount ?: "0"})"
    )
})
