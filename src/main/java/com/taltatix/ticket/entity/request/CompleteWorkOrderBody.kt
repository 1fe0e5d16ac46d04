/*
 * Gathers the completion data for a work order: arrival times, arrival files, completion and
 * elevator tags, extra operations and local file paths.
 */
package com.taltatix.ticket.entity.request

class CompleteWorkOrderBody {
    var planArriveAt: String? = null
    var arriveAt: String? = null
    /**
     * WorkOrderFile and WorkOrderExtraBody have no import, so they come from this same package.
     */
    var arriveFiles: MutableList<WorkOrderFile>? = null
    var completeTagReasonId: String? = null
    var completeTagReasonName: String? = null
    var localTagDictionaryItemId: String? = null
    var remark: String? = null
    var tagName: String? = null
    var tagValue: String? = null
    var elevator: Boolean? = null
    var operates: MutableList<WorkOrderExtraBody>? = null
    var localFile: List<String>? = null
    var elevatorRepairName: String? = null
    var elevatorRepairValue: String? = null
}
