/*
 * Carries one assisting user's name, id, phone and department id.
 */
package com.belmemex.wnyg.entity.response

class BusinessOpportunityAssistUserBean(
    val assistName: String?,
    val assistId: String?,
    val assistPhone: String?,
    val departmentId: String?
)
