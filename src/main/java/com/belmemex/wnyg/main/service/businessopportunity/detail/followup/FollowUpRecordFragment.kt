/*
 * Shows the opportunity's follow-up records, one row each, with the time and creator on one line
 * and the contact and content below.
 */
package com.belmemex.wnyg.main.service.businessopportunity.detail.followup

import com.belmemex.wnyg.main.service.businessopportunity.BusinessOpportunityApi
import com.belmemex.wnyg.main.service.businessopportunity.detail.DetailTabFragment

/** The detail's follow-up tab: the opportunity's follow-up records. */
class FollowUpRecordFragment : DetailTabFragment() {
    /**
     * A failure gives null and shows its message, so the earlier rows stay.
     */
    override suspend fun loadRows() = BusinessOpportunityApi.api.progressList(opportunityId).run {
        rowsOr(result, message) { data.map { "${it.createdAt}  ${it.createdName}\n${it.contactName}: ${it.progressContent}" } }
    }

    companion object {
        /**
         * The id is the only argument.
         */
        fun newInstance(id: String) = FollowUpRecordFragment().withId(id)
    }
}
