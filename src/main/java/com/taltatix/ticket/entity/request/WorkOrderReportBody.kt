/*
 * Reporting body for one work order, with the order id, a nullable list of item entries, a remark
 * and local photo paths.
 */
package com.taltatix.ticket.entity.request

class WorkOrderReportBody {
    /**
     * 工单id
     */
    var orderId: String = ""

    /**
     * 项目信息
     */
    var operates: MutableList<WorkOrderExtraBody>? = null

    /**
     * 备注
     */
    var remark: String? = ""

    /**
     * 本地照片集合
     */
    var localFile: List<String>? = null

}
