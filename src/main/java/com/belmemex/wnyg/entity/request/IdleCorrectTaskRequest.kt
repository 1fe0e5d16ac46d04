/*
 * Filters for listing idle correction tasks: project and community ids, correction and audit
 * status, a start/end range, and text for task, plan, staff, area, house and point.
 */
package com.belmemex.wnyg.entity.request

class IdleCorrectTaskRequest {

    var projectIds: MutableList<String>? = null
    var communityIds: MutableList<String>? = null

    var correctStatus: String? = null

    /** 审批状态 */
    var auditStatus: String? = null
    var startAt: String? = null
    var endAt: String? = null
    var taskNo: String? = null
    var planName: String? = null
    var staffKeyword: String? = null
    var areaName: String? = null
    var houseName: String? = null
    var pointName: String? = null
}
