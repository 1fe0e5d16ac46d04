/*
 * Holds category ids, a community id and an equipment name filter.
 */
package com.belmemex.wnyg.entity.request

class GetAddPlanEquipmentBody {
    var categoryIds: List<String>? = null
    var communityId: String? = null
    var equipmentName: String? = null
}
