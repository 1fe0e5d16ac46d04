/*
 * Body for updating a work order's equipment, line, maintenance unit, owner order type, informant,
 * phone and subject id.
 */
package com.belmemex.wnyg.entity.request

class UpdateWorkOrderBody {
    /**
     * elevator and needUpdateOrderInfo are non-null and default to false, while elevatorEquipment
     * below is a nullable Boolean that stays null until set.
     */
    var elevator: Boolean = false
    var elevatorEquipment: Boolean? = null
    var equipmentAddress: String? = null
    var equipmentName: String? = null
    var equipmentNumber: String? = null
    var informant: String? = null
    var lineName: String? = null
    var lineValue: String? = null
    var maintenanceUnitId: String? = null
    var maintenanceUnitName: String? = null
    var needUpdateOrderInfo: Boolean = false
    var ownerOrderTypeName: String? = null
    var ownerOrderTypeValue: String? = null
    var phone: String? = null
    var subjectId: String? = null
}
