/*
 * Maps approval flow type codes "1" to "6" to a label, an icon resource and a title color, for
 * WorkOrderMyStartApprovalResponse to call with its auditFlowType.
 */
@file:JvmName("WorkOrderMyStartApprovalResponseKt")

package com.taltatix.ticket.entity.response

import com.taltatix.ticket.ColorIds
import com.taltatix.ticket.IconRes

fun approvalTypeDesc(type: String): String {
    // An unknown code gives an empty label.
    return when (type) {
        "1" -> "转派申请"
        "2" -> "挂起申请"
        "3" -> "延期申请"
        "4" -> "强关申请"
        "5" -> "工时申诉"
        "6" -> "加人申请"
        else -> ""
    }
}

fun approvalTypeIcon(type: String): Int {
    // An unknown code falls back to the redeploy icon, and the color lookup below falls back the
    // same way.
    return when (type) {
        "1" -> IconRes.approvalRedeploy
        "2" -> IconRes.approvalHangUp
        "3" -> IconRes.approvalDelay
        "4" -> IconRes.approvalForceClose
        "5" -> IconRes.approvalManHour
        "6" -> IconRes.approvalAddPerson
        else -> IconRes.approvalRedeploy
    }
}


fun approvalTypeTitleColor(type: String): Int{
    return when (type) {
        "1" -> ColorIds.approvalRedeploy
        "2" -> ColorIds.approvalHangUp
        "3" -> ColorIds.approvalDelay
        "4" -> ColorIds.approvalForceClose
        "5" -> ColorIds.approvalManHour
        "6" -> ColorIds.approvalAddPerson
        else -> ColorIds.approvalRedeploy
    }
}
