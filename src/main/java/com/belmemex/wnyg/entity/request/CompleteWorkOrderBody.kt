/*
 * Gathers what a work-order completion submits: elevator flag, completion reason and tag, arrival
 * time and files, planned arrival, elevator repair name and value, local image paths and progress
 * operations.
 */
package com.belmemex.wnyg.entity.request

import com.taltatix.ticket.entity.request.WorkOrderExtraBody

import com.taltatix.ticket.entity.request.WorkOrderFile

class CompleteWorkOrderBody {
    /**
     * 是否电梯
     */
    var elevator: Boolean? = null

    /**
     * 完成原因标签
     */
    var completeTagReasonId: String? = null
    var completeTagReasonName: String? = null
    var tagName: String? = null
    var tagValue: String? = null

    /**
     * 完成上传
     */
    var arriveAt: String? = null
    var remark: String? = null
    /**
     * arriveFiles holds file entries, while localFile below keeps image paths on the device.
     */
    var arriveFiles: List<WorkOrderFile>? = null
    var planArriveAt: String? = null
    var localTagDictionaryItemId: String? = null
    var elevatorRepairName: String? = null
    var elevatorRepairValue: String? = null

    /**
     * 本地图片
     */
    var localFile: List<String>? = null

    /**
     * 进度信息
     */
    var operates: List<WorkOrderExtraBody>? = null
}
