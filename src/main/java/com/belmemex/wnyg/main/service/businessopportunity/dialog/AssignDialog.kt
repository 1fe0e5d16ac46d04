/*
 * Loads the company's contact list, derives a staff list from it with getDepStaffList, and shows
 * one tappable name per staff member. Tapping a name closes the dialog and passes that person's
 * name and id to the listener.
 */
package com.belmemex.wnyg.main.service.businessopportunity.dialog

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ui.dialog.BaseDialog
import app.ui.helper.showToastMessage
import com.belmemex.wnyg.R
import com.belmemex.wnyg.api.ApiHolder
import com.pelmeza.basecore.entity.response.ContactListBean
import kotlinx.coroutines.launch

/** The company's staff, one of whom takes the opportunity over as its handler. */
class AssignDialog(private val listener: OnAssignListener) : BaseDialog() {
    /**
     * Borrows the detail tab's layout only for its rows container.
     */
    override fun getLayoutRes() = R.layout.fragment_business_opportunity_tab

    override fun bindView(view: View) {
        val rows = view.findViewById<LinearLayout>(R.id.bo_tab_rows)
        lifecycleScope.launch {
            // The request body is a bare Any(), so no filter is sent.
            val response = ApiHolder.api.listSingleContacts(Any())
            // A failed result shows the server's message and leaves the dialog with no rows.
            if (!response.result) return@launch showToastMessage(response.message)
            ContactListBean.getDepStaffList(response.data.toMutableList()).forEach { staff ->
                rows.addView(TextView(requireContext()).apply {
                    // Names come from the derived staff list, in its order.
                    text = staff.staffName
                    setPadding(0, 20, 0, 20)
                    // The dialog closes before the listener is called. A missing name or id is
                    // passed as an empty string, and the image URL is always null.
                    setOnClickListener { dismiss(); listener.onAssign(staff.staffName.orEmpty(), staff.staffId.orEmpty(), null) }
                })
            }
        }
    }

    interface OnAssignListener {
        /**
         * imgUrl is part of the listener's contract, but this dialog always passes null.
         */
        fun onAssign(userName: String, userId: String, imgUrl: String?)
    }
}
