/*
 * Reuses the business-opportunity org list screen but loads departments through
 * loadFunctionalContactOrgList. start only builds the Intent with the "type" flag and, when given,
 * the staff list under "key_item_list". Launching the Intent is left to the caller.
 */
package com.belmemex.wnyg.main.service.workorder.contact

import android.app.Activity
import android.content.Intent
import com.belmemex.wnyg.entity.response.ContactListBean
import com.belmemex.wnyg.main.service.businessopportunity.org.BusinessOpportunityOrgListActivity

class FunctionalContactOrgListActivity : BusinessOpportunityOrgListActivity() {

    override fun fetchDepartments() {
        viewModel.loadFunctionalContactOrgList()
    }

    companion object {
        fun start(activity: Activity, type: Boolean, tempList: ArrayList<ContactListBean.StaffBean>?) = Intent(activity, FunctionalContactOrgListActivity::class.java).apply {
            putExtra("type", type)
            if (tempList != null) putExtra("key_item_list", tempList)
        }
    }
}
