package com.belmemex.wnyg.entity.response

/**
 * 人脸日志
 */
class AttendanceFaceLogBean(
    val createdAt: String?,
    val operateRemark: String?,
    val staffName: String?
)
