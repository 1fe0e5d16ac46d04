/*
 * Mutable login response holding account, token and organization data; its two helpers read only
 * currentOrganizationVo, ignoring the staffs list, with the staff name falling back to the
 * account's realName.
 */
package com.pelmeza.basecore.entity.response

import android.text.TextUtils

import com.pelmeza.basecore.entity.NameAndValueBean

class LoginBean{
    var applicationId: String? = null
    var verified: Boolean? = null
    var phone: String? = null
    var email: String? = null
    var token: String? = null
    var userId: String? = null
    var staffs: List<UserOrgItemBean>? = null
    var currentOrganizationVo: UserOrgItemBean? = null
    var kyyxToken: String? = null
    var company: Boolean? = null
    var hasBindHouse: Boolean? = null
    var newUser: Boolean? = null
    var nickname: String? = null
    var realName: String? = null
    var gender: NameAndValueBean? = null
    var avatar: String? = null
    var organizationId: String? = null
    var fullPhone: String? = null
    var username: String? = null
    var communityId: String? = null
    var setNewPasswordId: String? = null
    var type: String? = null
    var createdAt: String? = null
    var lastLoginAt: String? = null


    /**
     * Returns the staffName of currentOrganizationVo, or realName when that is null or empty, or
     * an empty string when both are missing.
     */
    fun getStaffName(): String {
        //先从员工信息中取名字，这里做了判断，如果员工信息的名字有异常，那么就取当前用户的名字
        var staffName = currentOrganizationVo?.staffName ?: ""
        if (TextUtils.isEmpty(staffName))
            staffName = realName ?: ""
        return staffName
    }

    // 是否是外包人员
    fun isWbStaff(): Boolean {
        val empType = currentOrganizationVo?.empType
        // A null or empty empType gives false; otherwise the result is true only if it contains
        // the 外包 substring.
        return if(TextUtils.isEmpty(empType)){
            false
        }else{
            empType != null && empType.contains("外包")
        }
    }
}
