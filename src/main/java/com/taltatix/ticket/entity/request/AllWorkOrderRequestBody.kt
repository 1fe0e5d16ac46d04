/*
 * Filter criteria for a work-order list query, with helpers to test and clear a subset of the
 * filters. isEmpty and reset cover the same seven fields: the project, community and status lists,
 * source, owner, elevator and line. equals and hashCode use those seven fields plus keyWords.
 * Fields such as orderNo, informant, address, priorityValue and the created-at range are ignored
 * by all four methods.
 */
package com.taltatix.ticket.entity.request

import android.text.TextUtils

class AllWorkOrderRequestBody {
    var projectIds: List<String>? = null
    var communityIds: List<String>? = null
    var orderNo: String? = null
    var informant: String? = null
    var informantPhone: String? = null
    var address: String? = null
    var orderTypeValue: String? = null // 工单类型
    var orderTypeValues: List<String>? = null    //工单类型
    var orderStatus: List<String>? = null
    var sourceValue: String? = null
    var priorityValue: String? = null
    var lineValue: String? = null
    var owner: Boolean? = null
    var elevator: Boolean? = null
    var confirm: Boolean? = null // 是否仅显示待确认工单
    var keyWords: String? = null
    var createdAtStart: String? = null
    var createdAtEnd: String? = null
    var showConfirmOrder: Boolean =     //是否显示待确认工单List
        false

    /**
     * An empty list counts the same as null, so a cleared list and one never set both read as
     * empty; keyWords and the other fields don't affect the result.
     */
    fun isEmpty(): Boolean {
        return projectIds.isNullOrEmpty() &&
                communityIds.isNullOrEmpty() &&
                orderStatus.isNullOrEmpty() &&
                TextUtils.isEmpty(sourceValue) &&
                owner == null &&
                elevator == null &&
                TextUtils.isEmpty(lineValue)
    }

    /**
     * This nulls exactly the fields that isEmpty checks, so isEmpty returns true right after
     * reset. keyWords, the dates and the type filters keep their values.
     */
    fun reset() {
        projectIds = null
        communityIds = null
        orderStatus = null
        sourceValue = null
        owner = null
        elevator = null
        lineValue = null
    }

    /**
     * Two bodies that differ only in, for example, orderNo or createdAtStart are equal. An empty
     * list and null are not equal here, unlike in isEmpty.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because this compares the exact class, an instance of a subclass never equals an
        // instance of this base class.
        if (javaClass != other?.javaClass) return false


        other as AllWorkOrderRequestBody

        if (owner != other.owner) return false
        if (elevator != other.elevator) return false

        if (projectIds != other.projectIds) return false
        if (communityIds != other.communityIds) return false
        if (orderStatus != other.orderStatus) return false
        if (sourceValue != other.sourceValue) return false
        if (lineValue != other.lineValue) return false
        if (keyWords != other.keyWords) return false

        return true
    }

    /**
     * Uses the same eight fields as equals, so equal objects get equal hashes; a null field
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = projectIds?.hashCode() ?: 0
        result = 31 * result + (communityIds?.hashCode() ?: 0)
        result = 31 * result + (orderStatus?.hashCode() ?: 0)
        result = 31 * result + (sourceValue?.hashCode() ?: 0)
        result = 31 * result + (lineValue?.hashCode() ?: 0)
        result = 31 * result + (owner?.hashCode() ?: 0)
        result = 31 * result + (elevator?.hashCode() ?: 0)
        result = 31 * result + (keyWords?.hashCode() ?: 0)
        return result
    }

    /**
     * Omits orderTypeValues, confirm and showConfirmOrder, and includes fields that equals
     * ignores, such as address and the dates.
     */
    override fun toString(): String {
        return "AllWorkOrderRequestBody(projectIds=$projectIds, communityIds=$communityIds, address=$address, " +
                "informant=$informant, informantPhone=$informantPhone, " +
                "orderNo=$orderNo, " +
                "orderTypeValue=$orderTypeValue, " +
                "orderStatus=$orderStatus, sourceValue=$sourceValue, priorityValue=$priorityValue, " +
                "lineValue=$lineValue, " +
                "owner=$owner, elevator=$elevator," +
                " createdAtStart=$createdAtStart, createdAtEnd=$createdAtEnd, keyWords=$keyWords)"
    }
}
