package com.belmemex.wnyg.session

import android.text.TextUtils
import com.pelmeza.basecore.config.Settings

/**
 * Where a start goes on: the stored agreement, login token and company of the account.
 */
class SessionState(private val account: Settings.Account = Settings.Account) {

    fun isAgreed(): Boolean = account.agreement

    fun hasToken(): Boolean = !TextUtils.isEmpty(account.token)

    fun hasCompanyCode(): Boolean = !TextUtils.isEmpty(account.companyCode)
}
