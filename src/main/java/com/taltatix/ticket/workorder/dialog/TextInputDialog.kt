/*
 * Shows a titled text box with a hint and passes its content to the callback when the confirm text
 * is tapped, while the close icon dismisses. The content is passed without any check, so an empty
 * string can reach the callback, and the dialog is not dismissed after submitting.
 */
package com.taltatix.ticket.workorder.dialog

import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.databinding.BaseTicketPicBinding
import app.ui.dialog.BindingDialog

class TextInputDialog(
    val title: String = "",
    private val inputHint: String = "",
    private val callback: TextInputCallback? = null
) : BindingDialog<BaseTicketPicBinding>() {

    override fun getLayoutRes(): Int = LayoutIds.dialog_text_input

    override fun getWidth(): Int = ScreenUtil.screenWidth - SizeUtils.dp2px(30.0f)

    override fun getDialogGravity(): Int = Gravity.CENTER

    override fun bindView(v: View) {
        mViewBinding.titleText.text = title
        mViewBinding.inputWidget.getInputView().setHint(inputHint)
        mViewBinding.iconImage.setOnClickListener { dismissAllowingStateLoss() }
        mViewBinding.contentText.setOnClickListener {
            // Nothing is sent when no callback was given.
            callback?.onTextSubmitted(mViewBinding.inputWidget.getInputContent())
        }
    }

    override fun getDimAmount(): Float = 0.55f

    interface TextInputCallback {
        fun onTextSubmitted(text: String)
    }
}
