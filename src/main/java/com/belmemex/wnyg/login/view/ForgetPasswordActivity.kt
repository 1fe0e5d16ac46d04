/*
 * Resets an account password by phone number. The user requests an SMS code, then submits the old
 * password, a new password typed twice, and the phone number. initView wires both buttons, resumes
 * any countdown still running from an earlier request, and prefills the phone field from stored
 * settings. Cooldown state lives in BaseCountDownTimer's shared fields, so it outlasts this
 * activity, while countDownTimer only drives the button label.
 */
package com.belmemex.wnyg.login.view

import android.content.Intent
import android.text.TextUtils
import app.ui.base.activity.BaseActivity2
import app.ui.mvvm.BaseViewModel
import com.pelmeza.basecore.analytics.reportEvent
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.ext.trimmedText
import com.belmemex.wnyg.R
import com.belmemex.wnyg.extension.isLengthValid
import com.belmemex.wnyg.extension.isPhoneNumber
import com.belmemex.wnyg.extension.setDebouncedClickListener
import com.belmemex.wnyg.extension.showMessage
import com.belmemex.wnyg.extension.showMessageRes
import com.belmemex.wnyg.extension.showWarning
import com.belmemex.wnyg.login.ForgetPasswordViewModel
import kotlinx.android.synthetic.main.activity_reset_password.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgetPasswordActivity : BaseActivity2() {

    override val viewModel : ForgetPasswordViewModel by viewModel()

    /**
     * Phone number passed by the launching screen, or null when it is absent.
     */
    private val extraKey by lazy { intent?.getStringExtra("KEY") }
    private var countDownTimer: BaseCountDownTimer? = null

    override fun getLayoutId() = R.layout.activity_reset_password

    override fun initView() {

        // Clicks during a countdown are ignored: a request goes out only while the button shows
        // its initial or retry label, because onTick overwrites the label with the remaining
        // seconds.
        smsCode.setDebouncedClickListener {
            if (smsCode.text.toString() == "获取验证码" || smsCode.text.toString() == "重新获取") {
                requestSmsCode()
            }
        }
        next.setDebouncedClickListener {
            resetPassword()
        }

        // A phone different from the cached one clears the cooldown, so a countdown for one number
        // does not block a request for another.
        extraKey?.let {
            if (BaseCountDownTimer.cachedPhone != it) {
                BaseCountDownTimer.isCanStart = true
                BaseCountDownTimer.cachedPhone = it
            }
        }
        // Resume a countdown that is still running from an earlier request
        if (!BaseCountDownTimer.isCanStart
            && System.currentTimeMillis() - BaseCountDownTimer.lastStartTime < 60000) {
            // The remaining time is 60 s minus the elapsed time. For example, a start 20000 ms ago
            // gives a 40000 ms countdown.
            startCountdown(60000L - (System.currentTimeMillis() - BaseCountDownTimer.lastStartTime))
            countDownTimer?.startTiming(false)
        }
        val phone = Settings.Account.phone
        val token = Settings.Account.token
        // With a stored token, the phone field is filled and locked. Without one, it is filled but
        // stays editable.
        if (!TextUtils.isEmpty(phone)) {
            if (TextUtils.isEmpty(token)) {
                editTextTextPersonName.setText(phone)
                editTextTextPersonName.isEnabled = true
            } else {
                editTextTextPersonName.setText(phone)
                editTextTextPersonName.isEnabled = false
            }
        }
        reportEvent("setting_reset_pwd_visit")
    }

    override fun initData() {
        // Only a true value starts a full 60 s countdown. False leaves the button label unchanged.
        viewModel.smsSentState.observe(this) {
            if (it) {
                startCountdown(60000)
                countDownTimer?.startTiming(true)
            }
        }
    }

    private fun requestSmsCode() {
        val phone = editTextTextPersonName.text.toString().trim()
        if (isPhoneNumber(phone)) {
            viewModel.requestSmsCode(phone)
        } else {
            showWarning(getString(R.string.login_phone_format_error))
        }
    }



    private fun startCountdown(time: Long) {
        countDownTimer = object : BaseCountDownTimer(time) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 39500 ms left shows as 39 seconds.
                smsCode.text = String.format(getString(R.string.login_get_sms_again_after_second), (millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                // Clears the shared flag's block, so a later visit can start a countdown without
                // the resume path.
                isCanStart = true
                smsCode.text = "重新获取"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so its callbacks no longer write to this destroyed activity's views.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun resetPassword() {
        val phone = trimmedText(editTextTextPersonName)
        val rawPassword = trimmedText(editTextPassword)
        val newPassword = trimmedText(mEtNewPwd1)
        val confirmPassword = trimmedText(mEtNewPwd2)

        // The checks run in order and stop at the first failure. An empty smsId means the view
        // model holds no SMS id yet.
        if (!isPhoneNumber(phone)) {
            showWarning(getString(R.string.login_phone_format_error))
            return
        }
        if (TextUtils.isEmpty(viewModel.smsId)) {
            showMessageRes(R.string.forget_password_input_sms_code_hint)
            return
        }
        if (TextUtils.isEmpty(rawPassword)) {
            showMessageRes(R.string.forget_password_input_password_hint)
            return
        }
        if (TextUtils.isEmpty(newPassword) ||  TextUtils.isEmpty(confirmPassword)) {
            showWarning("请输入密码")
            return
        }
        if (newPassword != confirmPassword) {
            showWarning(getString(R.string.login_password_not_equal))
            return
        }
        if(!newPassword.isLengthValid()){
            showWarning(getString(R.string.login_password_too_short))
            return
        }

        // A result is observed on each submit. On success, the login screen is started, and
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing instance of it in the
        // task.
        viewModel.modifyPassword(
            newPassword, confirmPassword, phone, rawPassword, viewModel.smsId
        ).observe(this) {
            if (it.result) {
                reportEvent("setting_reset_pwd_post")
                val intent = Intent(this@ForgetPasswordActivity, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            } else {
                showMessage(it.message)
            }
        }
    }

}
