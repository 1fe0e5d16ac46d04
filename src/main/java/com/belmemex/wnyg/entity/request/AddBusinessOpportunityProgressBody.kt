/*
 * Request body for adding a progress entry to a business opportunity, with no validation of its
 * fields.
 */
package com.belmemex.wnyg.entity.request

class AddBusinessOpportunityProgressBody {
    //机会id
    var opportunityId: String? = null

    //合同id
    var contactId: String? = null

    //进展内容
    var progressContent: String? = null

    //进展附件
    var progressFiles: List<String>? = null

    var localFile: List<String>? = null


    /**
     * Prints all five fields, with each list shown through its own toString.
     */
    override fun toString(): String {
        return "AddBusinessOpportunityProgressBody(contactId=$contactId, opportunityId=$opportunityId, progressContent=$progressContent, progressFiles=$progressFiles, localFile=$localFile)"
    }

}
