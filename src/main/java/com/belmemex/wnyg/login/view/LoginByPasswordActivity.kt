/*
 * Password login screen that prefills the account and password, checks the input and the agreement
 * state when the login button is tapped, then asks the view model to log in. Results come back
 * through two LiveData streams observed in initData. A login result moves the user on to company
 * selection or the main screen and closes the login screens. An error message opens a dialog that
 * can lead to a help document. Help links, the forgot-password screen and the protocol pages each
 * open from their own click handler, and help URLs are fetched through the shared common view
 * model.
 */
package com.belmemex.wnyg.login.view

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.comm.web.AgentWebActivity
import com.taltatix.baseui.widget.dialog.ConfirmDialog3
import com.pelmeza.basecore.config.KQConfigs
import com.pelmeza.basecore.config.Settings
import com.luck.picture.lib.utils.DoubleUtils
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import com.belmemex.wnyg.extension.isLengthValid
import com.belmemex.wnyg.login.LoginByPasswordViewModel
import com.belmemex.wnyg.main.MainActivity
import com.belmemex.wnyg.main.me.setting.ChooseCompanyActivity
import com.belmemex.wnyg.permission.dialog.PermissionDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.base.activity.BaseActivity2
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage

@RouterAnno(path = "loginByPassword")
class LoginByPasswordActivity : BaseActivity2(), View.OnClickListener {
    /**
     * Both view models come from Koin. Only loginViewModel is handed to the base class.
     * commonViewModel is used for help-document lookups and is passed to initViewModelLoading.
     */
    private val loginViewModel: LoginByPasswordViewModel by viewModel()
    private val commonViewModel: CommonViewModel by viewModel()

    override val viewModel: LoginByPasswordViewModel get() = loginViewModel

    override fun beforeSetContentView() {
        super.beforeSetContentView()
        // Replaces the window's default background with a transparent drawable, so only what the
        // layout draws is visible.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun initData() {
        super.initData()
        // Both observers are bound to this activity's lifecycle. onLoginSuccess navigates on every
        // emission without reading the Boolean it receives.
        loginViewModel.loginSuccess.observe(this, ::onLoginSuccess)
        // Each error emission opens a new dialog. A null message is replaced with a default text
        // inside showAccountNotFoundDialog.
        loginViewModel.errorMessage.observe(this, ::showAccountNotFoundDialog)
    }

    override fun initView() {
        initViewModelLoading(commonViewModel)
        setTitle("")

        // The title bar's right-hand text view becomes a bold 14sp help link that looks up the
        // login help document.
        val mTVHelpLogin = findViewById<TextView>(R.id.tvTitleRight)
        mTVHelpLogin.text = getString(R.string.attendance_string_use_help)
        mTVHelpLogin.setTextColor(ContextCompat.getColor(this, R.color.color_0eb1ff))
        mTVHelpLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        mTVHelpLogin.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        mTVHelpLogin.setSafeClickListener { openLoginHelp(it) }

        fillSavedAccount()

        val loginButton = findViewById<ImageView>(R.id.login)
        loginButton.setSafeClickListener { onLoginClicked(it) }

        val forgetPassword = findViewById<TextView>(R.id.userPassword)
        forgetPassword.setSafeClickListener { openForgetPassword(it) }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.agreement -> {
                // A second tap that comes too fast after the first is dropped, so the protocol
                // page is not opened twice.
                if (!DoubleUtils.isFastDoubleClick()) {
                    AgentWebActivity.goAgentWebActivity(this, KQConfigs.USER_PROTOCOL, "用户协议", true)
                }
            }
            R.id.policies -> {
                if (!DoubleUtils.isFastDoubleClick()) {
                    AgentWebActivity.goAgentWebActivity(this, KQConfigs.PRIVATE_PROTOCOL, "隐私政策", true)
                }
            }
            else -> Unit
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_login_password

    // Prefers the saved account; otherwise falls back to the account handed over by the caller.
    private fun fillSavedAccount() {
        val account = Settings.Account.phone
        val password = Settings.Account.password
        // The stored phone wins. For example, if it is empty and the intent carries key_id "138…",
        // that value fills the account field. An empty or missing key_id leaves the field
        // unchanged. The password is filled on its own, whichever source supplied the account.
        if (!TextUtils.isEmpty(account)) {
            findViewById<EditText>(R.id.editTextTextPersonName).setText(account)
        } else intent.getStringExtra("key_id")?.let { if (it.isNotEmpty()) findViewById<EditText>(R.id.editTextTextPersonName).setText(it) }
        if (!TextUtils.isEmpty(password)) {
            findViewById<EditText>(R.id.editTextPassword).setText(password)
        }
    }

    private fun onLoginClicked(view: View) {
        val account = findViewById<EditText>(R.id.editTextTextPersonName).text.toString()
        val password = findViewById<EditText>(R.id.editTextPassword).text.toString()
        // validateInput has already shown its own message or dialog on failure, so returning here
        // just skips the request.
        if (!validateInput(account, password)) return
        doLogin(account, password)
    }

    private fun doLogin(account: String, password: String) {
        loginViewModel.loginByPwd(account, password)
    }

    private fun validateInput(account: String, password: String): Boolean {
        if (account.isEmpty()) {
            // The toast text is built from the field's hint, so the prompt names the field exactly
            // as the layout labels it.
            showToastMessage("请输入${findViewById<EditText>(R.id.editTextTextPersonName).hint}")
            return false
        }
        // Only the password is length-checked, using the rule inside isLengthValid. The account is
        // checked only for being non-empty.
        if (!password.isLengthValid()) {
            showToastMessage(getString(R.string.login_password_too_short))
            return false
        }
        // The checks run in order: account, then password, then agreement. Until the stored
        // agreement flag is set, every attempt shows the permission dialog and is blocked. The
        // checkbox is looked at only after that flag is set.
        return if (!Settings.Account.agreement) {
            PermissionDialog().show(supportFragmentManager, "RequestPermissionDialog")
            false
        } else {
            checkPrivacyAgreed()
        }
    }

    // The agreement checkbox only has to be ticked while the privacy row is shown.
    private fun checkPrivacyAgreed(): Boolean {
        val mLLPrivacy = findViewById<LinearLayout>(R.id.mLLPrivacy)
        if (mLLPrivacy.visibility == View.VISIBLE && !findViewById<AppCompatCheckBox>(R.id.mCbAgree).isChecked) {
            showToastMessage("请阅读并同意《用户协议》和《隐私政策》")
            return false
        }
        return true
    }

    private fun openForgetPassword(view: View) {
        val intent = Intent(this@LoginByPasswordActivity, ForgetPasswordActivity::class.java)
        // Marks the launch with the extra KEY = "forget" for the next screen.
        intent.putExtra("KEY", "forget")
        startActivity(intent)
    }

    private fun openLoginHelp(view: View) {
        // The callback receives the help document URL. A null or empty URL opens nothing, so the
        // tap has no visible effect.
        commonViewModel.getHelpDocumentList("login") {
            if (!it.isNullOrEmpty()) {
                AgentWebActivity.goAgentWebActivity(
                    this@LoginByPasswordActivity,
                    it,
                    getString(R.string.attendance_string_use_help), true
                )
            }
        }
    }

    private fun onLoginSuccess(success: Boolean?) {
        navigateAfterLogin()
    }

    private fun navigateAfterLogin() {
        // An empty stored company code sends the user to pick a company before MainActivity is
        // reached.
        if (TextUtils.isEmpty(Settings.Account.companyCode)) {
            ChooseCompanyActivity.launch(this)
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
        // Finishes any open LoginActivity as well as this screen, so Back from the next screen
        // does not land on a login page.
        com.blankj.utilcode.util.ActivityUtils.finishActivity(LoginActivity::class.java)
        finish()
    }

    private fun showAccountNotFoundDialog(message: String?) {
        // A null message from the view model falls back to the default account-not-found text.
        val content = message ?: "账号不存在"
        val dialog = ConfirmDialog3(
            title = "温馨提示",
            content = content,
            cancelText = "知道了",
            confirmColor = R.color.color_0eb1ff,
            confirmText = getString(R.string.attendance_string_use_help),
            onClickListener = View.OnClickListener { showNotFoundHelp(it) }
        )
        dialog.show(supportFragmentManager)
    }

    private fun showNotFoundHelp(view: View) {
        // Uses the same lookup as openLoginHelp but with a different document key. A null or empty
        // result likewise opens nothing.
        commonViewModel.getHelpDocumentList("login_not_found_user") {
            if (!it.isNullOrEmpty()) {
                AgentWebActivity.goAgentWebActivity(
                    this@LoginByPasswordActivity,
                    it,
                    getString(R.string.attendance_string_use_help), true
                )
            }
        }
    }
}
