/*
 * Identifies an area to delete by its task, area and house id.
 */
package com.belmemex.wnyg.entity.request

class IdleDelAreaParam {
    var taskId: String? = null
    var areaId: String? = null
    var houseId: String? = null
}
