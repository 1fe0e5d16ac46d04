/*
 * Holds the fields for assigning a work order to handlers, with an optional maintenance unit and a
 * note. The handler list is created on first use by addDealUser.
 */
package com.taltatix.ticket.entity.request

import com.pelmeza.basecore.entity.WorkOrderHandle

class AssignWorkOrderBody {
    var lineName: String? = null
    var lineValue: String? = null
    var subjectId: String? = null
    var handlers: MutableList<WorkOrderHandle>? = null
    var elevator: Boolean? = null
    var maintenanceUnitId: String? = null
    var maintenanceUnitName: String? = null
    var sendRemark: String? = null

    /**
     * If handlers is null or empty, it is replaced with a new list before the append. So an empty
     * list set from outside is dropped, and a caller still holding that old list will not see the
     * added handle.
     */
    fun addDealUser(handle: WorkOrderHandle) {
        if (handlers.isNullOrEmpty()) handlers = mutableListOf()
        handlers?.add(handle)
    }

    /**
     * Prints every property in declaration order. Unset values appear as "null", and handlers uses
     * the list's own string form.
     */
    override fun toString(): String {
        return "AssignWorkOrderBody(lineName=$lineName, lineValue=$lineValue, subjectId=$subjectId, handlers=$handlers, elevator=$elevator, maintenanceUnitId=$maintenanceUnitId, maintenanceUnitName=$maintenanceUnitName, sendRemark=$sendRemark)"
    }

}
