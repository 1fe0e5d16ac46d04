/*
 * Holds a task's legal record: law type, lawsuit type and case number, all nullable.
 */
package com.belmemex.wnyg.entity.request

class FeeCollectionTaskAddLegaBody {
    var taskId: String? = null
    var lawType: String? = null
    var lawsuitType: String? = null
    var caseNumber: String? = null
}
