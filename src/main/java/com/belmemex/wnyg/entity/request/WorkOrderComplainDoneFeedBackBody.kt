package com.belmemex.wnyg.entity.request

/**
 * All fields are nullable and stay unset until the caller assigns them.
 */
class WorkOrderComplainDoneFeedBackBody {
    var operates:List<WorkOrderExtraBody>?=null
    var remark:String?=null
    var localFile:List<String>?=null
}
