/*
 * Holds an arrival record for an inspection point: arrival time, position type, point group and
 * task point ids, file data as JSON text, a local path string and an upload list.
 */
package com.belmemex.wnyg.entity.request

import com.taltatix.ticket.entity.request.WorkOrderFile

import java.io.Serializable

class QualityTaskArriveParam : Serializable {

    var arriveAt: String? = null

    /**
     * 位置类型
     */
    var lineValue: String? = null

    /**
     * arriveFile 多个文件json
     */
    var arriveFile: String? = null

    /**
     * 本地 图片地址集合
     */
    var localFile: String? = null

    var pointGroupId: String? = null
    var taskPointId: String? = null

    /**
     * 本地选中文件的 上传列表  包含 远程的图片id
     */
    var files: List<WorkOrderFile>? = null
}
