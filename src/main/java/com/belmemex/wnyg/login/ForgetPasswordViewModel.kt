/*
 * Runs the forgot-password flow. requestSmsCode asks the API for a verification SMS, publishes the
 * outcome through smsSentState and, on success, keeps the returned sms_id in smsId. modifyPassword
 * sends the reset request through emit with whatever smsId the caller passes in, not the stored
 * field.
 */
package com.belmemex.wnyg.login

import androidx.lifecycle.MutableLiveData

import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.ext.ToastUtils as MessageUtil

import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.request.ResetPwdBody
import com.belmemex.wnyg.extension.showToastMessage

class ForgetPasswordViewModel : BaseViewModel() {
    /**
     * Starts false, so observers see "not sent" before any request, and it is set back to false
     * when a request fails.
     */
    val smsSentState = MutableLiveData<Boolean>().apply {
        value = false
    }

    var smsId: String = ""

    //获取短信验证码
    fun requestSmsCode(phone: String) {
        launch {
            val requestAuthSms = ApiHolder.api.getForgetPasswordSmsCode(phone)
            if (requestAuthSms.result) {
                smsSentState.value = true
                showToastMessage(requestAuthSms.message)
                // Written only on success, so a failed request leaves the previous id unchanged.
                smsId = requestAuthSms.data.sms_id
            } else {
                MessageUtil.show(requestAuthSms.message)
                smsSentState.value = false
            }
        }
    }

    fun modifyPassword(
        oldPassword: String,
        newPassword: String,
        phone: String,
        smsCode: String,
        smsId: String
    ) =
        emit {
            // The parameter oldPassword fills the body's password field, and newPassword fills
            // new_password.
            ApiHolder.api.resetPassword(
                ResetPwdBody(
                    password = oldPassword,
                    new_password = newPassword,
                    phone = phone,
                    sms_code = smsCode,
                    sms_id = smsId
                )
            )
        }

}
