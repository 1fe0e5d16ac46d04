package com.belmemex.wnyg.main.service.feecollection.widget.dialog

import android.view.Gravity
import android.view.View
import app.ui.dialog.BaseDialog
import com.belmemex.wnyg.R

/**
 * Tells that the house has no members yet; "add" runs goAdd (opens the member manager).
 */
class HouseMemberGuideDialog(private val goAdd: () -> Unit = {}) : BaseDialog() {

    override fun getLayoutRes() = R.layout.dialog_house_member_guide

    override fun getDialogGravity() = Gravity.CENTER

    override fun bindView(view: View) {
        view.findViewById<View>(R.id.tvCancel).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.tvConfirm).setOnClickListener {
            dismiss()
            goAdd()
        }
    }
}
