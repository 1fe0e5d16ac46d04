/*
 * A centered dialog that shows the message text. Cancel only closes it; confirm closes it and then
 * runs onSend.
 */
package com.belmemex.wnyg.main.service.pay.dialog

import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.ui.dialog.BaseDialog
import com.belmemex.wnyg.R

/** The payment-call message to send: its text, and send (runs onSend) or cancel. */
class SmsTemplateDialog(private val content: String, private val onSend: () -> Unit) : BaseDialog() {

    /**
     * Reuses the house-member guide layout, so that layout must contain tvMessage, tvConfirm and
     * tvCancel.
     */
    override fun getLayoutRes() = R.layout.dialog_house_member_guide

    override fun getDialogGravity() = Gravity.CENTER

    override fun bindView(view: View) {
        view.findViewById<TextView>(R.id.tvMessage).text = content
        // The reused layout's confirm button gets a send caption here.
        view.findViewById<TextView>(R.id.tvConfirm).text = "发送"
        view.findViewById<View>(R.id.tvCancel).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.tvConfirm).setOnClickListener {
            dismiss()
            onSend()
        }
    }
}
