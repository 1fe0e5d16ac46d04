/*
 * Carries one line of a task with its assigned staff, count and total, progress text, and the ids
 * of the task and the task line.
 */
package com.taltatix.quality.entity.response

import java.io.Serializable

class QualityTaskLineBean : Serializable {

    var count: Int? = null

    var lineName: String? = null
    var lineValue: String? = null
    var progress: String? = null
    var staffId: String? = null
    var staffName: String? = null
    var staffPhone: String? = null
    var taskId: String? = null
    var taskLineId: String? = null
    var total: Int? = null
}
