/*
 * Account-security screen that only routes taps by view id: password reset opens
 * ForgetPasswordActivity, the staff row opens StaffInfoActivity and account deletion opens
 * DelAccountActivity.
 */
package com.belmemex.wnyg.main.me.security

import android.content.Intent
import android.view.View
import app.ui.base.activity.BindingActivity
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.SettingsBinding4
import com.belmemex.wnyg.login.view.ForgetPasswordActivity
import com.belmemex.wnyg.main.me.info.StaffInfoActivity
import com.belmemex.wnyg.main.me.security.del.DelAccountActivity

/**
 * 描述　: 账户安全
 */
class AccountSecurityActivity : BindingActivity<SettingsBinding4>() , View.OnClickListener {
    /**
     * A getter rather than a stored value, so each read builds a new BaseViewModel.
     */
    override val viewModel get() = BaseViewModel()

    override fun getLayoutId(): Int = R.layout.activity_account_security

    override fun initView() {

    }

    override fun initData() {
        super.initData()
    }

    override fun onClick(v: View) {
        // Ids other than these three are ignored.
        when (v.id) {
            R.id.reset_password -> {
                //重置密码
                val intent = Intent(this, ForgetPasswordActivity::class.java)
                // The receiving screen gets the value "reset" under the "KEY" extra.
                intent.putExtra("KEY", "reset")
                startActivity(intent)
            }
            R.id.rl_staff_container -> {
                startActivity(Intent(this, StaffInfoActivity::class.java))
            }
            R.id.del_account -> {
                startActivity(Intent(this, DelAccountActivity::class.java))
            }
        }
    }
}
