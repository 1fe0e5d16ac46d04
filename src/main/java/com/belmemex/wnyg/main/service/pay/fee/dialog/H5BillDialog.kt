/*
 * A centered dialog that shows a bill link both as text and as a QR code, and closes on confirm.
 */
package com.belmemex.wnyg.main.service.pay.fee.dialog

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.dialog.BaseDialog
import com.belmemex.wnyg.R
import com.belmemex.wnyg.utils.BillImageLoader
import com.pelmeza.basecore.utils.DensityUtils

/** The H5 bill to call for payment with: its link and its QR code. */
class H5BillDialog(private val h5BillUrl: String) : BaseDialog() {

    override fun getLayoutRes() = R.layout.pay_h5_bill_dialog

    override fun getDialogGravity() = Gravity.CENTER

    override fun bindView(view: View) {
        view.findViewById<TextView>(R.id.tvBillUrl).text = h5BillUrl
        // The code is drawn at 200 dp square, converted to pixels. A null bitmap leaves the image
        // view as the layout defines it.
        BillImageLoader.createQrCodeBitmap(requireContext(), h5BillUrl, DensityUtils.dp2px(200f))
            ?.let { view.findViewById<ImageView>(R.id.ivBillQrCode).setImageBitmap(it) }
        view.findViewById<View>(R.id.tvConfirm).setOnClickListener { dismiss() }
    }
}
