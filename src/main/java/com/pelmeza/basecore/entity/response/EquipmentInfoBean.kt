/*
 * Immutable equipment record in which only equipmentId is non-null.
 */
package com.pelmeza.basecore.entity.response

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
){
    /**
     * Null and false both give false, so an unknown elevator flag counts as not an elevator.
     */
    fun isElevatorFlag() = elevator == true
}
