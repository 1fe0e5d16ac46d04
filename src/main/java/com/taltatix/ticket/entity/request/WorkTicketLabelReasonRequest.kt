package com.taltatix.ticket.entity.request

/**
 * 标签保存
 */
class WorkTicketLabelReasonRequest {
    /**
     * 标签ID
     */
    var labelId: String? = null

    /**
     * 名称
     */
    var labelName: String? = null

    /**
     * 类型
     */
    var labelCategory: String? = null

    /**
     * 字典项ID
     */
    var dictionaryItemId: String? = null

    /**
     * 原因名称
     */
    var reasonName: String? = null

    /**
     * 上门类型
     */
    var visitTypeValue: String? = null
}
