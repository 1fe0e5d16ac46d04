/*
 * Request body for creating a work order: the source pair is preset, and every other field starts
 * null until the caller fills it.
 */
package com.taltatix.ticket.entity.request

import com.pelmeza.basecore.entity.WorkOrderHandle

class AddWorkOrderBody {

    /**
     * Source name and value default to a fixed pair, so a body sent without changing them still
     * carries that source.
     */
    var sourceName: String = "管家APP"       //来源Name
    var sourceValue: String = "4"      //来源Value

    var ownerOrderTypeName: String? = null       //业主工单类型Name
    var ownerOrderTypeValue: String? = null      //业主工单类型Value

    var projectId: String? = null
    var communityId: String? = null
    var houseId: String? = null
    var address: String? = null
    var subjectId: String? = null

    var informant: String? = null  // 报事人

    var phone: String? = null
    var owner: Boolean? = null
    var complaintType: String? = null
    var elevator: Boolean? = null
    var elevatorEquipment: Boolean? = null
    var equipmentName: String? = null
    var equipmentNumber: String? = null
    var equipmentAddress: String? = null

    var orderTypeName: String? = null
    var orderTypeValue: String? = null
    /**
     * priority is an Int while priorityName and priorityValue are strings; these three are
     * separate properties, and none of them is derived from another.
     */
    var priority: Int? = null
    var priorityName: String? = null
    var priorityValue: String? = null
    var lineName: String? = null
    var lineValue: String? = null
    var remark: String? = null
    var send: Boolean? = null
    var sendRemark: String? = null

    var maintenanceUnitName: String? = null
    var maintenanceUnitId: String? = null
    var maintenanceStaffName: String? = null
    var maintenanceStaffPhone: String? = null

    /**
     * informantBy is a separate property from informant, and nothing here keeps the two in step.
     */
    var informantBy: String? = null
    /**
     * handlers and files stay null unless assigned, which is distinct from an empty list.
     */
    var handlers: List<WorkOrderHandle>? = null
    var files: List<WorkOrderFile>? = null
}
