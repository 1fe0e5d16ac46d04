/*
 * Edits a contact name and phone that are prefilled from the constructor, and reports them only
 * when both pass validation. The confirm label trims both inputs and rejects an empty name, an
 * empty phone or a phone that fails the exact mobile check. On success it calls the callback and
 * dismisses. The hint label dismisses without reporting anything.
 */
package com.taltatix.ticket.workorder.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.RegexUtils
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.TicketStrings
import com.taltatix.ticket.databinding.FormBaseBinding
import com.pelmeza.basecore.ext.trimmedText
import app.ui.dialog.BindingDialog
import app.ui.helper.showToastResource

class ReportContactDialog(
    val name: String = "",
    val phone: String = "",
    private val callback: ReportContactCallback? = null
) : BindingDialog<FormBaseBinding>() {

    override fun getLayoutRes(): Int = LayoutIds.dialog_report_contact

    /**
     * Eighty percent of the screen width, truncated to an int: 1080 px gives 864 px.
     */
    override fun getWidth(): Int = (ScreenUtil.screenWidth * 0.8).toInt()

    override fun getDialogGravity(): Int = Gravity.CENTER

    override fun bindView(v: View) {
        mViewBinding.inputFirst.setText(name)
        mViewBinding.inputSecond.setText(phone)
        mViewBinding.labelHint.setOnClickListener { dismissAllowingStateLoss() }
        mViewBinding.labelValue.setOnClickListener {
            // Trimmed values are both checked and reported, so surrounding spaces never reach the
            // callback.
            val contactName = mViewBinding.inputFirst.trimmedText()
            val contactPhone = mViewBinding.inputSecond.trimmedText()
            if (TextUtils.isEmpty(contactName)) {
                showToastResource(TicketStrings.report_name_required)
                return@setOnClickListener
            }
            // An empty phone shows the same message as a malformed one.
            if (TextUtils.isEmpty(contactPhone)) {
                showToastResource(TicketStrings.report_phone_invalid)
                return@setOnClickListener
            }
            // Phone number format check
            if (!RegexUtils.isMobileExact(contactPhone)) {
                showToastResource(TicketStrings.report_phone_invalid)
                return@setOnClickListener
            }
            callback?.onReportSubmitted(contactName, contactPhone)
            // Dismissal happens even when no callback was given.
            dismissAllowingStateLoss()
        }
    }

    interface ReportContactCallback {
        fun onReportSubmitted(name: String, phone: String)
    }
}
