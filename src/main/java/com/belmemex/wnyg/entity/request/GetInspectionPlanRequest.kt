/*
 * Holds inspection plan query filters: project and community id lists, creation date bounds,
 * handler and plan details, and a nullable enabled flag that starts null like every other field.
 */
package com.belmemex.wnyg.entity.request

class GetInspectionPlanRequest {
    var communityIds: List<String>? = null
    var createdAtEnd: String? = null
    var createdAtStart: String? = null
    var enabled: Boolean? = null
    var handlerName: String? = null
    var handlerPhone: String? = null
    var planName: String? = null
    var planNo: String? = null
    var planStatus: String? = null
    var planType: String? = null
    var projectIds: List<String>? = null
    var templateId: String? = null
}
