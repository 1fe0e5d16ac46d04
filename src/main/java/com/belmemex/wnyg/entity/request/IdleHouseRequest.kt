/*
 * Query for houses in an idle task, filtered by project, task, keyword and patrol state.
 */
package com.belmemex.wnyg.entity.request

class IdleHouseRequest {

    var searchType: String? = null

    var projectId: String? = null
    var taskId: String? = null

    /**
     * 关键字
     */
    var keyWord: String? = null

    /**
     * 任务巡检状态
     */
    var patrolState: String? = null

    /**
     * 默认为true
     */
    var tree = true
}
