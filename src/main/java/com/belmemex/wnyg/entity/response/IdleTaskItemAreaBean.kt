/*
 * Groups a task's check points under one area; every field starts null and is set later.
 */
package com.belmemex.wnyg.entity.response

class IdleTaskItemAreaBean {
    var areaId: String? = null
    var areaName: String? = null
    var taskItemVos: MutableList<IdleTaskPointBean>? = null

    /**
     * 该区域是否新增的
     */
    var areaNewAddFlag: Boolean? = null

}
