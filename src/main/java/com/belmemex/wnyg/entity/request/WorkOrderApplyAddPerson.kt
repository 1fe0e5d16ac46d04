/*
 * Body for an apply request on a work order carrying apply type, remark, delay time and duration,
 * handlers, extra items and local file paths.
 */
package com.belmemex.wnyg.entity.request

import com.taltatix.ticket.entity.request.WorkOrderExtraBody

import com.pelmeza.basecore.entity.WorkOrderHandle

class WorkOrderApplyAddPerson {
    var applyType: String? = null
    var remark: String? = null
    var delayAt: String? = null
    var handlers: List<WorkOrderHandle>? = null
    var extraItemList: MutableList<WorkOrderExtraBody>? = null
    var delayDuration: String? = null

    /**
     * Replaces a null extraItemList with a new empty list and returns it, so later reads of the
     * property see that same instance instead of null.
     */
    fun getExtraItems(): List<WorkOrderExtraBody> {
        if (extraItemList == null) {
            extraItemList = mutableListOf()
        }
        return extraItemList ?: mutableListOf()
    }

    var localFile:List<String>? = null

}
