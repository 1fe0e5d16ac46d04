/*
 * Reuses the contacts house chooser for the advance-payment flow. start passes a boolean under
 * key_state, and a visit event is tracked when the view is set up. Once a house is returned, the
 * parent's handling runs first, then the linked-house list opens for that house id, or an empty id
 * when there is none, with type argument 2.
 */
package com.belmemex.wnyg.main.service.pay.advance

import android.app.Activity
import android.content.Intent
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.entity.local.PropertyProvisionalChooseHouseResultBean
import com.belmemex.wnyg.main.communication.contacts.choose.ChooseMyContractsActivity
import com.belmemex.wnyg.main.service.pay.linkedhouse.PropertyFeeLinkedHouseListActivity

/**
 * @desc   预缴选择房屋
 */
@RouterAnno(path = "PreChargeChooseHouseActivity")
class PreChargeChooseHouseActivity : ChooseMyContractsActivity() {
    companion object {
        fun start(act: Activity, isRecharge: Boolean) {
            val intent = Intent(act, PreChargeChooseHouseActivity::class.java)
            intent.putExtra("key_state", isRecharge)
            act.startActivity(intent)
        }
    }

    override fun initView() {
        super.initView()
        AnalyticsTracker.trackEvent("pay_v2_advance_visit")
    }

    override fun returnHouseResult(houseInfo: PropertyProvisionalChooseHouseResultBean) {
        super.returnHouseResult(houseInfo)
        PropertyFeeLinkedHouseListActivity.start(this, houseInfo.houseId ?: "", "2")
    }

    /**
     * Overrides without calling super, so this activity alone is registered as the contacts
     * fragment's select listener.
     */
    override fun bindContactsListener() {
        contactsFragment.setOnContactsSelectListener(this)
    }


}
