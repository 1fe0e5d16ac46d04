/*
 * Holds the filters for a business-opportunity list query and uses value equality to decide
 * whether any filter is set. isEmpty builds a fresh default instance and compares it with equals,
 * which checks the fields one by one. hashCode mixes the same fields, so equal requests hash
 * alike. reset clears the toggles, format, grade, status, region and organisation filters, but
 * keeps area, names, dates and audit type.
 */
package com.belmemex.wnyg.entity.request

class BusinessOpportunityListRequest {
    /**
     * 面积上限
     */
    var areaMax: String? = null

    /**
     * 面积下限
     */
    var areaMin: String? = null

    /**
     * 协助人员中是否包含当前人员,true:是
     */
    var assist: Boolean? = null

    /**
     * 协助人员名称
     */
    var assistName: String? = null

    /**
     * 审核状态
     */
    var auditType: String? = null

    /**
     * 关注商机查询
     */
    var care: Boolean? = null

    /**
     * 市code
     */
    var cityCode: String? = null

    /**
     * 企业信息
     */
    var companyIds: List<String>? = null

    /**
     * 部门信息
     */
    var departmentIds: List<String>? = null

    /**
     * 区code
     */
    var districtCode: String? = null

    /**
     * 结束日期
     */
    var endAt: String? = null

    /**
     * 商机分级
     */
    var grades: List<String>? = null

    /**
     * 组织机构
     */
    var groupIds: List<String>? = null

    /**
     * 负责人中是否包含当前人员,true:是
     */
    var handler: Boolean? = null

    /**
     * 负责人名称
     */
    var handlerStaffName: String? = null

    /**
     * 商机名称
     */
    var opportunityName: String? = null

    /**
     * 省code
     */
    var provinceCode: String? = null

    /**
     * 上报人中是否包含当前人员,true:是
     */
    var report: Boolean? = null

    /**
     * 上报人名称
     */
    var reportStaffName: String? = null

    /**
     * 一级业态
     */
    var firstFormatId: String? = null

    /**
     * 二级业态
     */
    var secondFormatIds:List<String>? = null

    /**
     * 开始日期
     */
    var startAt: String? = null

    /**
     * 阶段
     */
    var statuses: List<String>? = null

    /**
     * 通用查询
     */
    var common:Boolean? = null

    /**
     * 是否 需要加筛选条件
     * true 标识不需要
     */
    val isEmpty:Boolean get() = this == BusinessOpportunityListRequest()

    /**
     * Every field except opportunityName is compared, so a request that differs from a default one
     * only in opportunityName still has isEmpty true.
     */
    override fun equals(other: Any?): Boolean {
        // The same reference returns true at once, before any field is read.
        if (this === other) return true
        // The runtime classes must match exactly, so a subclass instance never equals this one; a
        // null other also fails here because null?.javaClass is null.
        if (javaClass != other?.javaClass) return false

        other as BusinessOpportunityListRequest

        // Area bounds are strings compared as text, so "10" and "10.0" count as different.
        if (areaMax != other.areaMax) return false
        if (areaMin != other.areaMin) return false
        if (assist != other.assist) return false
        if (assistName != other.assistName) return false
        if (auditType != other.auditType) return false
        if (care != other.care) return false
        if (cityCode != other.cityCode) return false
        // Lists compare by content, but an empty list differs from null: setting companyIds to
        // emptyList() means the request no longer counts as empty.
        if (companyIds != other.companyIds) return false
        if (departmentIds != other.departmentIds) return false
        if (districtCode != other.districtCode) return false
        if (endAt != other.endAt) return false
        if (grades != other.grades) return false
        if (groupIds != other.groupIds) return false
        if (handler != other.handler) return false
        if (handlerStaffName != other.handlerStaffName) return false
        if (provinceCode != other.provinceCode) return false
        if (report != other.report) return false
        if (reportStaffName != other.reportStaffName) return false
        if (startAt != other.startAt) return false
        if (statuses != other.statuses) return false
        if (firstFormatId != other.firstFormatId) return false
        if (secondFormatIds != other.secondFormatIds) return false
        if (common != other.common) return false

        return true
    }

    /**
     * Starts from the hash of areaMax, or 0 when it is null. For each later field, it multiplies
     * by 31 and adds that field's hash or 0, in the same field order as equals; Int overflow wraps
     * silently. With every field null, each step gives 31 * 0 + 0, so a default request hashes to
     * 0.
     */
    override fun hashCode(): Int {
        var result = areaMax?.hashCode() ?: 0
        result = 31 * result + (areaMin?.hashCode() ?: 0)
        result = 31 * result + (assist?.hashCode() ?: 0)
        result = 31 * result + (assistName?.hashCode() ?: 0)
        result = 31 * result + (auditType?.hashCode() ?: 0)
        result = 31 * result + (care?.hashCode() ?: 0)
        result = 31 * result + (cityCode?.hashCode() ?: 0)
        result = 31 * result + (companyIds?.hashCode() ?: 0)
        result = 31 * result + (departmentIds?.hashCode() ?: 0)
        result = 31 * result + (districtCode?.hashCode() ?: 0)
        result = 31 * result + (endAt?.hashCode() ?: 0)
        result = 31 * result + (grades?.hashCode() ?: 0)
        result = 31 * result + (groupIds?.hashCode() ?: 0)
        result = 31 * result + (handler?.hashCode() ?: 0)
        result = 31 * result + (handlerStaffName?.hashCode() ?: 0)
        result = 31 * result + (provinceCode?.hashCode() ?: 0)
        result = 31 * result + (report?.hashCode() ?: 0)
        result = 31 * result + (reportStaffName?.hashCode() ?: 0)
        result = 31 * result + (startAt?.hashCode() ?: 0)
        result = 31 * result + (statuses?.hashCode() ?: 0)
        result = 31 * result + (firstFormatId?.hashCode() ?: 0)
        result = 31 * result + (secondFormatIds?.hashCode() ?: 0)
        result = 31 * result + (common?.hashCode() ?: 0)
        return result
    }

    /**
     * 重置
     */
    fun reset(){
        // Only these fields return to null; areaMax, areaMin, assistName, auditType, endAt,
        // startAt, handlerStaffName, opportunityName and reportStaffName keep their values, so
        // isEmpty can still be false right after reset.
        assist = null
        care = null
        handler = null
        report = null
        firstFormatId = null
        secondFormatIds = null
        grades = null
        statuses = null
        provinceCode = null
        cityCode = null
        districtCode = null
        companyIds = null
        groupIds = null
        departmentIds = null
        common = null
    }
}
