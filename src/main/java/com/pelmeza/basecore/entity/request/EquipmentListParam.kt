package com.pelmeza.basecore.entity.request

/**
 * 获取设备列表
 */
class EquipmentListParam {
    /**
     * 是否搜索扶梯
     */
    var elevator: Boolean? = null
    /**
     * 小区Id集合
     */
    var communityIds: List<String>? = null
    /**
     * PROJECT_ID
     */
    var projectIds: List<String>? = null
}
