/*
 * A dialog with a title and one text field. On confirm it passes the typed text to the callback,
 * and on cancel it closes. Confirm does not close the dialog, so closing after a result is up to
 * the callback or the cancel button.
 */
package com.taltatix.ticket.feature.approval.dialog

import android.text.TextUtils
import android.view.View
import app.ui.dialog.BindingDialog
import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.databinding.InputFormBinding
import com.pelmeza.basecore.ext.textOf

/**
 * 输入文本
 */
class InputDescDialog(
    val title:String,
    private val inputHint:String,
    private val listener: InputCallback?
) : BindingDialog<InputFormBinding>() {
    /**
     * The no-argument constructor keeps the layout's own title and hint, and its null listener
     * means confirm does nothing.
     */
    constructor() : this("", "", null)

    override fun getLayoutRes(): Int {
        return LayoutIds.inputDescDialog
    }

    /**
     * The title and hint are replaced only when the constructor values are non-empty.
     */
    override fun bindView(v: View) {
        if (!TextUtils.isEmpty(title)){
            mViewBinding.titleText.text=title
        }
        if (!TextUtils.isEmpty(inputHint)){
            mViewBinding.mEtDesc.hint=inputHint
        }
        mViewBinding.hintText.setOnClickListener { onCancelClick(it) }
        mViewBinding.confirmText.setOnClickListener { onConfirmClick(it) }
    }

    fun onCancelClick(v: View) {
        dismissAllowingStateLoss()
    }

    fun onConfirmClick(v: View) {
        listener?.onResult(mViewBinding.mEtDesc.textOf())
    }


    interface InputCallback {
        fun onResult(data: String?)
    }
}
