/*
 * Mutable filter of check type, start and end time, plan name and status, and line and project id
 * lists.
 */
package com.belmemex.wnyg.entity.request

class TaskContactsRequest {
    /**
     * Fields start as empty strings and empty lists, never null, so callers can append to the
     * lists directly.
     */
    var checkTypeId: String = ""
    var endTime: String = ""
    var lineIds: MutableList<String> = mutableListOf()
    var planName: String = ""
    var planStatus: String = ""
    var projectIds: MutableList<String> = mutableListOf()
    var startTime: String = ""
}
