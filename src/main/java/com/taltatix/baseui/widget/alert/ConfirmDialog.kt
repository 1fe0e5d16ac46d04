package com.taltatix.baseui.widget.alert

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.pelmeza.baseui.DialogRes
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds

/**
 * A plain confirm dialog: a content text over a cancel and a confirm button, made by
 * [ConfirmDialogBuilder]. A button with no listener closes the dialog.
 */
class ConfirmDialog private constructor(context: Context, builder: ConfirmDialogBuilder) :
    Dialog(context, DialogRes.theme) {

    init {
        val view = LayoutInflater.from(context).inflate(LayoutIds.confirmDialog, null)
        view.findViewById<TextView>(ResourceIds.thirdLabelText).text = builder.content
        view.findViewById<TextView>(ResourceIds.firstLabelText).run {
            text = builder.cancelText
            setOnClickListener { builder.cancelListener?.invoke() ?: dismiss() }
        }
        view.findViewById<TextView>(ResourceIds.secondLabelText).run {
            text = builder.confirmText
            setOnClickListener { builder.confirmListener?.invoke() ?: dismiss() }
        }
        setContentView(view)
    }

    class ConfirmDialogBuilder(private val context: Context) {
        internal var content: String? = null
        internal var cancelText: String? = null
        internal var confirmText: String? = null
        internal var cancelListener: (() -> Unit)? = null
        internal var confirmListener: (() -> Unit)? = null

        fun setContent(content: String?) = apply { this.content = content }

        fun setCancelText(text: String?) = apply { cancelText = text }

        fun setConfirmText(text: String?) = apply { confirmText = text }

        fun setCancelListener(listener: () -> Unit) = apply { cancelListener = listener }

        fun setConfirmListener(listener: () -> Unit) = apply { confirmListener = listener }

        fun build() = ConfirmDialog(context, this)
    }
}
