/*
 * Holds a task's reason category, reason ids and description, the same fields as
 * FeeCollectionCompanyMarkReasonParam.
 */
package com.belmemex.wnyg.entity.request

class FeeCollectionMarkReasonBody {
    var taskId: String? = null
    var reasonCategoryId: String? = null
    var reasonIds: List<String>? = null
    var reasonDescribe: String? = null
}
