/*
 * Carries filter values for a business-opportunity progress query, each null until set. reset,
 * equals, hashCode and isEmpty work together so callers can clear the filter and test whether any
 * compared field is still set.
 */
package com.belmemex.wnyg.entity.request

/**
 * @describe: 获取商机进度点参数
 */
class GetBusinessOpportunityProgressBody {
    var areaMax: String? = null
    var areaMin: String? = null
    var costTypeValues: List<String>? = null
    var endAt: String? = null
    var firstFormatId: String? = null
    var grades: List<String>? = null
    var opportunityName: String? = null
    var secondFormatIds: List<String>? = null
    var startAt: String? = null
    var statuses: List<String>? = null
    var typeValues: List<String>? = null
    /**
     * Sets all eleven fields back to null, so a reset body makes isEmpty return true.
     */
    fun reset() {
        areaMax = null
        areaMin = null
        costTypeValues = null
        endAt = null
        grades = null
        opportunityName = null
        startAt = null
        statuses = null
        typeValues = null
        firstFormatId = null
        secondFormatIds = null
    }

    /**
     * Compares ten fields by value. opportunityName is not among them, so bodies that differ only
     * in name are equal. Lists compare element by element, so an empty list is not equal to null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetBusinessOpportunityProgressBody) return false

        if (areaMax != other.areaMax) return false
        if (areaMin != other.areaMin) return false
        if (costTypeValues != other.costTypeValues) return false
        if (endAt != other.endAt) return false
        if (grades != other.grades) return false
        if (startAt != other.startAt) return false
        if (statuses != other.statuses) return false
        if (typeValues != other.typeValues) return false
        if (firstFormatId != other.firstFormatId) return false
        if (secondFormatIds != other.secondFormatIds) return false

        return true
    }

    /**
     * Combines the same ten fields as equals using the 31 multiplier, with null counting as 0.
     * Equal bodies therefore hash alike, and an all-null body hashes to 0.
     */
    override fun hashCode(): Int {
        var result = areaMax?.hashCode() ?: 0
        result = 31 * result + (areaMin?.hashCode() ?: 0)
        result = 31 * result + (costTypeValues?.hashCode() ?: 0)
        result = 31 * result + (endAt?.hashCode() ?: 0)
        result = 31 * result + (grades?.hashCode() ?: 0)
        result = 31 * result + (startAt?.hashCode() ?: 0)
        result = 31 * result + (statuses?.hashCode() ?: 0)
        result = 31 * result + (typeValues?.hashCode() ?: 0)
        result = 31 * result + (firstFormatId?.hashCode() ?: 0)
        result = 31 * result + (secondFormatIds?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns true when all ten compared fields are null. For example, setting grades to an empty
     * list makes it false, while setting only opportunityName leaves it true.
     */
    fun isEmpty(): Boolean {
        return this == GetBusinessOpportunityProgressBody()
    }
}
