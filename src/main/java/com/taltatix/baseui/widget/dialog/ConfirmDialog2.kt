/*
 * Shows a centered confirmation dialog with a message and two buttons, whose texts, confirm color
 * and callbacks come from the constructor. bindView fills the binding views and wires each button
 * to run its optional listener and then dismiss the dialog.
 */
package com.taltatix.baseui.widget.dialog

import android.graphics.Color
import android.view.Gravity
import android.view.View
import app.ui.dialog.BindingDialog
import app.ui.helper.setSafeClickListener
import com.taltatix.baseui.utils.ScreenUtil
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.binding.AbstractLabelsBinding

class ConfirmDialog2(
    private val content: String,
    private val cancelText: String = "取消",
    private val confirmText: String = "确定",
    private val confirmTextColor: Int = Color.BLACK,
    private val cancelListener: View.OnClickListener? = null,
    private val confirmListener: View.OnClickListener? = null
) : BindingDialog<AbstractLabelsBinding>() {

    override fun getLayoutRes(): Int = LayoutIds.confirmDialog

    /**
     * 80 percent of the screen width, e.g. 1080 px gives 864.
     */
    override fun getWidth(): Int = (ScreenUtil.screenWidth * 0.8).toInt()

    override fun getDialogGravity(): Int = Gravity.CENTER

    override fun bindView(v: View) {
        mViewBinding.run {
            tertiaryText.text = content
            tvCancel.text = cancelText
            tvConfirm.text = confirmText
            tvConfirm.setTextColor(confirmTextColor)
            // The caller's listener gets the tapped view before the dialog is dismissed; a null
            // listener only dismisses.
            tvCancel.setSafeClickListener {
                cancelListener?.onClick(it)
                this@ConfirmDialog2.dismissAllowingStateLoss()
            }
            tvConfirm.setSafeClickListener {
                confirmListener?.onClick(it)
                this@ConfirmDialog2.dismissAllowingStateLoss()
            }
        }
    }
}
