/*
 * Copies a successful login response into the persisted account settings and tags crash reports
 * with the user id. Null fields are stored as empty strings, but the token and the company fields
 * are only overwritten when present.
 */
package com.belmemex.wnyg.login

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.pelmeza.basecore.config.Settings.Account
import com.tencent.bugly.crashreport.CrashReport
import com.belmemex.wnyg.entity.response.LoginBean

/**
 * 存储用户登录的信息到存储中。
 */
fun saveLoginInfo(data: LoginBean) {
    // 保存登录凭证
    Account.userResponseInfo = GsonUtils.toJson(data)
    // An empty or null token leaves the previously stored token in place.
    if (!TextUtils.isEmpty(data.token)) Account.token = data.token ?: ""
    Account.userId = data.userId ?: ""
    Account.kcloudUserId = data.userId ?: ""
    Account.name = data.realName ?: ""
    Account.staffName = data.getStaffName()
    Account.avatar = data.avatar ?: ""
    Account.staffPhone = data.fullPhone ?: ""

    // 缓存用户所在的公司信息
    data.currentOrganizationVo?.let {
        // Both staff id settings get the same value. If currentOrganizationVo is null, none of
        // these five settings change, so the previous company's values stay.
        Account.kcloudStaffId = it.staffId ?: ""
        Account.staffId = it.staffId ?: ""
        Account.staffNum = it.staffNumber ?: ""
        Account.companyCode = it.organizationId ?: ""
        Account.companyName = it.organizationName ?: ""
    }

    //  ---腾讯bugly用户ID---
    CrashReport.setUserId(data.userId ?: "")
}
