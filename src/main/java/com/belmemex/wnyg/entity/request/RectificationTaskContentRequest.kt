/*
 * Holds filters for a rectification-task content query. Its fields and defaults match the check
 * request, but businessName is declared first. equals and hashCode ignore businessName and status.
 * As a result, requests that differ only by business name or status are treated as the same, for
 * example when used in a set.
 */
package com.belmemex.wnyg.entity.request

class RectificationTaskContentRequest {
    var businessName: String = ""
    var businessIds: List<String> = mutableListOf()
    var checkUserIds: List<String> = mutableListOf()
    var endTime: String = ""
    var planIds: List<String> = mutableListOf()
    var projectIds: List<String> = mutableListOf()
    var responsibleUserIds: List<String> = mutableListOf()
    var startTime: String = ""
    var status: String = ""
    /**
     * Returns true for the same instance at once. It rejects other runtime classes, including
     * subclasses and the check request, and then compares the id lists in order, followed by the
     * two time strings.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RectificationTaskContentRequest

        if (businessIds != other.businessIds) return false
        if (checkUserIds != other.checkUserIds) return false
        if (endTime != other.endTime) return false
        if (planIds != other.planIds) return false
        if (projectIds != other.projectIds) return false
        if (responsibleUserIds != other.responsibleUserIds) return false
        if (startTime != other.startTime) return false

        return true
    }

    /**
     * Combines the same seven fields as equals, starting from businessIds and multiplying by 31 at
     * each step. Integer overflow simply wraps around.
     */
    override fun hashCode(): Int {
        var result = businessIds.hashCode()
        result = 31 * result + checkUserIds.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + planIds.hashCode()
        result = 31 * result + projectIds.hashCode()
        result = 31 * result + responsibleUserIds.hashCode()
        result = 31 * result + startTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "RectificationTaskContentRequest(businessName='$businessName', businessIds=$businessIds, checkUserIds=$checkUserIds, endTime='$endTime', planIds=$planIds, projectIds=$projectIds, responsibleUserIds=$responsibleUserIds, startTime='$startTime', status='$status')"
    }


}
