/*
 * Holds one recent inspection record for a piece of equipment: its standard, defect, question and
 * remark, plus the exception items and the handlers; every field is nullable and read-only.
 */
package com.belmemex.wnyg.entity.response

import com.belmemex.wnyg.entity.request.InspectionTaskItem

class EngineerManageEquipmentInspectionRecentRecord(
    val recordId: String?,
    val standardId: String?,
    val standardTypeValue: String?,
    val standardTypeName: String?,
    val updatedAt: String?,
    val exceptionList: List<InspectionTaskItem>?,
    val handlerList: List<InspectionHandlerBean>?,
    val defectName: String?,
    val defectValue: String?,
    val equipmentId: String?,
    val equipmentName: String?,
    val equipmentNo: String?,
    val equipmentAddress: String?,

    val questionId:String?,
    val questionName:String?,
    val remark:String?
)
