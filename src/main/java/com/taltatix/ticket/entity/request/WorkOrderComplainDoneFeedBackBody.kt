/*
 * Holds feedback on a finished complaint: local file paths, extra operations and a remark.
 */
package com.taltatix.ticket.entity.request

class WorkOrderComplainDoneFeedBackBody {
    var localFile: List<String>? = null
    var operates: MutableList<WorkOrderExtraBody>? = null
    var remark: String? = null

}
