/*
 * Carries a department's id, code, names and parent names.
 */
package com.belmemex.wnyg.entity.response

class BusinessOpportunityDeptBean(
    val code: String?,
    val departmentId: String?,
    val departmentName: String?,
    val fullName: String?,
    val parentsName: String?
)
