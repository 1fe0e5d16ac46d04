/*
 * Shows the to-do status choices and highlights the current one. A tap goes straight to
 * OnStatusSelectListener and then dismisses, with no separate confirm step. Codes are null for
 * all, "0" in progress, "1" done and "2" overdue, matching both the click handlers and the
 * highlight in bindView.
 */
package com.belmemex.wnyg.main.service.todotask.filter

import android.content.DialogInterface
import android.view.View
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.CardInfoBinding
import app.ui.dialog.BindingDialog
import app.ui.helper.setSafeClickListener

class StatusFilterDialog(
    private var status: String? = null,
    private val listener: OnStatusSelectListener? = null,
    private val dismissListener: DialogInterface.OnDismissListener? = null
) : BindingDialog<CardInfoBinding>() {

    interface OnStatusSelectListener {
        fun onSelected(status: String?)
    }

    override fun getLayoutRes(): Int = R.layout.dialog_todo_task_status

    override fun bindView(v: View) {
        mViewBinding.ivAvatar.setSafeClickListener { onCloseClick(it) }
        mViewBinding.tvAddress.setSafeClickListener { onAllClick(it) }
        mViewBinding.tvStatus.setSafeClickListener { onIngClick(it) }
        mViewBinding.tvTime.setSafeClickListener { onOverTimeClick(it) }
        mViewBinding.tvPhone.setSafeClickListener { onDoneClick(it) }

        // Reflect current filter
        when (status) {
            // A status other than null, "0", "1" or "2" leaves every option unselected.
            null -> mViewBinding.tvAddress.isSelected = true
            "0" -> mViewBinding.tvStatus.isSelected = true // 进行中
            "1" -> mViewBinding.tvPhone.isSelected = true  // 已完成
            "2" -> mViewBinding.tvTime.isSelected = true   // 已超时
        }
    }

    /**
     * Notifies before dismissing, so the listener runs while the dialog is still showing.
     */
    private fun submit(selectedStatus: String?) {
        listener?.onSelected(selectedStatus)
        dismissAllowingStateLoss()
    }

    /**
     * Closing skips the listener, so the caller's status stays as it was.
     */
    private fun onCloseClick(view: View?) {
        dismissAllowingStateLoss()
    }

    private fun onAllClick(view: View?) {
        submit(null)
    }

    private fun onIngClick(view: View?) {
        submit("0")
    }

    private fun onOverTimeClick(view: View?) {
        submit("2")
    }

    private fun onDoneClick(view: View?) {
        submit("1")
    }

    /**
     * Runs after any dismissal, whether it follows a choice or the close button.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

}
