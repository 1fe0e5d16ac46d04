package com.belmemex.wnyg.main.service.feecollection.reports.sort.dialog

import android.view.View
import app.ui.dialog.BaseDialog
import com.belmemex.wnyg.R

/** How the ranking is made; closed by its button. */
class SortDescriptionDialog : BaseDialog() {
    override fun getLayoutRes(): Int = R.layout.dialog_fee_collection_sort_description

    override fun bindView(view: View) {
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }
}
