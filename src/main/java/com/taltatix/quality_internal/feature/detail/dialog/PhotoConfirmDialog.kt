/*
 * Shows a centered dialog at 85% of screen width with a single confirm button. Tapping that button
 * runs the caller's action first and then closes the dialog.
 */
package com.taltatix.quality_internal.feature.detail.dialog

import android.view.Gravity
import android.view.View
import app.ui.helper.setSafeClickListener
import app.ui.dialog.BindingDialog
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.quality_internal.QualityInternalLayoutRes
import com.taltatix.quality_internal.binding.TitleBaseBinding

/**
 * 拍照确认弹窗：
 * - 表单模式：确认按钮文字为"表单拍照"
 * - 非表单模式：确认按钮文字为"确定"
 * 点击确认按钮后执行回调并关闭弹窗
 */
class PhotoConfirmDialog(
    private val isFormMode: Boolean = false,
    private val onConfirmClickAction: () -> Unit = {},
) : BindingDialog<TitleBaseBinding>() {

    override fun getLayoutRes(): Int = QualityInternalLayoutRes.dialogPhotoConfirm

    // With a 1080-pixel screen width, 1080 * 0.85 = 918.0, which toInt truncates to 918 pixels.
    override fun getWidth(): Int = (ScreenUtil.screenWidth * 0.85).toInt()

    override fun getDialogGravity(): Int = Gravity.CENTER

    override fun bindView(view: View) {
        with(mViewBinding) {
            if (isFormMode()) {
                mTvConfirm.text = "表单拍照"
            } else {
                mTvConfirm.text = "确定"
            }

            mTvConfirm.setSafeClickListener {
                onConfirmClicked(it)
            }
        }
    }

    fun isFormMode(): Boolean {
        return isFormMode
    }

    private fun onConfirmClicked(view: View) {
        // The callback runs while the dialog is still showing. dismissAllowingStateLoss then
        // closes it without the exception a plain dismiss throws once the host's state has been
        // saved.
        onConfirmClickAction.invoke()
        dismissAllowingStateLoss()
    }
}
