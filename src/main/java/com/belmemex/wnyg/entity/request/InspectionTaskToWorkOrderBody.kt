/*
 * Holds one inspection item's equipment, question, answer value, remark and attached file bodies,
 * all nullable and unset by default.
 */
package com.belmemex.wnyg.entity.request

class InspectionTaskToWorkOrderBody {
    var equipmentId: String? = null
    var files: List<InspectionTaskFileBody>? = null
    var questionId: String? = null
    var questionName: String? = null
    var remark: String? = null
    var taskItemId: String? = null
    var value: String? = null
}
