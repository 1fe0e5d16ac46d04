/*
 * Carries the attachment ids to delete; the list is required and cannot be null.
 */
package com.belmemex.wnyg.entity.request

class BusinessOpportunityDelFileRequest(
    /**
     * 附件id
     */
     val fileIds:List<String>
) {

}
