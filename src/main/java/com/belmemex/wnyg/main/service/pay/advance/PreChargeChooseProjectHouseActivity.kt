/*
 * Runs the advance-payment flow over all project houses on top of the general contacts chooser.
 * When the project-and-community event arrives on the LiveEventBus channel, onProjectSelected
 * receives the project id held in serviceViewModel's request body. It loads that project's houses
 * through a separate Koin view model. Choosing a house opens the linked-house list with type 2
 * instead of running the parent's finish handling.
 */
package com.belmemex.wnyg.main.service.pay.advance

import android.app.Activity
import android.content.Intent
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.entity.local.PropertyProvisionalChooseHouseResultBean
import com.pelmeza.basecore.config.IntentConstantKey as AppEvents
import com.belmemex.wnyg.main.communication.contacts.choose.ChooseAllContractsActivity
import com.belmemex.wnyg.main.service.pay.PropertyFeeViewModel
import com.belmemex.wnyg.main.service.pay.linkedhouse.PropertyFeeLinkedHouseListActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @desc  预缴所有房屋
 */
@RouterAnno(path = "PreChargeChooseProjectHouseActivity")
class PreChargeChooseProjectHouseActivity :  ChooseAllContractsActivity(){
    companion object {
        fun start(act: Activity, isRecharge: Boolean) {
            val intent = Intent(act, PreChargeChooseProjectHouseActivity::class.java)
            intent.putExtra("key_state", isRecharge)
            act.startActivity(intent)
        }
    }

    /**
     * A separate instance from serviceViewModel, used here only for loadHouses.
     */
    private val projectViewModel: PropertyFeeViewModel by viewModel()

    override fun initView() {
        super.initView()
        // 访问
        AnalyticsTracker.trackEvent("pay_v2_advance_visit")
    }

    override fun subscribe() {
        super.subscribe()
        LiveEventBus.get(AppEvents.CHANNEL_GET_PROJECT_AND_COMMUNITY_SUCCESS, Any::class.java)
            .observe(this){
                onProjectChannelSuccess(it)
            }
    }

    private fun onProjectChannelSuccess(it: Any?) {
        // The event payload is ignored; the project id is read from serviceViewModel at the moment
        // the event arrives, and it may be null.
        onProjectSelected(serviceViewModel.getProjectScopeTreeRequestBody.value?.projectId)
    }

    override fun finishWithHouse(houseInfo: PropertyProvisionalChooseHouseResultBean) {
        // super is not called, so this navigation replaces the parent's handling of the chosen
        // house; a null houseId is sent as an empty string.
        PropertyFeeLinkedHouseListActivity.start(this, houseInfo.houseId ?: "", "2")
    }

    override fun onProjectSelected(projectId: String?) {
        // A null id, for example when no scope request value is set yet, loads nothing.
        if (projectId != null) {
            projectViewModel.loadHouses(projectId)
        }
    }
}
