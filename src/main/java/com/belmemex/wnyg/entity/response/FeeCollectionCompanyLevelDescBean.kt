/*
 * Nullable record for one level: id, name, description and a colour string.
 */
package com.belmemex.wnyg.entity.response

data class FeeCollectionCompanyLevelDescBean(
    /** 级别颜色 */
    val color: String?,
    /** 级别描述 */
    val desc: String?,
    /** 级别Id */
    val id: String?,
    /** 级别名称 */
    val name: String?
)
