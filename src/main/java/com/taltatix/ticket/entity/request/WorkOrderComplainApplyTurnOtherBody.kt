/*
 * Holds a request to pass a complaint order to another user: the user's details, assistants, extra
 * items and a remark.
 */
package com.taltatix.ticket.entity.request

import com.pelmeza.basecore.entity.WorkOrderHandle

class WorkOrderComplainApplyTurnOtherBody {
    var assistantList: MutableList<WorkOrderHandle>? = null
    var extraItemList: MutableList<WorkOrderExtraBody>? = null
    var redeployUserId: String? = null
    var redeployUserName: String? = null
    var redeployUserPhone: String? = null
    var remark: String? = null
}
