/*
 * Nullable id, name and phone of one staff member, set at construction.
 */
package com.pelmeza.basecore.entity.response

class AppStaffBaseInfoBean(
    val staffId: String?,//员工id
    val staffName: String?,//	员工姓名
    val staffPhone: String?,//	员工手机号
)
