/*
 * Shows a centred, dimmed dialog that displays the SMS template description passed to the
 * constructor and closes itself when its icon view is tapped.
 */
package com.taltatix.ticket.feature.reserve.timeslot

import android.view.Gravity
import android.view.View
import app.ui.dialog.BindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.databinding.BasePicOrVideoBinding

/**
 * 短信模板说明弹框，展示传入的短信模板说明文本。
 */
class SmsTemplateDialog(
    private val smsTemplateDesc: String = "",
    private val callback: SmsTemplateCallback? = null,
) : BindingDialog<BasePicOrVideoBinding>() {

    interface SmsTemplateCallback

    /**
     * The width is the screen width minus 30dp, so on a 1080px-wide screen at 3x density the
     * dialog is 990px wide.
     */
    override fun getWidth(): Int = ScreenUtil.screenWidth - SizeUtils.dp2px(30.0F)

    override fun getLayoutRes(): Int = LayoutIds.dialog_sms_template

    override fun getDialogGravity(): Int {
        return Gravity.CENTER
    }

    override fun bindView(v: View) {
        mViewBinding.iconView.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mViewBinding.labelText.setText(smsTemplateDesc)
    }

    override fun getDimAmount(): Float {
        return 0.55F
    }
}
