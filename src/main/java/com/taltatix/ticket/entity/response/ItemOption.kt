package com.taltatix.ticket.entity.response

/**
 * 条件设置
 */
data class ItemOption(
    /**
     * 选项名称
     */
    val optionName: String?,
    /**
     * 选项值
     */
    val optionValue: String?
)
