/*
 * A bottom dialog that puts five amount strings into their own text views, each exactly as passed.
 */
package com.belmemex.wnyg.main.service.pay.fee.dialog

import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.ui.dialog.BaseDialog
import com.belmemex.wnyg.R

/** The sums of the chosen bills: billed, reduced, discount, paid and to pay. */
class PayDetailSummaryDialog(
    private val billAmount: String,
    private val reduceAmount: String,
    private val discountAmount: String,
    private val paidAmount: String,
    private val payAmount: String
) : BaseDialog() {

    override fun getLayoutRes() = R.layout.pay_detail_summary_dialog

    override fun getDialogGravity() = Gravity.BOTTOM

    /**
     * Nothing is formatted here, so "12.5" shows as 12.5; callers pass two-decimal text such as
     * the fee pages' sums.
     */
    override fun bindView(view: View) {
        view.findViewById<TextView>(R.id.tvBillAmount).text = billAmount
        view.findViewById<TextView>(R.id.tvReduceAmount).text = reduceAmount
        view.findViewById<TextView>(R.id.tvDiscountAmount).text = discountAmount
        view.findViewById<TextView>(R.id.tvPaidAmount).text = paidAmount
        view.findViewById<TextView>(R.id.tvPayAmount).text = payAmount
    }
}
