/*
 * Account-deletion screen that shows the stored phone number with its middle digits masked and
 * asks for a password. A tap on actionText checks that the field is not empty and passes the text
 * to DelAccountViewModel. The observer registered in subscribe reacts to a posted result by hiding
 * the form, showing labelTwo and relabelling the button as under review.
 */
package com.belmemex.wnyg.main.me.security.del

import android.text.TextUtils
import android.view.View
import app.ui.base.activity.BindingActivity
import app.ui.helper.showToastMessage
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.ext.textOf
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.AbstractCommTitleFormBinding
import com.belmemex.wnyg.extension.maskMiddleDigits
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 描述　:注销
 */
class DelAccountActivity :BindingActivity<AbstractCommTitleFormBinding>() , View.OnClickListener  {

    override fun getLayoutId(): Int = R.layout.activity_del_account

    override val viewModel by viewModel<DelAccountViewModel>()

    override fun initView() {
        mDataBind.labelFour.text = Settings.Account.phoneValue().maskMiddleDigits()
    }

    override fun onClick(v: View) {
        when (v.id) {
            //提交
            R.id.actionText -> {
                submitPassword()
            }
        }
    }

    override fun subscribe() {
        super.subscribe()
        // This fires only when the view model posts to deleteResult, and it posts only on a
        // matching password, so a wrong password never reaches this block.
        viewModel.getDeleteResult().observe(this){
            showToastMessage("提交成功")
            mDataBind.contentGroup.visibility = View.GONE
            mDataBind.labelTwo.visibility = View.VISIBLE
            mDataBind.actionText.text = "审核中"
        }
    }

    private fun submitPassword() {
        val input = mDataBind.inputText
        val pwd = input.textOf()
        // An empty field stops here with a toast and sends no request.
        if (TextUtils.isEmpty(pwd)) {
            showToastMessage("请输入密码")
            return
        }
        viewModel.delAccount(pwd)
    }
}
