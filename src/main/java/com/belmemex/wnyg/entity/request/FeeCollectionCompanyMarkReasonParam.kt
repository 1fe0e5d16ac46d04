/*
 * Carries a task's reason category, chosen reason ids and a free-text description, all nullable.
 */
package com.belmemex.wnyg.entity.request

class FeeCollectionCompanyMarkReasonParam {
    var taskId: String? = null
    var reasonCategoryId: String? = null
    var reasonIds: List<String>? = null
    var reasonDescribe: String? = null
}
