/*
 * Shows the opportunity's cost records as text rows, one per record, with the name, amount and
 * type on the first line and the date, creator and remark on the second.
 */
package com.belmemex.wnyg.main.service.businessopportunity.detail.fee

import com.belmemex.wnyg.main.service.businessopportunity.BusinessOpportunityApi
import com.belmemex.wnyg.main.service.businessopportunity.detail.DetailTabFragment

/** The detail's cost tab: the opportunity's cost records. */
class FeeRecordFragment : DetailTabFragment() {
    /**
     * A failed response gives null, and the message is shown through rowsOr.
     */
    override suspend fun loadRows() = BusinessOpportunityApi.api.costs(opportunityId).run {
        rowsOr(result, message) { data.map { "${it.costName}  ${it.costAmount}  ${it.getCostTypeShow()}\n${it.costAt}  ${it.createdName}  ${it.remark}" } }
    }

    companion object {
        /**
         * Only the id goes into the arguments.
         */
        fun newInstance(id: String) = FeeRecordFragment().withId(id)
    }
}
