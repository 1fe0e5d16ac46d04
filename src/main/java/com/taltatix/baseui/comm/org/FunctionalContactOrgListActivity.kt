/*
 * Opens the same organisation list screen as its parent, but loads the contact tree through
 * getContactsCommunicationFunction. It also builds the Intent that starts the screen.
 */
package com.taltatix.baseui.comm.org

import android.app.Activity
import android.content.Intent
import com.pelmeza.basecore.entity.response.ContactListBean

class FunctionalContactOrgListActivity: BusinessOpportunityOrgListActivity() {

    companion object {
        fun getRequestIntent(activity: Activity, singleChoose: Boolean, selectList: ArrayList<ContactListBean.StaffBean>? = null): Intent {
            var intent = Intent(activity, FunctionalContactOrgListActivity::class.java)
            // singleChoose travels under the "type" extra; a null selectList leaves the
            // "key_item_list" extra absent.
            intent.putExtra("type", singleChoose)
            if(null != selectList) intent.putExtra("key_item_list", selectList)
            return intent
        }
    }

    override fun getContactList() {
        mViewModel.getContactsCommunicationFunction()
    }
}
