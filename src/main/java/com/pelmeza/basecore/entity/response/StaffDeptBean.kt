package com.pelmeza.basecore.entity.response

/**
 * Every field is nullable, so callers must handle missing department data.
 */
class StaffDeptBean(
    val departmentId: String?,//部门ID
    val departmentName: String?,//系统部门名称
    val code: String?,//部门编码
    val fullName: String?,//部门全称
    val type: String?//部门类型
)
