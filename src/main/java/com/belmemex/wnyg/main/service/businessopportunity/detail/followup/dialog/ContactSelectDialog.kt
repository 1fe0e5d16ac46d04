/*
 * Builds a new contact from the name and phone entered and validates it with submitCheck. The bean
 * goes to the listener only when the check passes; otherwise the check's message is shown and the
 * dialog stays open.
 */
package com.belmemex.wnyg.main.service.businessopportunity.detail.followup.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.ui.dialog.BaseDialog
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.BusinessOpportunityContactUserBean
import com.belmemex.wnyg.ext.ToastUtils
import com.pelmeza.basecore.ext.textString

/** The form of a new contact of an opportunity (name and phone); the caller saves it and closes the dialog. */
class ContactSelectDialog(private val listener: ContactSelectListener) : BaseDialog() {

    /**
     * The listener is given the validated contact and decides how to save it.
     */
    interface ContactSelectListener {
        fun onContactSelected(userBean: BusinessOpportunityContactUserBean)
    }

    override fun getLayoutRes() = R.layout.dialog_business_opportunity_add_contact

    /**
     * The height follows the content instead of filling the screen.
     */
    override fun getHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun bindView(view: View) {
        view.findViewById<View>(R.id.tvContactConfirm).setOnClickListener {
            // The values typed below overwrite this fresh bean's name and phone.
            val bean = BusinessOpportunityContactUserBean.newContactUserBean(true)
            bean.contactName = view.findViewById<EditText>(R.id.etContactName).textString()
            bean.contactPhone = view.findViewById<EditText>(R.id.etContactPhone).textString()
            // submitCheck answers a pair: first is whether the contact may be kept, second is the
            // message to show otherwise.
            val check = bean.submitCheck()
            // The dialog is not dismissed here on success, so the listener has to close it.
            if (check.first) listener.onContactSelected(bean) else ToastUtils.showToast(check.second)
        }
    }
}
