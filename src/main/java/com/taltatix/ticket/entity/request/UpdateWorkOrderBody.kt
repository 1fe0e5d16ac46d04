/*
 * Holds the editable fields of a work order: line, subject, maintenance unit and staff, equipment
 * and its address, informant, phone and owner order type.
 */
package com.taltatix.ticket.entity.request

class UpdateWorkOrderBody {
    var lineName: String? = null
    var lineValue: String? = null
    var subjectId: String? = null
    var maintenanceUnitId: String? = null
    var maintenanceUnitName: String? = null

    var equipmentName: String? = null
    var equipmentAddress: String? = null
    var informant: String? = null
    var phone: String? = null
    /**
     * elevator cannot be null and starts as false, so an unset value cannot be told apart from an
     * explicit false. elevatorEquipment is nullable and can.
     */
    var elevator: Boolean = false
    var elevatorEquipment: Boolean? = null

    var maintenanceStaffName: String? = null
    var maintenanceStaffPhone: String? = null
    var equipmentNumber: String? = null

    var ownerOrderTypeValue: String? = null
    var ownerOrderTypeName: String? = null

    //修改工单对应的equip
    var needUpdateOrderInfo: Boolean = false
}
