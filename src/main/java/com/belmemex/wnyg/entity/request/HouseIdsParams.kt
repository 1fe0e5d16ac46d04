/*
 * Serializable group of house ids with a main house, record, task and period; callType starts as
 * "0".
 */
package com.belmemex.wnyg.entity.request

import java.io.Serializable

class HouseIdsParams : Serializable {
    var houseIds: MutableList<String>? = null
    var mainHouseId: String? = null
    var recordId: String? = null
    var taskId: String? = null
    var period: String? = null
    var callType = "0"
}
