/*
 * Pairs a code with a task id; both start as null.
 */
package com.belmemex.wnyg.entity.request

class FeeCollectionTaskSendSmsRequest {
    var code: String? = null
    var taskId: String? = null
}
