/*
 * Names the maintenance unit to notify, by id and display name, with a remark.
 */
package com.taltatix.ticket.entity.request

class NotifyMaintenanceUnitBody {
    var maintenanceUnitId: String? = null
    var maintenanceUnitName: String? = null
    var remark: String? = null
}
