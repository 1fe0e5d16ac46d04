/*
 * Shows the opportunity's attachments as text rows: the remark and creator on one line and the
 * file URL below.
 */
package com.belmemex.wnyg.main.service.businessopportunity.detail.attachement

import com.belmemex.wnyg.main.service.businessopportunity.BusinessOpportunityApi
import com.belmemex.wnyg.main.service.businessopportunity.detail.DetailTabFragment

/** The detail's attachment tab: the opportunity's files. */
class AttachmentFragment : DetailTabFragment() {
    /**
     * A failed response yields null, so the tab keeps its old rows and rowsOr shows the message.
     */
    override suspend fun loadRows() = BusinessOpportunityApi.api.files(opportunityId).run {
        rowsOr(result, message) { data.map { "${it.remark}  ${it.createdName}\n${it.fileUrl}" } }
    }

    companion object {
        /**
         * Stores the id in the arguments, where the base class reads it as opportunityId.
         */
        fun newInstance(id: String) = AttachmentFragment().withId(id)
    }
}
