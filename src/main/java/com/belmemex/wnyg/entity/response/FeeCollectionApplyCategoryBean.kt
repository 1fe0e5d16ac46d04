/*
 * Nullable record for one category, pairing a business type code with its display text and a
 * deadline.
 */
package com.belmemex.wnyg.entity.response

data class FeeCollectionApplyCategoryBean(
    /** 种类id */
    val id: String?,
    /** 业务类型 */
    val lawType: String?,
    /** 业务类型名称 */
    val lawTypeText: String?,
    /** 种类名称 */
    val name: String?,
    /** 类型 */
    val type: String?,
    /** 截止日期 */
    val deadline: String?,
)
