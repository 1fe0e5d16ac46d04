/*
 * Filters for listing idle tasks by projects, communities, task status and status, a start/end
 * range, and task, plan or staff text.
 */
package com.belmemex.wnyg.entity.request

class IdleTaskListRequest {
    var projectIds: MutableList<String>? = null
    var communityIds: MutableList<String>? = null

    /**
     * 任务状态
     */
    var taskStatus: String? = null

    var status: String? = null
    var startAt: String? = null
    var endAt: String? = null
    var taskNo: String? = null
    var planName: String? = null
    var staffKeyword: String? = null
}
