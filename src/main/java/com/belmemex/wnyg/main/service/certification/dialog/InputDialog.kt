/*
 * A centred dialog with a title and a text input limited to maxLength characters. Pressing OK
 * either refuses an empty text or passes the text to onClickOk. The dialog closes itself only from
 * its close control, so after a confirm the caller decides when to dismiss it.
 */
package com.belmemex.wnyg.main.service.certification.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import app.ui.dialog.BindingDialog
import app.ui.helper.showToastMessage
import com.blankj.utilcode.util.SizeUtils
import com.taltatix.baseui.utils.ScreenUtil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.AbstractWorkOrderApplyBinding

/**
 * A titled text input (at most maxLength characters). OK hands the text to onClickOk; an empty text is refused,
 * the field marked with errorResId, unless isReplace. The caller closes the dialog.
 */
class InputDialog(
    private val isReplace: Boolean = false,
    private val onClickOk: OnConfirmListener? = null,
    private val maxLength: Int = 200,
    private val title: String = "",
    private val hint: String = "",
    private val errorResId: Int = 0
) : BindingDialog<AbstractWorkOrderApplyBinding>() {

    interface OnConfirmListener {
        fun onConfirm(content: String?)
    }

    override fun getLayoutRes() = R.layout.dialog_house_owner_verify_audit
    override fun getDialogGravity() = Gravity.CENTER
    /**
     * The dialog is 70dp narrower than the screen.
     */
    override fun getWidth(): Int = ScreenUtil.screenWidth - SizeUtils.dp2px(70f)

    override fun bindView(v: View) {
        mViewBinding.labelTwo.text = title
        mViewBinding.inputWidget.getInputView().hint = hint
        mViewBinding.inputWidget.setMaxInputCount(maxLength)
        // photoView acts as the close control, and it dismisses without calling onClickOk.
        mViewBinding.photoView.setOnClickListener { dismissAllowingStateLoss() }
        mViewBinding.labelOne.setOnClickListener {
            val content = mViewBinding.inputWidget.getInputContent()
            // For example, with isReplace false and an empty input, the field is marked and the
            // hint is shown as the message. With isReplace true, the empty text is passed on as it
            // is.
            if (!isReplace && TextUtils.isEmpty(content)) {
                // With the default errorResId of 0, this removes the background instead of marking
                // it.
                mViewBinding.inputWidget.setBackgroundResource(errorResId)
                showToastMessage(hint)
            } else {
                onClickOk?.onConfirm(content)
            }
        }
    }
}
