/*
 * Holds optional filters for an equipment list query: the elevator flag, project IDs and community
 * IDs.
 */
package com.belmemex.wnyg.entity.request

/**
 * 设备列表查询参数
 */
class EquipmentListParam {
    var elevator: Boolean? = null //（电梯）
    var projectIds: List<String>? = null //项目ID列表
    var communityIds: List<String>? = null //小区ID列表
}
