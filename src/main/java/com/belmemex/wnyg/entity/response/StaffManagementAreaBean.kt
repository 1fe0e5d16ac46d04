package com.belmemex.wnyg.entity.response

/**
 * @package com.belmemex.wnyg.entity.response
 * @description 员工归属 管辖区域
 */
class StaffManagementAreaBean(
    val id: String?,
    val areaName: String?,
    val projectId: String?,
    val projectName: String?,
    val communityId: String?,
    val communityName: String?,
    val displayName: String?,
    val phone: String?,
    val remark: String?,
    val staffId: String?,
    val staffName: String?
)
