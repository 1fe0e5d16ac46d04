/*
 * Handles the login screen's network calls: requesting an SMS code, and logging in by password, by
 * SMS code or by a one-key token, each inside launch. The three logins call the same login
 * endpoint with differently built bodies and treat the outcome the same way. A success with data
 * stores the phone and hands off to saveLoginState. A success without data toasts a system error.
 * A failure sets errorMessage for the account-not-found code, or otherwise toasts the server
 * message. saveLoginState persists the session, posts the login events and sets loginSuccess last.
 */
package com.belmemex.wnyg.login

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.config.HttpErrorCode
import com.pelmeza.basecore.event.EventBus
import com.umeng.analytics.MobclickAgent
import com.belmemex.wnyg.ApplicationContext
import com.belmemex.wnyg.R
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.request.LoginRequestBody
import com.belmemex.wnyg.entity.response.LoginBean
import com.belmemex.wnyg.entity.response.OrganizationBean
import com.belmemex.wnyg.entity.scope.SmsId
import com.belmemex.wnyg.event.StaffEvent
import com.belmemex.wnyg.extension.showToastMessage
import app.ui.helper.showToastMessage as showHelperToastMessage
import app.ui.mvvm.BaseViewModel

class LoginByPasswordViewModel : BaseViewModel() {

    /**
     * Updated only when the server returns a non-empty sms_id. The private setter keeps callers
     * from replacing the LiveData itself.
     */
    var smsId: MutableLiveData<SmsId> = MutableLiveData()
        private set

    /**
     * Only ever set to true, at the end of saveLoginState; nothing here posts false or resets it.
     */
    val loginSuccess = MutableLiveData<Boolean>()

    private val organizations = MutableLiveData<List<OrganizationBean>?>()

    /**
     * Gets the server message, or a fixed fallback text when the message is null, only for the
     * account-not-found code. Every other failure is shown as a toast instead.
     */
    val errorMessage = MutableLiveData<String>()

    fun getSmsCode(phone: String) {
        launch {
            val response = ApiHolder.api.getLoginSmsCode(phone)
            if (response.result) {
                // A true result alone is not enough: missing data or an empty sms_id counts as a
                // system error, and this check is what keeps the !! below from throwing.
                if (!TextUtils.isEmpty(response.data?.sms_id)) {
                    smsId.value = response.data!!
                    showToastMessage(response.message)
                } else {
                    showHelperToastMessage(ApplicationContext.instance.getString(R.string.system_error))
                }
            } else {
                if (HttpErrorCode.CODE_ACCOUNT_NOT_EXIT == response.code) errorMessage.value = response.message ?: "账号不存在"
                else showHelperToastMessage(response.message)
            }
        }
    }

    /**
     * Besides the shared LiveData handling, reports the outcome through onGetResult: false on
     * every failure branch, true only after saveLoginState has run.
     */
    fun loginByAliyunOneKeyAuth(aliyunToken: String, onGetResult: (Boolean) -> Unit) {
        launch {
            val response = ApiHolder.api.login(
                LoginRequestBody.loginByAliyunOneKeyAuth(
                    aliyunToken
                )
            )

            if (response.result) {
                if (response.data != null) {
                    // There is no typed phone in this flow, so both the stored phone and the phone
                    // passed on come from fullPhone, or are empty when it is null. The empty
                    // password makes saveLoginState keep any stored password.
                    val data = response.data!!

                    // 将手机号保存到本地
                    com.pelmeza.basecore.config.Settings.Account.phone = data.fullPhone ?: ""

                    // 登录成功
                    saveLoginState(data, data.fullPhone ?: "", "")
                    onGetResult.invoke(true)
                } else {
                    onGetResult.invoke(false)
                    showHelperToastMessage(ApplicationContext.instance.getString(R.string.system_error))
                }
            } else {
                // Called before the error is shown, so the callback also fires for the
                // account-not-found case.
                onGetResult.invoke(false)
                if (HttpErrorCode.CODE_ACCOUNT_NOT_EXIT == response.code) {
                    errorMessage.value = response.message ?: "账号不存在"
                } else {
                    showHelperToastMessage(response.message)
                }
            }
        }
    }

    /**
     * 密码登录
     */
    fun loginByPwd(phone: String, pwd: String) {
        launch {
            val response = ApiHolder.api.login(
                LoginRequestBody.loginByPwdBody(
                    phone,
                    pwd
                )
            )

            if (response.result) {
                if (response.data != null) {
                    // The typed phone is what gets stored here, while saveLoginState receives the
                    // server's fullPhone when present. The typed password is passed through so it
                    // is saved.
                    val data = response.data!!

                    // 将手机号保存到本地
                    com.pelmeza.basecore.config.Settings.Account.phone = phone

                    // 登录成功
                    saveLoginState(data, data.fullPhone ?: phone, pwd)
                } else {
                    showHelperToastMessage(ApplicationContext.instance.getString(R.string.system_error))
                }
            } else {
                if (HttpErrorCode.CODE_ACCOUNT_NOT_EXIT == response.code) errorMessage.value = response.message ?: "账号不存在"
                else showHelperToastMessage(response.message)
            }
        }
    }

    /**
     * 验证码登录
     */
    fun loginBySmsCode(phone: String, smsId: String, smsCode: String) {
        launch {
            val response = ApiHolder.api.login(
                LoginRequestBody.loginBySmsCodeBody(
                    phone,
                    smsId,
                    smsCode
                )
            )
            if (response.result) {
                if (response.data != null) {
                    // The empty password passed below keeps an earlier saved password rather than
                    // clearing it.
                    val data = response.data!!

                    // 保存登录的手机号
                    com.pelmeza.basecore.config.Settings.Account.phone = phone

                    // 登录成功
                    saveLoginState(data, data.fullPhone ?: phone, "")
                } else {
                    showHelperToastMessage(ApplicationContext.instance.getString(R.string.system_error))
                }
            } else {
                if (HttpErrorCode.CODE_ACCOUNT_NOT_EXIT == response.code) errorMessage.value = response.message ?: "账号不存在"
                else showHelperToastMessage(response.message)
            }
        }
    }

    /**
     * 登录成功的逻辑处理。
     */
    private fun saveLoginState(
        loginUserInfo: LoginBean,
        inputPhone: String,
        inputPassword: String
    ) {
        // Runs first, so the account settings are already written before the events are posted and
        // loginSuccess changes.
        saveLoginInfo(loginUserInfo)

        // Empty means a non-password login (one-key and SMS pass ""), and the stored password is
        // then left unchanged.
        if (!TextUtils.isEmpty(inputPassword)) {
            com.pelmeza.basecore.config.Settings.Account.password = inputPassword
        }

        // 友盟统计
        MobclickAgent.onProfileSignIn(loginUserInfo.userId ?: "")

        // 下发登录成功事件
        LiveEventBus
            .get("channel_login_success", String::class.java)
            .post("")

        EventBus.dispatch(StaffEvent(loginUserInfo))

        // Set after persisting and dispatching, so an observer of this value runs after all of
        // that is done.
        loginSuccess.value = true
    }
}
