/*
 * Runs the SMS verification step of login for the phone passed in the "userPhone" extra, then
 * routes to company selection or the main screen. On open it restores any saved sms id and
 * remaining countdown for that phone. Each later sms id from the view model starts a fresh
 * 60-second timer. The typed code is sent with the phone and current smsId to log in, and the
 * countdown label doubles as the resend button.
 */
package com.belmemex.wnyg.login.view

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.comm.web.AgentWebActivity
import com.taltatix.baseui.widget.dialog.ConfirmDialog3
import com.pelmeza.basecore.config.Settings
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.PasswordInputBinding
import com.belmemex.wnyg.extension.ActivityViewBindingDelegate
import com.belmemex.wnyg.extension.findRootView
import com.belmemex.wnyg.login.LoginByPasswordViewModel
import com.belmemex.wnyg.main.MainActivity
import com.belmemex.wnyg.main.me.setting.ChooseCompanyActivity
import com.belmemex.wnyg.widget.SmsCountDownTimer
import app.ui.base.activity.BaseActivity2
import app.ui.helper.setSafeClickListener
import app.ui.mvvm.BaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SmsCodeActivity : BaseActivity2() {
    companion object Launcher {
        fun start(act: Activity, phone: String) {
            act.startActivity(Intent(act, SmsCodeActivity::class.java).putExtra("userPhone", phone))
        }
    }

    private val viewBinding: PasswordInputBinding by ActivityViewBindingDelegate { PasswordInputBinding.bind(it.findRootView()) }
    private lateinit var countDownTimer: SmsCountDownTimer
    private val smsViewModel: LoginByPasswordViewModel by viewModel()
    private val commonViewModel: CommonViewModel by viewModel()
    /**
     * A missing extra or a null intent yields an empty phone, which is then used as is for
     * lookups, resend and login.
     */
    private val phoneNumber: String by lazy { intent?.getStringExtra("userPhone") ?: "" }

    private var smsId: String = ""

    override val viewModel: BaseViewModel get() = smsViewModel

    override fun initData() {
        super.initData()
        // Each new sms id replaces the timer with a fresh 60000 ms one; restart gets true here,
        // unlike the resume path in initView, which passes false.
        smsViewModel.smsId.observe(this) {
            smsId = it.sms_id
            createCountDownTimer(60000)
            countDownTimer.restart(phoneNumber, true)
        }

        smsViewModel.loginSuccess.observe(this) {
            navigateToMain()
        }

        smsViewModel.errorMessage.observe(this) {
            // A null message falls back to the default text; the dialog's extra button fetches the
            // help page for this case and opens it only if the URL is non-empty.
            val msg = it ?: "账号不存在"
            ConfirmDialog3(
                "温馨提示", msg, "知道了", null,
                R.color.blue_button_selector2, null, null, null, getString(R.string.attendance_string_use_help)
            ) {
                commonViewModel.getHelpDocumentList("login_not_found_user") { url ->
                    if (!TextUtils.isEmpty(url)) {
                        AgentWebActivity.goAgentWebActivity(this, url ?: "", getString(R.string.attendance_string_use_help), true)
                    }
                }
            }.show(supportFragmentManager)
        }
    }

    override fun initView() {
        initViewModelLoading(commonViewModel)
        setTitle("")
        // If the lookup throws, smsId stays empty until a new id arrives from the view model.
        try {
            smsId = SmsCountDownTimer.getSmsId(phoneNumber)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val leftMillis = SmsCountDownTimer.getRemainingMillis(phoneNumber)
        // Resume only when time is left, e.g. 23000 ms gives a 23000 ms timer; otherwise no timer
        // exists yet.
        if (leftMillis > 0) {
            createCountDownTimer(leftMillis)
            countDownTimer.restart(phoneNumber, false)
        }
        viewBinding.passwordInput.setInputListener {
            requestSmsCode(it)
        }
        viewBinding.countDown.setSafeClickListener {
            resendSms()
        }

        viewBinding.mTvNoSmsTip.setSafeClickListener {
            commonViewModel.getHelpDocumentList("login_nonreceive_phone_code") { url ->
                if (!TextUtils.isEmpty(url)) {
                    AgentWebActivity.goAgentWebActivity(this, url ?: "", getString(R.string.attendance_string_use_help), true)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Needed because the timer is created only after a resumed countdown or a received sms id.
        if (::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }
    }

    override fun getLayoutId(): Int = R.layout.password_input

    //重发短信
    private fun resendSms() {
        // The label reads reSendSms only after onFinish, so taps during the countdown, when it
        // shows seconds, do nothing.
        if (viewBinding.countDown.text == getString(R.string.reSendSms)) {
            smsViewModel.getSmsCode(phoneNumber)
        }
    }

    private fun navigateToMain() {
        if (TextUtils.isEmpty(Settings.Account.companyCode)) {
            // 没有切换企业，跳转到企业列表页面重新选择企业
            ChooseCompanyActivity.launch(this)
        } else {
            // 登录成功跳转到首页
            this.startActivity(Intent(this, MainActivity::class.java))
        }
        // Closing LoginActivity and this screen keeps back navigation from returning into the
        // login flow.
        ActivityUtils.finishActivity(LoginActivity::class.java)
        finish()
    }

    private fun requestSmsCode(code: String) {
        smsViewModel.loginBySmsCode(phoneNumber, smsId, code)
    }

    private fun createCountDownTimer(maxTime: Long) {
        countDownTimer = object : SmsCountDownTimer(maxTime) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the seconds: 59400 ms shows 59.
                viewBinding.countDown.text = String.format(getString(R.string.smsSecond), (millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                viewBinding.countDown.text = getString(R.string.reSendSms)
            }
        }
    }
}
