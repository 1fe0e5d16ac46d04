package com.belmemex.wnyg.main.service.businessopportunity.dialog

import android.view.View
import android.widget.EditText
import app.ui.dialog.BaseDialog
import com.belmemex.wnyg.R

/** A form of one or two texts (the second hidden when it has no hint) and a confirm that hands them on. */
abstract class InputDialog(private val firstHint: String, private val secondHint: String?) : BaseDialog() {
    override fun getLayoutRes() = R.layout.dialog_business_opportunity_input

    abstract fun onConfirm(first: String, second: String)

    override fun bindView(view: View) {
        val first = view.findViewById<EditText>(R.id.et_bo_first).apply { hint = firstHint }
        val second = view.findViewById<EditText>(R.id.et_bo_second).apply { hint = secondHint; visibility = if (secondHint == null) View.GONE else View.VISIBLE }
        view.findViewById<View>(R.id.tv_bo_confirm).setOnClickListener {
            dismiss()
            onConfirm(first.text.toString().trim(), second.text.toString().trim())
        }
    }
}

/** The new follow-up deadline (yyyy-MM-dd) of an opportunity and why. */
class DelayDialog(private val listener: OnDelayListener) : InputDialog("延期至 (yyyy-MM-dd)", "延期原因") {
    override fun onConfirm(first: String, second: String) = listener.onDelay(first, second)

    interface OnDelayListener {
        fun onDelay(delayAt: String, remark: String)
    }
}

/** A remark added to an opportunity. */
class RemarkDialog(private val listener: OnRemarkListener) : InputDialog("备注", null) {
    override fun onConfirm(first: String, second: String) = listener.onRemark(first)

    interface OnRemarkListener {
        fun onRemark(remark: String)
    }
}
