package com.belmemex.wnyg.entity.response

/**
 * sort is a string, so ordering by it is lexical and puts "10" before "2".
 */
data class FeeCollectionCompanyReturnedTaskTitleBean(
    /** 创建时间 */
    val createdAt: String?,
    /** 创建人 */
    val createdName: String?,
    /** 是否启用 */
    val enabled: Boolean?,
    /** 业委会 */
    val organizationId: String?,
    /** 备注 */
    val remark: String?,
    /** 排序 */
    val sort: String?,
    /** 抬头id */
    val titleId: String?,
    /** 抬头名称 */
    val titleName: String?,
)
