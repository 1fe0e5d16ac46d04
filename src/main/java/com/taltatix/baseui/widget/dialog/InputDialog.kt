/*
 * Shows a centered dialog with a title, a hinted input field, a close icon and a submit text.
 * Tapping the icon only dismisses. Tapping the submit text passes the current input to the
 * optional SubmitListener and leaves the dialog open, so closing it after a submit is up to the
 * caller.
 */
package com.taltatix.baseui.widget.dialog

import android.view.Gravity
import android.view.View
import app.ui.dialog.BindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.taltatix.baseui.utils.ScreenUtil
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.binding.ApplyInputBinding

/**
 * Description : 带输入框的dialog
 */
class InputDialog constructor(
    private val title: String = "",
    private val inputHint: String = "",
    private val listener: SubmitListener? = null
) : BindingDialog<ApplyInputBinding>() {
    /**
     * Fills the title and hint from the constructor values, both of which default to empty
     * strings, and wires the icon as close and the hint text as submit.
     */
    override fun bindView(v: View) {
        mViewBinding.titleText.text = getTitle()
        mViewBinding.inputWidget.getInputView().hint = inputHint
        mViewBinding.iconImage.setOnClickListener(this::onCancelClick)
        mViewBinding.hintText.setOnClickListener(this::onSubmitClick)
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onSubmitClick(view: View) {
        submit()
    }

    private fun submit() {
        listener?.onSubmit(mViewBinding.inputWidget.getInputContent())
    }

    fun getTitle(): String {
        return title
    }

    /**
     * The width is the screen width minus 30dp, which leaves 15dp on each side when the dialog is
     * centered.
     */
    override fun getWidth(): Int = ScreenUtil.screenWidth - SizeUtils.dp2px(30f)
    override fun getLayoutRes(): Int = LayoutIds.dialogInput
    override fun getDialogGravity(): Int = Gravity.CENTER
    override fun getDimAmount(): Float = 0.55f

    interface SubmitListener {
        fun onSubmit(text: String)
    }
}
