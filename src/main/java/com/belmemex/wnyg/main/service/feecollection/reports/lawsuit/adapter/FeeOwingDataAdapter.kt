package com.belmemex.wnyg.main.service.feecollection.reports.lawsuit.adapter

import com.belmemex.wnyg.entity.response.FeeCollectionTaskLawStatisticBean.DetailBean
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter.formatAmount
import com.belmemex.wnyg.main.service.feecollection.reports.adapter.ReportRowAdapter

/** Owing fees by row: not sued and sued, with their order counts. */
class FeeOwingDataAdapter : ReportRowAdapter<DetailBean>({ it.name }, {
    listOf(
        "未起诉 ${formatAmount(it.normalAmount)}元 (${it.normalCount ?: "0"})",
        "已起诉 ${formatAmount(it.lawAmount)}元 (${it.lawCount ?: "0"})"
    )
})
