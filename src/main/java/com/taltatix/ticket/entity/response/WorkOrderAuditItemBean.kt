package com.taltatix.ticket.entity.response

/**
 * 工单-审核项
 */
data class WorkOrderAuditItemBean(
        val id: String?,
        val itemName: String?, //审核类别
        val inputType: Int?,   //输入方式
        val itemOptionList: List<ItemOption>?, //选项列表
        val must: Boolean?,        //是否必填
)
