/*
 * Holds one equipment record; only equipmentId is non-null, and isElevatorFlag turns the nullable
 * elevator flag into a plain Boolean.
 */
package com.belmemex.wnyg.entity.response

/**
 * 设备信息，elevator 为电梯标记（true/false）
 */
data class EquipmentInfoBean(
    val equipmentId: String,
    val organizationId: String?,
    val projectId: String?,
    val projectName: String?,
    val communityId: String?,
    val communityName: String?,
    val relatedEquipmentId: String?,
    val equipmentName: String?,
    val equipmentNo: String?,
    val enabled: Boolean?,
    val principalName: String?,
    val address: String?,
    val healthValue: String?,
    val healthName: String?,
    val elevator: Boolean?
) {
    /**
     * Null counts as false: null or false gives false, and true gives true. It is recomputed on
     * each read and is not part of equals.
     */
    val isElevatorFlag: Boolean get() = elevator == true
}
