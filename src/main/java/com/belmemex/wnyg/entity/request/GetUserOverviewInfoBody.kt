/*
 * Mutable set of nullable location, staff and naming fields; isEmpty tests only for null, so an
 * empty string counts as set, unlike the TextUtils checks in the other request classes.
 */
package com.belmemex.wnyg.entity.request

class GetUserOverviewInfoBody {
    var buildingId: String? = null
    var code: String? = null
    var communityId: String? = null
    var floorId: String? = null
    var formatId: String? = null
    var name: String? = null
    var projectId: String? = null
    var staffId: String? = null
    var unitId: String? = null

    // True when no field has been set
    val isEmpty: Boolean
       get()= buildingId == null && code == null && communityId == null && floorId == null &&
               formatId == null && name == null && projectId == null && staffId == null && unitId == null

    /**
     * Prints every field by name, showing unset ones as null.
     */
    override fun toString(): String {
        return "GetUserOverviewInfoBody(buildingId=$buildingId, code=$code, communityId=$communityId, floorId=$floorId, formatId=$formatId, name=$name, projectId=$projectId, staffId=$staffId, unitId=$unitId)"
    }
}
