package com.belmemex.wnyg.entity.response

/**
 *
 * 非投诉单标签原因
 * @param dictionaryItemId 清单id
 * @param labelId  标签配置id，
 * @param labelName 标签名称,
 */
class WorkTicketLabelReasonBean(
    val dictionaryItemId: String?,
    val id: String?,
    val labelId: String?,
    val labelName: String?,
    val name: String?,
    val type: String?
) {
}
