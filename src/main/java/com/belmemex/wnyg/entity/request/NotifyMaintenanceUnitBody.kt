/*
 * Holds a maintenance unit's id and name plus an optional remark, all nullable.
 */
package com.belmemex.wnyg.entity.request

class NotifyMaintenanceUnitBody {
    var maintenanceUnitId: String? = null
    var maintenanceUnitName: String? = null
    var remark: String? = null
}
