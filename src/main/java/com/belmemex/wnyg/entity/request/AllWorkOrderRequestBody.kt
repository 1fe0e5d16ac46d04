/*
 * Holds the search filters for querying all work orders and decides when two filter sets count as
 * the same. equals and hashCode use the same eight fields, so a body can serve as a map key or be
 * compared to detect a filter change while free-text fields like address or orderNo are ignored.
 * isEmpty and reset work on seven of those eight, leaving keyWords out. The list fields are
 * compared with list equality, so element order matters.
 */
package com.belmemex.wnyg.entity.request

import android.text.TextUtils

/**
 * 搜索所有工单
 * */
class AllWorkOrderRequestBody {


    /**
     * Explicit no-argument constructor; every filter starts null or false and is set afterwards
     * through the properties.
     */
    constructor()


    /**项目Id */
    var projectIds: List<String>? = null

    /**小区Id*/
    var communityIds: List<String>? = null

    /**地址或设备编号*/
    var address: String? = null

    /**上报人 */
    var informant: String? = null

    var informantPhone: String? = null

    /**单号*/
    var orderNo: String? = null

    /**工单业务分类 */
    var orderTypeValue: String? = null

    var orderTypeValues: List<String>? = null

    /**工单状态 多选 */
    var orderStatus: List<String>? = null

    /**紧急程度*/
    var priorityValue: String? = null

    /**工单来源 */
    var sourceValue: String? = null

    /**10 非物业问题*/
    var lineValue: String? = null

    /**针对业主问题 */
    var owner: Boolean? = null

    /**是否电梯问题 */
    var elevator: Boolean? = null

    var confirm: Boolean? = null

    /**创建开始时间 */
    var createdAtStart: String? = null

    /**创建结束时间 */
    var createdAtEnd: String? = null

    /**关键字搜索 */
    var keyWords: String? = null

    /**
     * Not part of equals, hashCode, isEmpty, reset or toString, so toggling it alone does not make
     * two bodies differ.
     */
    var showConfirmOrder: Boolean = false

    /**
     * Two bodies that differ only in address, informant, orderNo, dates, confirm or
     * showConfirmOrder are equal here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AllWorkOrderRequestBody

        if (projectIds != other.projectIds) return false
        if (communityIds != other.communityIds) return false
        if (orderStatus != other.orderStatus) return false
        if (sourceValue != other.sourceValue) return false
        if (lineValue != other.lineValue) return false
        if (owner != other.owner) return false
        if (elevator != other.elevator) return false
        if (keyWords != other.keyWords) return false

        return true
    }

    /**
     * This is the usual 31-multiplier fold with null counted as 0. With only owner = true, the
     * result is 1231 after owner, then 31 * 1231 = 38161 after elevator and 31 * 38161 = 1182991
     * after keyWords.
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
     * 判断所有搜索条件是否为空
     * */
    fun isEmpty(): Boolean {
        // keyWords is not checked, so a body holding only keywords still reports empty.
        return projectIds.isNullOrEmpty()
                && communityIds.isNullOrEmpty()
                && orderStatus.isNullOrEmpty()
                && TextUtils.isEmpty(sourceValue)
                && owner == null
                && elevator == null
                && TextUtils.isEmpty(lineValue)
    }

    /**
     * 重置搜索条件
     * */
    fun reset() {
        // This clears exactly the seven fields that isEmpty checks, so isEmpty is true right after
        // reset, while keyWords and the text fields keep their values.
        projectIds = null
        communityIds = null
        orderStatus = null
        sourceValue = null
        owner = null
        elevator = null
        lineValue = null
    }

    override fun toString(): String {
        return "AllWorkOrderRequestBody(projectIds=$projectIds, communityIds=$communityIds, address=$address, informant=$informant, informantPhone=$informantPhone, orderNo=$orderNo, orderTypeValue=$orderTypeValue, orderStatus=$orderStatus, sourceValue=$sourceValue, priorityValue=$priorityValue, lineValue=$lineValue, owner=$owner, elevator=$elevator, createdAtStart=$createdAtStart, createdAtEnd=$createdAtEnd, keyWords=$keyWords)"
    }


}
