package com.belmemex.wnyg.entity.response

/**
 * 人脸详情
 */
class AttendanceFaceDetailBean(
    val departments: String?,
    val faceEntered: Boolean?,
    val faceId: String?,
    val leaved: Boolean?,
    val positions: String?,
    val remark: String?,
    val staffId: String?,
    val staffName: String?,
    val staffNumber: String?,
    val updatedAt: String?,
    val updatedBy: String?,
    val updatedName: String?,
    val workPhone: String?
)
