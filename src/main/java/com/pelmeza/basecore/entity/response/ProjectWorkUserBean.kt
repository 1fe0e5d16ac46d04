package com.pelmeza.basecore.entity.response

import com.pelmeza.basecore.entity.NameAndValueBean

/**
 * Staff account in a project. Every field except workPhone and workStatus is non-null.
 */
data class ProjectWorkUserBean(
    val enabled: Boolean,//是否启用此员工账号
    val leaved: Boolean,//是否已离职
    val remark: String,//备注
    val staffId: String,//员工ID
    val staffName: String,//员工姓名
    val staffPhone: String,//员工手机
    val userId: String,//账号id
    val username: String,//账号名
    val workPhone: Any?,//工作电话
    val workStatus: NameAndValueBean?,//在职状态
)
