/*
 * Last step of a password reset. The phone number, SMS code and SMS id arrive as intent extras,
 * and the user types the new password twice. After local checks, the activity sends everything to
 * modifyPassword and observes the LiveData it returns. On success it goes back to LoginActivity,
 * clearing the screens above it; otherwise it shows the server's message.
 */
package com.belmemex.wnyg.login.view

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.pelmeza.basecore.response.BaseResponse
import com.belmemex.wnyg.R
import com.belmemex.wnyg.extension.isLengthValid
import com.belmemex.wnyg.login.ForgetPasswordViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.base.activity.BaseActivity2
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import app.ui.helper.showWarning
import app.ui.mvvm.BaseViewModel

class ResetPasswordActivity : BaseActivity2() {
    /**
     * A missing extra becomes an empty string. Each extra is read once, on first use, when the
     * request is built.
     */
    private val phone by lazy { intent.getStringExtra("phone") ?: "" }
    private val smsCode by lazy { intent.getStringExtra("smsCode") ?: "" }
    private val smsId by lazy { intent.getStringExtra("smsId") ?: "" }

    private val resetViewModel: ForgetPasswordViewModel by viewModel()

    override val viewModel: BaseViewModel get() = resetViewModel

    override fun initView() {
        val next = findViewById<ImageView>(R.id.next)
        next.setSafeClickListener { onNextClicked(it) }
    }

    override fun getLayoutId(): Int = R.layout.activity_forgot_password_3

    private fun onNextClicked(view: View) {
        val password = findViewById<EditText>(R.id.editTextTextPersonName).text.toString()
        val confirm = findViewById<EditText>(R.id.editTextPassword).text.toString()
        if (!validatePasswords(password, confirm)) return
        submitReset(password, confirm)
    }

    private fun submitReset(password: String, confirm: String) {
        // Every tap that passes validation starts its own request and observes its own result.
        resetViewModel.modifyPassword(password, confirm, phone, smsCode, smsId)
            .observe(this, ::onResetResult)
    }

    private fun onResetResult(resp: BaseResponse<Any>) {
        if (resp.result) {
            val resetPasswordActivity = Intent(this, LoginActivity::class.java)
            // With CLEAR_TOP, an existing LoginActivity in the task is brought forward and the
            // activities above it, including this one, are finished.
            resetPasswordActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(resetPasswordActivity)
        } else {
            showToastMessage(resp.message)
        }
    }

    private fun validatePasswords(password: String, confirm: String): Boolean {
        // Checks run in order: empty, then mismatch, then length. For example, "abc" and "abd"
        // fail the mismatch check before length is looked at. Two matching but short passwords
        // reach the length check.
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirm)) {
            showWarning("请输入密码")
            return false
        }
        if (password != confirm) {
            showWarning(getString(R.string.login_password_not_equal))
            return false
        }
        // Only confirm is length-checked, because it equals password once the mismatch check has
        // passed.
        if (!confirm.isLengthValid()) {
            showWarning(getString(R.string.login_password_too_short))
            return false
        }
        return true
    }
}
