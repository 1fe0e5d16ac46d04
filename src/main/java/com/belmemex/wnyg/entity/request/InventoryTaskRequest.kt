/*
 * Collects inventory-task query filters. Of its fourteen fields, three status fields (auditStatus,
 * status, inventoryStatus) are never touched by reset or checked by isEmpty. The other eleven are
 * optional filters that reset clears and isEmpty tests.
 */
package com.belmemex.wnyg.entity.request

import android.text.TextUtils

class InventoryTaskRequest {
    /**
     * 审核状态
     */
    var auditStatus: String? = null
    /**
     * 任务状态
     */
    var status: String? = null
    /**
     * 盘点状态
     */
    var inventoryStatus: String? = null
    /**
     * 计划名称
     */
    var planName: String? = null
    /**
     * 所属部门
     */
    var departmentIds: List<String>? = null
    /**
     * 开盘时间 开始
     */
    var inventoryStartTime: String? = null
    /**
     * 开盘时间 结束
     */
    var inventoryEndTime: String? = null
    /**
     * 通知状态
     */
    var notificationStatus: String? = null
    /**
     * 任务编号
     */
    var number: String? = null
    /**
     * 盘点计划ids
     */
    var planIds: List<String>? = null
    /**
     * 盈亏状态
     */
    var profitLossStatus: String? = null
    /**
     * 项目ids
     */
    var projectIds: List<String>? = null
    /**
     * 执行人
     */
    var staffName: String? = null
    /**
     * 仓库id
     */
    var warehouseIds: List<String>? = null

    /**
     * Returns true when all eleven optional filters are unset. A string counts as unset when it is
     * null or empty, per TextUtils.isEmpty, and a list when it is null or empty, per
     * isNullOrEmpty. Example: with only status = "2" and planIds = emptyList(), the result is
     * still true.
     */
    fun isEmpty(): Boolean {
        return (departmentIds.isNullOrEmpty() && TextUtils.isEmpty(inventoryStartTime)
                && TextUtils.isEmpty(inventoryEndTime) && TextUtils.isEmpty(notificationStatus)
                && TextUtils.isEmpty(number) && planIds.isNullOrEmpty() && TextUtils.isEmpty(planName)
                && TextUtils.isEmpty(profitLossStatus)
                && projectIds.isNullOrEmpty() && TextUtils.isEmpty(staffName)
                && warehouseIds.isNullOrEmpty())
    }

    /**
     * Nulls exactly the fields that isEmpty checks, so isEmpty() returns true right afterwards,
     * while auditStatus, status and inventoryStatus keep their values.
     */
    fun reset() {
        planName = null
        departmentIds = null
        inventoryStartTime = null
        inventoryEndTime = null
        notificationStatus = null
        number = null
        planIds = null
        profitLossStatus = null
        projectIds = null
        staffName = null
        warehouseIds = null
    }

    /**
     * Prints all fourteen fields, including the three status fields that reset leaves in place.
     */
    override fun toString(): String {
        return "InventoryTaskRequest(auditStatus=$auditStatus, status=$status, inventoryStatus=$inventoryStatus, planName=$planName, departmentIds=$departmentIds, inventoryStartTime=$inventoryStartTime, inventoryEndTime=$inventoryEndTime, notificationStatus=$notificationStatus, number=$number, planIds=$planIds, profitLossStatus=$profitLossStatus, projectIds=$projectIds, staffName=$staffName, warehouseIds=$warehouseIds)"
    }
}
