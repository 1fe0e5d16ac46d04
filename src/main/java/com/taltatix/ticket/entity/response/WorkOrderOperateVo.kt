package com.taltatix.ticket.entity.response

/**
 * All fields are non-null, unlike WorkOrderRecordBean, so every value must be present when built.
 */
data class WorkOrderOperateVo(
        val createdAt: String,//操作时间
        val createdBy: String,//创建人id
        val createdName: String,//创建人名称
        val createdPhone: String,//创建人电话
        val nodeConfigId: String,//工单节点id
        val operateTitle: String,//操作标题
        val operateType: Int,//操作类型
        val operateValue: String,//操作值
        val optionValue: String,//流程节点选项值
        val orderId: String,//工单id
        val orderRecordId: String,//工单记录id
        val source: String//操作内容
)
