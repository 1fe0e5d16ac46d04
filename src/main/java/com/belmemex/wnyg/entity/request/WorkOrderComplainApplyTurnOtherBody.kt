/*
 * Body handing a complaint work order to another user: that user's id, name and phone, a remark,
 * extra items and an assistant list.
 */
package com.belmemex.wnyg.entity.request

import com.taltatix.ticket.entity.request.WorkOrderExtraBody

import com.pelmeza.basecore.entity.WorkOrderHandle

class WorkOrderComplainApplyTurnOtherBody {
    var remark: String? = null
    var extraItemList: List<WorkOrderExtraBody>? = null
    var redeployUserName: String? = null
    var redeployUserPhone: String? = null
    var redeployUserId: String? = null
    var assistantList: List<WorkOrderHandle>? = null

}
