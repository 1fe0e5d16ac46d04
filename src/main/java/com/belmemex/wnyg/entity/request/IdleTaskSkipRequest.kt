/*
 * Names the task and house for an idle task skip request.
 */
package com.belmemex.wnyg.entity.request

class IdleTaskSkipRequest {
    /**
     * 任务id
     */
    var taskId: String? = null

    /**
     * 房屋
     */
    var houseId: String? = null
}
