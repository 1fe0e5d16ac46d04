/*
 * Shows a centered confirm dialog with two texts, the first acting as cancel and the second as
 * confirm. Each click runs its optional listener first and then dismisses, so the dialog still
 * closes when that listener is null. The width is the screen width minus 75dp, and the backdrop
 * dims at 0.55.
 */
package com.taltatix.baseui.widget.dialog

import android.view.Gravity
import android.view.View
import app.ui.dialog.BindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.taltatix.baseui.utils.ScreenUtil
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.binding.FourTextBinding

/**
 * Description : 确认取消的弹框
 */
open class ConfirmDialog constructor(
    private val cancelListener: View.OnClickListener? = null,
    private val confirmListener: View.OnClickListener? = null
) :
    BindingDialog<FourTextBinding>() {
    override fun bindView(v: View) {
        mViewBinding.firstText.setOnClickListener(this::onCancelClick)
        mViewBinding.secondText.setOnClickListener(this::onConfirmClick)
    }

    private fun onCancelClick(view: View) {
        cancelListener?.onClick(view)
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view: View) {
        confirmListener?.onClick(view)
        dismissAllowingStateLoss()
    }

    /**
     * On a 1080px-wide screen at density 3, 75dp is 225px, which leaves 855px.
     */
    override fun getWidth(): Int = ScreenUtil.screenWidth - SizeUtils.dp2px(75f)
    override fun getLayoutRes(): Int = LayoutIds.dialogConfirm
    override fun getDialogGravity(): Int = Gravity.CENTER
    override fun getDimAmount(): Float = 0.55f

}
