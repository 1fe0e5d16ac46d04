package com.belmemex.wnyg.main.service.businessopportunity.detail.attribution

import com.belmemex.wnyg.main.service.businessopportunity.BusinessOpportunityApi
import com.belmemex.wnyg.main.service.businessopportunity.detail.DetailTabFragment

/** The detail's attribution tab: the company and group the opportunity belongs to, its handler and reporter. */
class AttributionFragment : DetailTabFragment() {
    override suspend fun loadRows() = BusinessOpportunityApi.api.detail(opportunityId).run {
        rowsOr(result, message) { listOf("公司: ${data.companyName}", "所属小组: ${data.departmentName}", "拓展负责人: ${data.handlerStaffName}", "报备人: ${data.reportStaffName}") }
    }

    companion object {
        fun newInstance(id: String) = AttributionFragment().withId(id)
    }
}
