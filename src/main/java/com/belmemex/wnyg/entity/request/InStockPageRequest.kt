/*
 * Paged query filters for inbound stock records, pairing project, department and warehouse id
 * lists with name strings. isFilterEmpty checks only part of the filter, and reset clears the
 * filter fields.
 */
package com.belmemex.wnyg.entity.request

import android.text.TextUtils

class InStockPageRequest {
    /**
     * 入库单号
     */
    var instockCode: String? = null

    var startAtDate: String? = null

    var endAtDate: String? = null

    /**
     * 单据状态
     */
    var formStatus: String? = null

    /**
     * 入库类型
     */
    var materialType: String? = null

    /**
     * 物资类别
     */
    var categoryCode: String? = null

    /**
     * 部门名称
     */
    var deptNames: String? = null

    /**
     * 仓库名称
     */
    var warehouseNames: String? = null

    /**
     * 项目名称
     */
    var projectNames: String? = null

    /**
     * 项目id
     */
    var projectIds: List<String>? = null

    /**
     * 部门id
     */
    var departmentIds: List<String>? = null

    /**
     * 入库开始时间
     */
    var instockStartAt: String? = null

    /**
     * 入库结束时间
     */
    var instockEndAt: String? = null

    /**
     * 经办人
     */
    var applyName: String? = null

    /**
     * 仓库id
     */
    var warehouseIds: List<String>? = null

    /**
     * 关键字搜索，不用参与筛选
     */
    var keyword: String? = null
    /**
     * True only when the project, department and warehouse ids and both inbound dates are unset.
     * instockCode, formStatus, materialType, categoryCode, applyName, keyword, the name strings
     * and startAtDate/endAtDate are not checked.
     */
    fun isFilterEmpty(): Boolean {
        return projectIds.isNullOrEmpty()
                && departmentIds.isNullOrEmpty()
                && TextUtils.isEmpty(instockStartAt)
                && TextUtils.isEmpty(instockEndAt)
                && warehouseIds.isNullOrEmpty()
    }

    /**
     * Clears the date, name and id filters but leaves instockCode, formStatus, materialType,
     * categoryCode, applyName and keyword unchanged; afterwards isFilterEmpty returns true.
     */
    fun reset() {
        startAtDate = null
        endAtDate = null
        projectNames = null
        deptNames = null
        warehouseNames = null
        projectIds = null
        departmentIds = null
        instockStartAt = null
        instockEndAt = null
        warehouseIds = null
    }
}
