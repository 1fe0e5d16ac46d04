/*
 * Holds an application for extra people or a delay on a work order: the type, delay time and
 * duration, extra items, handlers, files and a remark.
 */
package com.taltatix.ticket.entity.request

import com.pelmeza.basecore.entity.WorkOrderHandle

class WorkOrderApplyAddPerson {
    /**
     * 申请类别
     */
    var applyType: String? = null

    var delayAt: String? = null

    var delayDuration: String? = null

    var extraItemList: MutableList<WorkOrderExtraBody>? = null
        set(value) {
            field = value
        }

    var handlers: MutableList<WorkOrderHandle>? = null

    var localFile: List<String>? = null

    var remark: String? = null
        set(value) {
            field = value
        }

    /**
     * Creates extraItemList on first call and stores it. Items added to the returned list
     * therefore stay in extraItemList instead of being lost in a temporary copy.
     */
    fun getExtraItems(): MutableList<WorkOrderExtraBody> {
        if (extraItemList == null) {
            extraItemList = mutableListOf()
        }
        return extraItemList ?: mutableListOf()
    }
}
