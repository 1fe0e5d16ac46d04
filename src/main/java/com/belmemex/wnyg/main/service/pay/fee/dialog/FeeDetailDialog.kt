/*
 * A bottom dialog that shows five preformatted amounts in one text and closes on confirm.
 */
package com.belmemex.wnyg.main.service.pay.fee.dialog

import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.ui.dialog.BaseDialog
import com.belmemex.wnyg.R

/** The chosen bills' amounts: bill, reduced, paid, receivable and the total to collect. */
class FeeDetailDialog(
    private val billAmount: String,
    private val reduceAmount: String,
    private val paidAmount: String,
    private val receivableAmount: String,
    private val totalAmount: String
) : BaseDialog() {

    override fun getLayoutRes() = R.layout.pay_fee_detail_dialog

    override fun getDialogGravity() = Gravity.BOTTOM

    override fun bindView(view: View) {
        // Puts one line per amount, in constructor order, each after its label and ¥. The strings
        // are shown as given, so callers must format the digits.
        view.findViewById<TextView>(R.id.tvFeeDetail).text =
            "账单金额 ¥$billAmount\n减免 ¥$reduceAmount\n已缴 ¥$paidAmount\n应收 ¥$receivableAmount\n合计 ¥$totalAmount"
        view.findViewById<View>(R.id.tvConfirm).setOnClickListener { dismiss() }
    }
}
