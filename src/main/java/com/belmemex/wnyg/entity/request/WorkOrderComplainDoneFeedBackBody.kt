/*
 * Complaint feedback body: operate items, a remark and local file paths, all nullable and unset by
 * default.
 */
package com.belmemex.wnyg.entity.request

import com.taltatix.ticket.entity.request.WorkOrderExtraBody

class WorkOrderComplainDoneFeedBackBody {
    var operates:List<WorkOrderExtraBody>?=null
    var remark:String?=null
    var localFile:List<String>?=null
}
