/*
 * Holds progress content for a task along with a task type; newBody takes a non-null task id and
 * type, sets both, and leaves content null for the caller to fill.
 */
package com.belmemex.wnyg.entity.request

class FeeCollectionTaskAddLevelProgressBody {
    var taskId: String? = null
    var content: String? = null

    var taskType: String? = null

    companion object {
        fun newBody(taskId: String, taskType: String): FeeCollectionTaskAddLevelProgressBody {
            val body = FeeCollectionTaskAddLevelProgressBody()
            body.taskId = taskId
            body.taskType = taskType
            return body
        }
    }
}
