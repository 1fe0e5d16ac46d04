/*
 * Mutable holder for one staff membership in an organization; every field except checked is
 * nullable.
 */
package com.belmemex.wnyg.entity.response

class UserOrgItemBean {
    /**
     * Defaults to false on creation.
     */
    var checked = false
    var departmentName: String? = null
    var empType: String? = null
    var hiredDate: String? = null
    var organizationId: String? = null
    var organizationName: String? = null
    var staffId: String? = null
    var staffName: String? = null
    var staffNumber: String? = null
    var staffPosition: String? = null
}
