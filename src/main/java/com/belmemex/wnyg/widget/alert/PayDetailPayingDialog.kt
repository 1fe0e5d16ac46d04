/*
 * The Builder collects the message, the button text and the click action. build makes the dialog
 * with one positive button but does not show it.
 */
package com.belmemex.wnyg.widget.alert

import android.app.AlertDialog
import android.content.Context

/** A notice with one button (the house's bills are being paid); built by [Builder]. */
class PayDetailPayingDialog private constructor(context: Context) : AlertDialog(context) {

    class Builder(private val context: Context) {
        private var confirmText: String = ""
        private var content: String = ""
        /**
         * Unset texts stay empty, and an unset action does nothing; the button still closes the
         * dialog.
         */
        private var onConfirm: () -> Unit = {}

        fun setConfirmText(text: String) = apply { confirmText = text }

        fun setContent(text: String) = apply { content = text }

        fun setConfirmClickListener(listener: () -> Unit) = apply { onConfirm = listener }

        fun build(): PayDetailPayingDialog = PayDetailPayingDialog(context).apply {
            setMessage(content)
            setButton(BUTTON_POSITIVE, confirmText) { _, _ -> onConfirm() }
        }
    }
}
