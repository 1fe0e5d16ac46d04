/*
 * Shows the opportunity's contacts followed by its intermediaries, one row per person with a
 * label, name and phone, all taken from the detail call.
 */
package com.belmemex.wnyg.main.service.businessopportunity.detail.related

import com.belmemex.wnyg.main.service.businessopportunity.BusinessOpportunityApi
import com.belmemex.wnyg.main.service.businessopportunity.detail.DetailTabFragment

/** The detail's related tab: the opportunity's contacts and intermediaries. */
class RelatedInfoFragment : DetailTabFragment() {
    /**
     * A failed detail call gives null and shows its message.
     */
    override suspend fun loadRows() = BusinessOpportunityApi.api.detail(opportunityId).run {
        rowsOr(result, message) {
            // Contacts come first, then intermediaries, each list keeping its own order.
            data.getContactList().map { "联系人: ${it.contactName}  ${it.contactPhone}" } + data.getMiddleList().map { "中间人: ${it.contactName}  ${it.contactPhone}" }
        }
    }

    companion object {
        /**
         * Only the id goes into the arguments.
         */
        fun newInstance(id: String) = RelatedInfoFragment().withId(id)
    }
}
