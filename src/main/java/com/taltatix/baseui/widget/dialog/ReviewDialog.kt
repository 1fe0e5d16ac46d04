/*
 * Shows a centered review dialog for passing or rejecting, with a note input limited to
 * maxInputCount characters. The label and hint default according to reviewPassed, but a non-empty
 * confirmText or inputHint replaces them. On a rejection, confirming with empty input only shows a
 * toast. A valid confirm hides the keyboard and passes the text to ReviewListener without
 * dismissing the dialog. The close image hides the keyboard and dismisses.
 */
package com.taltatix.baseui.widget.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import app.ui.dialog.BindingDialog
import app.ui.helper.showToastMessage
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.taltatix.baseui.utils.ScreenUtil
import com.pelmeza.baseui.DrawableRes
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.binding.WorkOrderApplyBase

/**
 * Description : 审核弹框
 */
class ReviewDialog(
    private var reviewPassed: Boolean = true,
    private val callback: ReviewListener? = null,
    private val maxInputCount: Int = 300,
    private val confirmText: String? = null,
    private val inputHint: String? = null,
    private val backgroundRes: Int = DrawableRes.DEFAULT
) : BindingDialog<WorkOrderApplyBase>() {
    /**
     * The defaults are set first so that a non-empty override wins; a null or empty override keeps
     * the pass or reject default.
     */
    override fun bindView(v: View) {
        mViewBinding.textSecond.text = if (reviewPassed) "审核通过" else "审核驳回"
        if (!TextUtils.isEmpty(confirmText)) {
            mViewBinding.textSecond.text = confirmText
        }
        mViewBinding.inputWidget.getInputView().hint =
            if (reviewPassed) "请输入审核备注信息" else "请输入驳回原因"
        if (!TextUtils.isEmpty(inputHint)) {
            mViewBinding.inputWidget.getInputView().hint = inputHint
        }
        mViewBinding.inputWidget.getInputView().clearFocus()
        mViewBinding.inputWidget.setMaxInputCount(maxInputCount)
        mViewBinding.imageView.setOnClickListener(this::onCancelClick)
        mViewBinding.textFirst.setBackgroundResource(backgroundRes)
        // The binding is captured once and handed to onConfirmClick, which reads the input from it
        // only when the click happens.
        val binding = mViewBinding
        mViewBinding.textFirst.setOnClickListener {
            onConfirmClick(binding, "请输入驳回原因", it)
        }
    }

    private fun onCancelClick(view: View) {
        KeyboardUtils.hideSoftInput(requireActivity())
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(binding: WorkOrderApplyBase, rejectTip: String, view: View) {
        val input = binding.inputWidget.getInputContent()
        // Only a rejection needs text. A pass accepts an empty note, so an input of "" with
        // reviewPassed set to true still reaches the callback.
        if (!reviewPassed && TextUtils.isEmpty(input)) {
            // 驳回必须要填写原因
            showToastMessage(rejectTip)
            return
        }
        KeyboardUtils.hideSoftInput(requireActivity())
        callback?.onReview(input)
    }

    override fun getWidth(): Int = ScreenUtil.screenWidth - SizeUtils.dp2px(70f)
    override fun getLayoutRes(): Int = LayoutIds.dialogReview
    override fun getDialogGravity(): Int = Gravity.CENTER
    override fun getDimAmount(): Float = 0.55f

    interface ReviewListener {
        /**
         * @param reason 驳回时为驳回原因，审核通过时为审核备注
         */
        fun onReview(reason: String)
    }
}
