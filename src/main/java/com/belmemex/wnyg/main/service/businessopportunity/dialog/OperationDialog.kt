package com.belmemex.wnyg.main.service.businessopportunity.dialog

import android.view.View
import app.ui.dialog.BaseDialog
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.BusinessOpportunityListBean

/** The detail's operations: a public opportunity can be claimed; one's own can be delayed, deleted, handed over or remarked. */
class OperationDialog(
    private val id: String,
    private val detail: BusinessOpportunityListBean,
    private val onOperation: (View) -> Unit
) : BaseDialog() {
    override fun getLayoutRes() = R.layout.dialog_business_opportunity_operation

    override fun bindView(view: View) {
        for (operation in listOf(R.id.tv_delay, R.id.tv_delete, R.id.tv_claim, R.id.tv_changeHandler, R.id.tv_addRemark)) {
            view.findViewById<View>(operation).apply {
                visibility = if ((operation == R.id.tv_claim) == detail.isPublic()) View.VISIBLE else View.GONE
                setOnClickListener { dismiss(); onOperation(it) }
            }
        }
    }
}
