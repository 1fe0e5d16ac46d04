/*
 * Runs the login screen, where a phone number either gets an SMS code or, when the phone-number
 * auth SDK reports support, a one-key token that the view model exchanges for a login. initData
 * starts a version fetch and the auth helper. The helper's TokenResultListener drives the whole
 * one-key path: it turns the environment check into a visible button, then into the auth page,
 * then into a token. The LiveData observers set up in subscribe react to SMS ids, login success,
 * version info and error messages. The fields authHelper, tokenListener and oneKeyAvailable are
 * shared between the SDK callbacks and the click handlers, and exits from the one-key path go
 * through releaseOneKeyAuth.
 */
package com.belmemex.wnyg.login.view

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Intent
import android.text.TextUtils
import android.util.Pair
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.comm.web.AgentWebActivity
import com.taltatix.baseui.widget.dialog.ConfirmDialog3
import com.pelmeza.basecore.analytics.reportEvent
import com.pelmeza.basecore.config.KQConfigs
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.ext.immersionBar
import com.pelmeza.basecore.util.DateUtils2
import com.luck.picture.lib.utils.DoubleUtils
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.CheckableFormBinding
import com.belmemex.wnyg.entity.response.VersionBean
import com.belmemex.wnyg.entity.scope.SmsId
import com.belmemex.wnyg.login.LoginByPasswordViewModel
import com.belmemex.wnyg.login.onekey.OneKeyLoginConfig
import com.belmemex.wnyg.main.MainActivity
import com.belmemex.wnyg.main.me.setting.ChooseCompanyActivity
import com.belmemex.wnyg.main.me.setting.SettingViewModel
import com.belmemex.wnyg.widget.SmsCountDownTimer
import com.belmemex.wnyg.widget.dialog.UpdateDialog
import app.ui.base.activity.PreBindingActivity
import app.ui.helper.isPhoneNumber
import app.ui.helper.showToastMessage
import app.ui.helper.showWarning
import app.ui.mvvm.BaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterAnno(path = "login")
class LoginActivity : PreBindingActivity<CheckableFormBinding>(), View.OnClickListener {

    /**
     * Created in initAuthHelper and fetched again in setupOneKeyAuth. Every use is null-safe, so
     * calls made while it is null do nothing.
     */
    private var authHelper: PhoneNumberAuthHelper? = null
    /**
     * Built once in initAuthHelper and passed to each getInstance call, so both helper references
     * report to the same callbacks.
     */
    private var tokenListener: TokenResultListener? = null
    /**
     * Configures the auth page in setupOneKeyAuth. It receives whatever authHelper held when
     * loadAuthSdkInfo ran.
     */
    private var oneKeyLoginHelper: OneKeyLoginConfig? = null
    /**
     * Set true only by the 600024 success branch and false by the 600009/600007 failure branch. It
     * gates byOneKey, the failure toast and quitLoginPage in releaseOneKeyAuth.
     */
    private var oneKeyAvailable = false
    /**
     * Number last passed to getSmsCode, so the reply is matched to it even if the text field was
     * edited meanwhile.
     */
    private var smsRequestPhone: String? = null
    private val loginViewModel: LoginByPasswordViewModel by viewModel()
    private val settingViewModel: SettingViewModel by viewModel()
    private val commonViewModel: CommonViewModel by viewModel()

    @SuppressLint("RestrictedApi")
    override fun getLayoutId(): Int {
        // layout resource id
        return 2131492914
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        initViewModelLoading(commonViewModel)
    }

    private fun showUpdateDialog(bean: VersionBean?) {
        if (bean != null) {
            // A forced upgrade is shown on every emission and skips the per-day limit below. A
            // null froceUpgrade counts as not forced.
            if (bean.froceUpgrade == true) {
                UpdateDialog(bean).show(supportFragmentManager, "")
            } else {
                val account = Settings.Account
                // non-forced updates are shown at most once per day
                if (!TextUtils.equals(account.appUpdateLastShowTime, DateUtils2.getDay(System.currentTimeMillis()))) {
                    UpdateDialog(bean).show(supportFragmentManager, "")
                    // The day is stamped only after showing, so a later emission with the same
                    // getDay string shows nothing until the day value changes.
                    account.appUpdateLastShowTime = DateUtils2.getDay(System.currentTimeMillis())
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val value = settingViewModel.versionLiveData.value
        // Re-shows a forced upgrade each time the screen resumes, so leaving the dialog does not
        // get past it. Non-forced updates are left to the observer.
        if (value != null && value.needUpdate() && value.froceUpgrade == true) {
            UpdateDialog(value).show(supportFragmentManager, "")
        }
    }

    @SuppressLint("CheckResult")
    override fun subscribe() {
        // A new SMS id opens code entry, any loginSuccess emission leaves the screen, version data
        // may show an update dialog, and an error message closes one-key auth before showing a
        // dialog.
        loginViewModel.smsId.observe(this) { onSmsIdReceived(it) }
        loginViewModel.loginSuccess.observe(this) { onLoginSucceeded(it) }
        settingViewModel.versionLiveData.observe(this) { showUpdateDialog(it) }
        loginViewModel.errorMessage.observe(this) { showLoginErrorDialog(it) }
    }

    private fun checkPrivacyAgreed(): Boolean {
        // The check applies only while the privacy row is visible. A hidden row counts as agreed.
        if (mDataBind.mLLPrivacy.visibility == View.VISIBLE && !mDataBind.mCbPrivacy.isChecked) {
            showToastMessage("请阅读并同意《用户协议》和《隐私政策》")
            return false
        }
        return true
    }

    private fun requestLoginToken(timeout: Int) {
        // The result arrives later on tokenListener, not as a return value.
        authHelper?.getLoginToken(this, timeout)
    }

    private fun showLoginErrorDialog(errorMessage: String?) {
        // Closes any one-key auth page and detaches the listener before the dialog appears.
        releaseOneKeyAuth()
        // A null message falls back to the account-not-found text. The cancel button opens the
        // help page for that case.
        ConfirmDialog3(
            "温馨提示",
            errorMessage ?: "账号不存在",
            "知道了",
            confirmColor = 2131100175,
            cancelText = getString(R.string.attendance_string_use_help),
            onCancelListener = View.OnClickListener { showLoginHelpDialog(it) }
        ).show(supportFragmentManager)
    }

    private fun showLoginHelpDialog(it: View) {
        // Looks up help under the key login_not_found_user. An empty result opens nothing.
        commonViewModel.getHelpDocumentList("login_not_found_user") { url ->
            if (!TextUtils.isEmpty(url)) {
                AgentWebActivity.goAgentWebActivity(
                    this,
                    url ?: "",
                    getString(R.string.attendance_string_use_help),
                    true
                )
            }
        }
    }

    /**
     * 一键登录
     * @param view View
     */
    fun byOneKey(view: View?) {
        // oneKeyAvailable is set only by the environment check, so a tap before it reports just
        // shows the unsupported toast.
        if (oneKeyAvailable) {
            setupOneKeyAuth()
        } else {
            showToastMessage("不支持一键登录，请使用其他方式登录")
        }
    }

    /**
     * 密码登录
     * @param view View
     */
    fun byPassword(view: View) {
        // The number is prefilled only when it passes isPhoneNumber. The three views carry shared
        // transition names into the password screen.
        val navigator = Router.with(this).hostAndPath("main/loginByPassword")
        val phone = getPhoneNumberInput()
        if (isPhoneNumber(phone)) {
            navigator.putString("key_id", phone)
        }
        navigator.options(
            ActivityOptions.makeSceneTransitionAnimation(
                this,
                Pair.create<View, String>(mDataBind.mTvTitle, "shared element1"),
                Pair.create<View, String>(mDataBind.editTextTextPersonName, "shared,element2"),
                Pair.create<View, String>(mDataBind.mTvNext, "shared element3")
            ).toBundle()
        ).forward()
    }

    /**
     * 下一步
     * @param view View
     */
    fun next(view: View) {
        // Order: privacy agreement, then a running countdown for this number, then format
        // validation. A running countdown reopens code entry without requesting a new code.
        if (!checkPrivacyAgreed()) {
            return
        }
        val phone = getPhoneNumberInput()
        if (SmsCountDownTimer.isCountingDown(phone)) {
            SmsCodeActivity.start(this, phone)
        } else if (isPhoneNumber(phone)) {
            smsRequestPhone = phone
            // The reply comes back through smsId and is handled by onSmsIdReceived.
            loginViewModel.getSmsCode(phone)
        } else {
            showWarning(getString(R.string.login_phone_format_error))
        }
    }

    private fun getPhoneNumberInput(): String {
        // Trimmed, so the countdown lookup and the format check see the same string.
        return mDataBind.editTextTextPersonName.text.trim().toString()
    }

    private fun loadAuthSdkInfo() {
        // Loading stays up until one of the token callbacks calls hideLoading.
        showLoading()
        initAuthHelper("7SGjw/mOZq9OQHHNzZMHBYYgqiWbuPISzmpFM82swHQm+DOPevFHFzjz4Tv7wlDQDQRlEP372puWMMIbUOoMwoGsEutwT424b5LB4fdqQQgYsRyC3sP5aI5zTAwi9IYZB7m8FibQ5aBZdk3hrA60bB3OlRCs1Qo/rNW7qyCl/KYvQJX6De+hKmYeR7NRp+wJGNBBko1M1NyH8XpVj2ogiNk8dWUrfRqfr7rVZ6lx1e2x4nnVyLrHkgTbOgDOSQrLH0c9/S3Chfity0mBsN3f2IwrVuYeVOlrexMaLo8PD7A=")
        // Runs after initAuthHelper has set the SDK info and started the check, so the config
        // receives the helper that was just created.
        oneKeyLoginHelper = OneKeyLoginConfig(this, authHelper)
    }

    /**
     * Called from byOneKey and from the 600024 success branch. Each call requests a token with a
     * 5000 ms timeout.
     */
    private fun setupOneKeyAuth() {
        // Fetched with the application context and the same listener, replacing the reference set
        // in initAuthHelper.
        authHelper = PhoneNumberAuthHelper.getInstance(applicationContext, tokenListener)
        oneKeyLoginHelper?.setupAuthPage()
        authHelper?.userControlAuthPageCancel()
        authHelper?.keepAuthPageLandscapeFullSreen(true)
        authHelper?.keepAllPageHideNavigationBar()
        authHelper?.expandAuthPageCheckedScope(true)
        requestLoginToken(5000)
    }

    private fun initAuthHelper(authSdkInfo: String) {
        // Both callbacks wrap parsing in try/catch, so a reply that fails to parse only prints a
        // stack trace.
        tokenListener = object : TokenResultListener {
            override fun onTokenFailed(s: String) {
                hideLoading()
                LogUtils.d(TAG, "获取token失败：$s")
                authHelper?.hideLoginLoading()
                try {
                    val ret = TokenRet.fromJson(s)
                    val msg = ret?.msg
                    // Code 700000 is ignored. 600009 and 600007 hide the one-key option. Any other
                    // code, while one-key is on, shows a toast with the SDK message (or a generic
                    // one when it is empty) and releases the page.
                    if ("700000" != ret?.code) {
                        if ("600009" != ret?.code && "600007" != ret?.code) {
                            if (oneKeyAvailable) {
                                if (!TextUtils.isEmpty(msg)) {
                                    ToastUtils.showShort("一键登录初始化失败，$msg，请使用其他登录方式")
                                } else {
                                    ToastUtils.showShort("一键登录初始化失败，请使用其他登录方式")
                                }
                                releaseOneKeyAuth()
                            }
                        } else {
                            oneKeyAvailable = false
                            mDataBind.mTvLoginOneKey.visibility = View.GONE
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenSuccess(s: String) {
                hideLoading()
                LogUtils.d(TAG, "获取token成功")
                try {
                    val ret = TokenRet.fromJson(s)
                    // The codes are checked independently. 600024 enables the button and
                    // immediately opens the auth page, 600001 is only logged, and 600000 passes
                    // its token to loginByToken.
                    if ("600024" == ret.code) {
                        oneKeyAvailable = true
                        mDataBind.mTvLoginOneKey.visibility = View.VISIBLE
                        setupOneKeyAuth()
                    }
                    if ("600001" == ret.code) {
                        LogUtils.i(TAG, "唤起授权页成功：$s")
                    }
                    if ("600000" == ret.code) {
                        LogUtils.i(TAG, "获取token成功")
                        loginByToken(ret.token)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Created with the activity context. Reporter logging follows the debug flag.
        authHelper = PhoneNumberAuthHelper.getInstance(this, tokenListener)
        authHelper?.reporter?.setLoggerEnable(KQConfigs.IS_DEBUG)
        authHelper?.setAuthSDKInfo(authSdkInfo)
        // The outcome arrives on tokenListener as a success or failure code.
        authHelper?.checkEnvAvailable(2)
    }

    /**
     * A null token ends the attempt with a toast and a release. Otherwise the view model exchanges
     * the token, and only a successful exchange detaches the listener here; navigation itself
     * follows loginSuccess.
     */
    fun loginByToken(token: String?) {
        token?.let {
            loginViewModel.loginByAliyunOneKeyAuth(it) { success ->
                authHelper?.hideLoginLoading()
                if (success) {
                    authHelper?.setAuthListener(null)
                }
            }
        } ?: run {
            authHelper?.hideLoginLoading()
            showToastMessage("一键登录失败，请使用其他方式登录")
            releaseOneKeyAuth()
        }
    }

    private fun goToMainOrChooseCompany() {
        reportEvent("user_login")
        releaseOneKeyAuth()
        // An empty company code sends the user to choose a company, otherwise straight to
        // MainActivity. Either way this screen finishes.
        if (TextUtils.isEmpty(Settings.Account.companyCode)) {
            ChooseCompanyActivity.launch(this)
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    private fun onSmsIdReceived(it: SmsId) {
        // This record is what SmsCountDownTimer.isCountingDown checks in next(). It is stored
        // under the number the code was requested for.
        val phone = smsRequestPhone ?: getPhoneNumberInput()
        SmsCountDownTimer.saveSendRecord(phone, System.currentTimeMillis(), it.sms_id)
        SmsCodeActivity.start(this, phone)
    }

    /**
     * Navigation follows every emission; the value itself is not read.
     */
    private fun onLoginSucceeded(isLoginSuccess: Boolean?) {
        goToMainOrChooseCompany()
    }

    override fun initStatusBar() {
        immersionBar(com.just.agentweb.R.color.white).init()
    }

    override fun initData() {
        // The version fetch and the auth setup start together. Their results come back through
        // versionLiveData and tokenListener.
        settingViewModel.getVersion(false)
        loadAuthSdkInfo()
    }

    override val viewModel: BaseViewModel get() {
        return loginViewModel
    }

    override fun onClick(v: View) {
        // Each link ignores fast repeated taps through DoubleUtils. The QA entry looks up its page
        // under the key login and opens nothing when the result is empty.
        when (v.id) {
            R.id.tv_privacy_policy -> {
                if (!DoubleUtils.isFastDoubleClick()) {
                    AgentWebActivity.goAgentWebActivity(this, KQConfigs.PRIVATE_PROTOCOL, "隐私政策", true)
                }
            }
            R.id.tv_user_protocol -> {
                if (!DoubleUtils.isFastDoubleClick()) {
                    AgentWebActivity.goAgentWebActivity(this, KQConfigs.USER_PROTOCOL, "用户协议", true)
                }
            }
            R.id.tv_btn_qa -> {
                if (!DoubleUtils.isFastDoubleClick()) {
                    commonViewModel.getHelpDocumentList("login") { url ->
                        if (!TextUtils.isEmpty(url)) {
                            AgentWebActivity.goAgentWebActivity(
                                this,
                                url ?: "",
                                getString(R.string.attendance_string_use_help),
                                true
                            )
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * 释放一键登录key
     */
    private fun releaseOneKeyAuth() {
        // The page is quit only while oneKeyAvailable is true. The listener is cleared every time,
        // so later SDK callbacks no longer reach this screen.
        if (oneKeyAvailable) {
            authHelper?.quitLoginPage()
        }
        authHelper?.setAuthListener(null)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, all activities are finished, so backing out of login
        // closes every screen of the app.
        ActivityUtils.finishAllActivities()
    }

    companion object {
        private val TAG: String = LoginActivity::class.java.simpleName
    }
}
