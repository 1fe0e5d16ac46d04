/*
 * Staff id, name and work phone, each possibly null.
 */
package com.belmemex.wnyg.entity.response

class AppStaffBaseInfoBean (
    val staffId: String?,    // 人员id
    val staffName: String?,  // 人员名字
    val staffPhone: String?,  // 人员工作手机号
)
