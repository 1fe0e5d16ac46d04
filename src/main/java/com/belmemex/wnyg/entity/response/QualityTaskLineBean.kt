/*
 * Carries one inspection line's assignment: the line itself, its task ids, the assigned staff and
 * the progress counts.
 */
package com.belmemex.wnyg.entity.response

import java.io.Serializable

class QualityTaskLineBean:Serializable {

    /** 线路名称 */
    var lineName: String? = null
    /** 线路ID */
    var lineValue:  String? = null

    var taskId: String? = null

    var taskLineId:  String? = null

    var staffId: String? = null

    var staffName: String? = null

    var staffPhone: String? = null
    /** 线路质检任务总进度：已完成/领取数量 */
    var progress: String? = null
    /**
     * total and count are nullable Ints kept apart from the progress string. Check both for null,
     * and total for zero, before dividing.
     */
    var total: Int? = null
    /** 线路已完成的质检任务数量 */
    var count: Int? = null
}
