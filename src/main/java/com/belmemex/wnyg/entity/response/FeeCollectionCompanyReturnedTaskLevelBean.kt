package com.belmemex.wnyg.entity.response

/**
 * billingAge and billingPercent are strings, so they must be parsed before any arithmetic.
 */
data class FeeCollectionCompanyReturnedTaskLevelBean(
    /** 计费账龄 */
    val billingAge: String?,
    /** 计费比例 */
    val billingPercent: String?,
    /** 级别颜色 */
    val color: String?,
    /** 创建时间 */
    val createdAt: String?,
    /** 创建人 */
    val createdName: String?,
    /** 级别id */
    val levelId: String?,
    /** 级别名称 */
    val name: String?,
    /** 级别描述 */
    val remark: String?
)
