/*
 * Mutable filter holder in which community and project IDs are nullable lists and the other
 * criteria are nullable strings, all null by default.
 */
package com.belmemex.wnyg.entity.request

class GetOwnerCertificationApplyParams {
    var communityIds: List<String>? = null
    var houseCode: String? = null
    var keyWord: String? = null
    var name: String? = null
    var phone: String? = null
    var projectIds: List<String>? = null
    var relationType: String? = null
    var source: String? = null
    var status: String? = null
}
