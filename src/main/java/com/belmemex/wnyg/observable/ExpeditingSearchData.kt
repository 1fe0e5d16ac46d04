/*
 * Mutable expediting filter; only the constructor fields, including refresh defaulting to true,
 * take part in data-class equality and copy.
 */
package com.belmemex.wnyg.observable

data class ExpeditingSearchData (
    var type: String? = null,
    var query: String? = null,
    var companyCode: String? = null,
    var yxStaffId: String? = null,
    var communityCode: String? = null,
    var buildingCode: String? = null,
    var unitCode: String? = null,
    var refresh: Boolean = true
) {
    /**
     * Body properties are left out of equals, hashCode, copy and toString, so the names never
     * change equality.
     */
    var communityName: String? = null
    var buildingName: String? = null
    var unitName: String? = null
}
