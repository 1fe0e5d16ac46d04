/*
 * Holds mutable filter fields for a task content query, with equals and hashCode built from the
 * five ID lists and the two time bounds.
 */
package com.belmemex.wnyg.entity.request

class CheckTaskContentRequest {

    var lineIds: List<String> = arrayListOf()

    var projectIds: List<String> = arrayListOf()

    var endTime = ""

    var status: String = ""

    var startTime = ""

    var keyword = ""

    var standardIds: List<String> = arrayListOf()

    var taskId = ""

    var checkTypeIds: List<String> = arrayListOf()

    var communityIds: List<String> = arrayListOf()

    /**
     * status, keyword and taskId play no part here, so requests that differ only in those compare
     * equal; each list must hold the same IDs in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as CheckTaskContentRequest

        if (lineIds != other.lineIds) return false
        if (projectIds != other.projectIds) return false
        if (standardIds != other.standardIds) return false
        if (checkTypeIds != other.checkTypeIds) return false
        if (communityIds != other.communityIds) return false
        if (endTime != other.endTime) return false
        if (startTime != other.startTime) return false

        return true
    }

    /**
     * Hashes exactly the fields equals compares, keeping equal requests in the same hash bucket.
     */
    override fun hashCode(): Int {
        var result = lineIds.hashCode()
        result = 31 * result + projectIds.hashCode()
        result = 31 * result + standardIds.hashCode()
        result = 31 * result + checkTypeIds.hashCode()
        result = 31 * result + communityIds.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + startTime.hashCode()
        return result
    }


}
