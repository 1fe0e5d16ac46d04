/*
 * A centred two-button dialog whose confirm button runs a caller's callback.
 */
package com.belmemex.wnyg.main.service.feecollection.ui.dialog

import android.view.Gravity
import android.view.View
import app.ui.dialog.BaseDialog
import com.belmemex.wnyg.R

/** Asks to try again; the confirm button's click is handed to [callback]. */
class ClickCallbackDialog(private val callback: (View) -> Unit) : BaseDialog() {

    override fun getLayoutRes(): Int = R.layout.dialog_fee_collection_click_callback

    override fun getDialogGravity(): Int = Gravity.CENTER

    override fun bindView(view: View) {
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            // The dialog is dismissed before the callback runs, so a callback that retries or
            // opens another dialog does not have this one still on top.
            dismiss()
            callback(it)
        }
    }
}
