/*
 * Request body for a form application: form id, project id, community ids, reason and type, all
 * nullable.
 */
package com.taltatix.quality_internal.entity.request

class QualityInternalFormApplyBody {
    var formId: String? = null
    var nonProjectId: String? = null
    var nonCommunityIds: MutableList<String>? = null
    var applyReason: String? = null
    var applyType: String? = null
}
