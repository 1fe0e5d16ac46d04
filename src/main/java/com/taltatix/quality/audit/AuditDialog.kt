/*
 * Shows a centered, dimmed dialog with a title, a text input and a confirm button, for approving
 * or rejecting an audit with a remark. bindView picks the title and hint from the approved flag,
 * lets non-empty confirmText and inputHint replace them, and caps input at maxInputCount. On
 * confirm, a rejection with empty input shows a toast and stops; otherwise the keyboard is hidden
 * and the text goes to listener.onConfirm. The confirm path does not dismiss the dialog; only the
 * close icon calls dismissAllowingStateLoss.
 */
package com.taltatix.quality.audit

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import app.ui.dialog.BindingDialog
import app.ui.helper.showToastMessage
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.quality.R
import com.taltatix.quality.binding.WorkOrderApplyBinding

/**
 * @描述 审核通过 驳回弹窗
 */
class AuditDialog(
    private val approved: Boolean = true, //true通过审核 false驳回
    private val listener: ConfirmListener? = null,
    private val maxInputCount: Int = 300,
    private val confirmText: String? = null,//提示信息
    private val inputHint: String? = null,//输入框-提示文
    private val buttonBackgroundRes: Int = R.drawable.seletor_9369ff_solid_10dp,//确认背景色
) :
    BindingDialog<WorkOrderApplyBinding>() {

    /**
     * Receives the entered text once confirm passes its check; for an approval the text may be
     * empty.
     */
    interface ConfirmListener {
        fun onConfirm(inputContent: String)
    }

    override fun getLayoutRes(): Int =
        R.layout.quality_dialog_verify_audit

    /**
     * Screen width less 70dp, e.g. a 1080px screen at density 3 gives 1080 - 210 = 870px.
     */
    override fun getWidth(): Int =
        ScreenUtil.screenWidth - SizeUtils.dp2px(70f)


    override fun bindView(v: View) {
        mViewBinding.apply {
            hintText.text = if (approved) "审核通过" else "审核驳回"
            // The default title is set first and replaced only when confirmText is non-null and
            // non-empty, so an empty string keeps the default.
            if (!TextUtils.isEmpty(confirmText)) {
                hintText.text = confirmText
            }

            inputWidget.getInputView().hint = if (approved) "请输入审核备注信息" else "请输入驳回原因"
            if (!TextUtils.isEmpty(inputHint)) {
                inputWidget.getInputView().hint = inputHint
            }
            inputWidget.getInputView().clearFocus()
            inputWidget.setMaxInputCount(maxInputCount)
            //取消
            icon.setOnClickListener {
                // The keyboard is hidden before dismissing so it does not stay open over the
                // activity.
                KeyboardUtils.hideSoftInput(requireActivity())
                dismissAllowingStateLoss()
            }

            //确认
            titleText.setBackgroundResource(buttonBackgroundRes)
            titleText.setOnClickListener {
                val inputContent: String = inputWidget.getInputContent()
                // Only a rejection needs a reason; an approval goes through with empty input.
                if (approved.not() && TextUtils.isEmpty(inputContent)) {
                    showToastMessage("请输入驳回原因")
                    return@setOnClickListener
                }
                KeyboardUtils.hideSoftInput(requireActivity())
                // With a null listener, confirm only hides the keyboard and the dialog stays open.
                listener?.onConfirm(inputContent)
            }

        }


    }

    override fun getDialogGravity(): Int =
        Gravity.CENTER

    override fun getDimAmount(): Float =
        0.55f

}
