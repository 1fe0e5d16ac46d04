package com.belmemex.wnyg.entity.request

/**
 * Both lists are read-only and stay null until assigned.
 */
class WorkOrderComplainApplyTurnOtherBody {
    var remark: String? = null
    var extraItemList: List<WorkOrderExtraBody>? = null
    var redeployUserName: String? = null
    var redeployUserPhone: String? = null
    var redeployUserId: String? = null
    var assistantList: List<WorkOrderHandle>? = null

}
