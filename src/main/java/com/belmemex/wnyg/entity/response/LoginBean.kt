/*
 * Holds the login response: tokens, user identity, organization context and staff list. Every
 * field is a nullable val that starts as null. The two helper methods derive display values from
 * the current organization entry and fall back when it or its fields are absent.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.pelmeza.basecore.entity.NameAndValueBean

class LoginBean {
    val applicationId: String? = null
    val avatar: String? = null
    val communityId: String? = null
    val company: Boolean? = null
    val createdAt: String? = null
    /**
     * The current organization entry. Both helper methods read from it and treat its absence as an
     * empty value.
     */
    val currentOrganizationVo: UserOrgItemBean? = null
    val email: String? = null
    val fullPhone: String? = null
    val gender: NameAndValueBean? = null
    val hasBindHouse: Boolean? = null
    val kyyxToken: String? = null
    val lastLoginAt: String? = null
    val newUser: Boolean? = null
    val nickname: String? = null
    val organizationId: String? = null
    val phone: String? = null
    val realName: String? = null
    val setNewPasswordId: String? = null
    val staffs: List<UserOrgItemBean>? = null
    val token: String? = null
    val type: String? = null
    val userId: String? = null
    val username: String? = null
    val verified: Boolean? = null

    /**
     * 获取员工名称 优先员工名，如果为空取真实姓名
     */
    fun getStaffName(): String {
        var staffName = currentOrganizationVo?.staffName ?: ""
        // A null organization and a null staff name both end up as empty, so the real name is used
        // instead. If the real name is also null, the result is an empty string.
        if (TextUtils.isEmpty(staffName)) {
            staffName = realName ?: ""
        }
        return staffName
    }


    /**
     * 获取是否为外包账号
     */
    fun isWbStaff(): Boolean {
        val empType: String? = currentOrganizationVo?.empType
        if(TextUtils.isEmpty(empType)){
            return false
        }
        // This is a substring match, so any employee type text that contains the marker counts,
        // not just an exact value.
        return empType?.contains("外包") == true
    }

}
