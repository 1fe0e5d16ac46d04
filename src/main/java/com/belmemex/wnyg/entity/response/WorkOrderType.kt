package com.belmemex.wnyg.entity.response

/**
 * @description:获取工单类型
 */
data class WorkOrderType(val dictionaryItemId: Int, val name: String?, val value: String)
