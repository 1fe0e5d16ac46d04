package com.belmemex.wnyg.entity.response

import java.io.Serializable

/**
 * Serializable; unlike the list bean, coordinates here are nullable Doubles.
 */
class BusinessOpportunityLocationBean(
    val opportunityId: String,//商机id
    val opportunityName: String?,//商机项目名称
    val reportStaffName: String?,//报备人
    val longitude: Double?,
    val latitude: Double?
) :
    Serializable {

}
