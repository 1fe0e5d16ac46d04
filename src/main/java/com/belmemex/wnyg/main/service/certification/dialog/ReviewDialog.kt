/*
 * Shows a centred dialog, 70dp narrower than the screen, that confirms an audit as either an
 * approval or a rejection with a typed remark. The title and input hint follow the approve flag
 * unless presetText or hintText is non-empty, which then replaces them. Confirm checks the input,
 * hides the keyboard and hands the text to the listener. It does not dismiss, so whoever owns the
 * listener must close the dialog. The photoView acts as cancel: it hides the keyboard and
 * dismisses.
 */
package com.belmemex.wnyg.main.service.certification.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import app.ui.dialog.BindingDialog
import app.ui.helper.showToastMessage
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.taltatix.baseui.utils.ScreenUtil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.AbstractWorkOrderApplyBinding

class ReviewDialog(
    private var approve: Boolean = true,
    private val callback: OnAuditConfirmListener? = null,
    private val maxInputCount: Int = 300,
    private val presetText: String? = null,
    private val hintText: String? = null,
    private val buttonBackgroundRes: Int = R.drawable.selector_40_bg_radius_primary
) : BindingDialog<AbstractWorkOrderApplyBinding>() {

    /**
     * Receives the remark when confirm passes its check; the remark may be empty for an approval.
     */
    interface OnAuditConfirmListener {
        fun onConfirm(remark: String)
    }

    override fun getLayoutRes() = R.layout.dialog_house_owner_verify_audit
    override fun getDialogGravity() = Gravity.CENTER
    override fun getWidth(): Int = ScreenUtil.screenWidth - SizeUtils.dp2px(70f)
    override fun getDimAmount(): Float = 0.55f

    override fun bindView(v: View) {
        // The default title is the approval or rejection wording; a non-empty presetText set just
        // below overwrites it.
        mViewBinding.labelTwo.text = if (approve) "审核通过" else "审核驳回"
        if (!TextUtils.isEmpty(presetText)) {
            mViewBinding.labelTwo.text = presetText
        }
        mViewBinding.inputWidget.getInputView().hint = if (approve) "请输入审核备注信息" else "请输入驳回原因"
        if (!TextUtils.isEmpty(hintText)) {
            mViewBinding.inputWidget.getInputView().hint = hintText
        }
        // Clearing focus keeps the keyboard from opening as soon as the dialog shows.
        mViewBinding.inputWidget.getInputView().clearFocus()
        mViewBinding.inputWidget.setMaxInputCount(maxInputCount)
        mViewBinding.photoView.setOnClickListener { onCancelClick(it) }
        mViewBinding.labelOne.setBackgroundResource(buttonBackgroundRes)
        // The rejection prompt passed here is the toast shown when a rejection is confirmed with
        // no text.
        mViewBinding.labelOne.setOnClickListener {
            onConfirmClick(
                mViewBinding,
                "请输入驳回原因",
                it
            )
        }
    }

    private fun onCancelClick(view: View) {
        KeyboardUtils.hideSoftInput(requireActivity())
        // Allowing state loss lets cancel work even after the activity has saved its state.
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(
        binding: AbstractWorkOrderApplyBinding,
        reasonHint: String,
        view: View
    ) {
        val content = binding.inputWidget.getInputContent()
        // A rejection requires a reason; an approval may be submitted empty
        if (approve.not() && TextUtils.isEmpty(content)) {
            showToastMessage(reasonHint)
            return
        }
        KeyboardUtils.hideSoftInput(requireActivity())
        // With a null callback, confirm only hides the keyboard, and the dialog stays open either
        // way.
        callback?.onConfirm(content)
    }
}
