/*
 * Dialog that collects a phone number, checks it according to the contact type, and passes it to a
 * Listener. A contactType of "1" uses the isPhoneNumber check, and any other value uses
 * isDigitsWithOptionalDash. On success, confirm calls onPhoneConfirmed and then dismisses the
 * dialog. Every dismissal also calls the listener's onDismiss, so a confirmed entry triggers both
 * callbacks in that order.
 */
package com.belmemex.wnyg.main.communication.contacts.owner.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import app.ui.dialog.BindingDialog
import app.ui.helper.isPhoneNumber
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import com.blankj.utilcode.util.KeyboardUtils
import com.taltatix.baseui.utils.ScreenUtil
import com.pelmeza.basecore.ext.textOf
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.EditFormBinding
import com.belmemex.wnyg.extension.isDigitsWithOptionalDash

/**
 * The listener may be null; in that case the input is still checked, but the result is not passed
 * anywhere.
 */
class PhoneInputDialog(private val contactType:String="1", private val listener: Listener? = null) :
    BindingDialog<EditFormBinding>(), View.OnClickListener {

    @SuppressLint("SetTextI18n")
    override fun bindView(v: View) {
        mViewBinding.editText.requestFocus()
        mViewBinding.textViewOne.setSafeClickListener(this)
        mViewBinding.textViewTwo.setSafeClickListener(this)
        // Runs 150 ms after binding to hide the soft keyboard that focusing the edit text may
        // bring up; the field keeps its focus.
        Handler().postDelayed({ hideKeyboard() }, 150)
    }

    override fun getDialogGravity(): Int {
        return Gravity.CENTER
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_owner_info_edit_phone
    }

    override fun getWidth(): Int {
        // The dialog is 85% of the screen width, for example 918 px on a screen 1080 px wide.
        return (ScreenUtil.screenWidth * 0.85).toInt()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mTvCancel -> {
                dismissAllowingStateLoss()
            }
            R.id.mTvConfirm -> {
                confirm()
            }
        }
    }

    private fun confirm() {
        val phone: String = mViewBinding.editText.textOf()
        if (TextUtils.equals(contactType,"1")) {
            // Each failed check shows a toast and returns, leaving the dialog open so the user can
            // try again.
            if (TextUtils.isEmpty(phone)) {
                showToastMessage("请输入手机号")
                return
            }
            if (!isPhoneNumber(phone)) {
                showToastMessage(getString(R.string.hint_phone_num))
                return
            }
        } else {
            if (TextUtils.isEmpty(phone)) {
                showToastMessage("请输入固话号码")
                return
            }
            if (!isDigitsWithOptionalDash(phone)){
                showToastMessage("固话格式错误")
                return
            }
        }

        listener?.onPhoneConfirmed(phone)
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Focus is cleared before the listener is notified, and the base dismissal runs last.
        mViewBinding.editText.clearFocus()
        listener?.onDismiss()
        super.onDismiss(dialog)
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideSoftInput(requireActivity())
    }

    interface Listener {
        fun onPhoneConfirmed(phone: String)
        fun onDismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
