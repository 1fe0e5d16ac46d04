/*
 * Serializable idle-task area that links a task and house to an area name and its list of points;
 * isNewAdd defaults to false.
 */
package com.belmemex.wnyg.entity.request

import java.io.Serializable

class IdleAddAreaAndPointsBody : Serializable {
    /**
     * 本地是否是新增的
     */
    var isNewAdd = false
    var areaId: String? = null

    /**
     * 任务id
     */
    var taskId: String? = null

    /**
     * 房屋id
     */
    var houseId: String? = null

    /**
     * 区域名称
     */
    var areaName: String? = null

    /**
     * 该区域下的项目
     */
    var points: MutableList<IdleAddPointBody>? = null
}
