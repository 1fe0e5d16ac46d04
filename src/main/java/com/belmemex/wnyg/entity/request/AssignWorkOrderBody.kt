/*
 * Holds the fields of a work-order dispatch request; handlers are added one at a time through
 * addDealUser, and toString lists every field for logging.
 */
package com.belmemex.wnyg.entity.request

import com.pelmeza.basecore.entity.WorkOrderHandle

class AssignWorkOrderBody {
    /**
     * 派单类型/标签
     */
    var lineName: String? = null
    var lineValue: String? = null

    /**
     * 主题id
     */
    var subjectId: String? = null

    /**
     * 待办人员列表
     */
    var handlers: MutableList<WorkOrderHandle>? = null

    /**
     * 是否电梯
     */
    var elevator: Boolean? = null

    /**
     * 维保单位id、name
     */
    var maintenanceUnitId: String? = null
    var maintenanceUnitName: String? = null

    /**
     * 派单备注
     */
    var sendRemark: String? = null

    /**
     * A null or empty handlers list is replaced by a new ArrayList before the add, so calling this
     * on a new body yields a list with one element.
     */
    fun addDealUser(handle: WorkOrderHandle) {
        if (handlers == null || handlers!!.isEmpty()) {
            handlers = ArrayList()
        }
        handlers?.add(handle)
    }

    override fun toString(): String {
        return "AssignWorkOrderBody(lineName=$lineName, lineValue=$lineValue, subjectId=$subjectId, handlers=$handlers, elevator=$elevator, maintenanceUnitId=$maintenanceUnitId, maintenanceUnitName=$maintenanceUnitName, sendRemark=$sendRemark)"
    }


}
