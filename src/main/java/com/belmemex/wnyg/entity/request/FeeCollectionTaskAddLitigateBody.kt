/*
 * Pairs a task id with a litigation state string; both start null.
 */
package com.belmemex.wnyg.entity.request

class FeeCollectionTaskAddLitigateBody {
    var taskId: String? = null
    var litigateState
            : String? = null
}
