/*
 * Describes a maintenance unit's contact, contract and project data; Gson fills id from either the
 * "id" or "maintenanceUnitId" JSON key.
 */
package com.taltatix.ticket.entity.response

import com.google.gson.annotations.SerializedName

data class WorkOrderMaintenanceBean(
    val contact: String,
    val contactPhone: String,
    val contractCount: Int,
    val elevatorBand: String,
    @SerializedName(value = "id", alternate = ["maintenanceUnitId"])
    val id: String,
    val maintenanceUnitName: String?,
    val projectId: String?,
    val projectName: String,
    val remark: String?
)
