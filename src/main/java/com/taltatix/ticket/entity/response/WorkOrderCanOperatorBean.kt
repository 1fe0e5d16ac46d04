package com.taltatix.ticket.entity.response

import com.pelmeza.basecore.entity.NameAndValueBean

//工单可操作按钮以及初始状态
class WorkOrderCanOperatorBean (
        //orderId	string
        val orderId: String?,
        //currentStatus	object
        val currentStatus:  NameAndValueBean?,
        // configs	array
        val configs: List<Any>?
)
