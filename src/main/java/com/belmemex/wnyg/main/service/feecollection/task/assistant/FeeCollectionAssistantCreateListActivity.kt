/*
 * Hosts the assistant list screen: it binds the layout, sets the title bar, and places a new
 * AssistantListFragment into R.id.container, with the Koin-supplied
 * FeeCollectionAssistantViewModel exposed to the base class through viewModel.
 */
package com.belmemex.wnyg.main.service.feecollection.task.assistant

import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.ActivityFeeCollectionAssistantReceiveListBinding
import com.belmemex.wnyg.main.service.feecollection.task.assistant.list.AssistantListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeeCollectionAssistantCreateListActivity : BindingActivity<ActivityFeeCollectionAssistantReceiveListBinding>() {
    private val assistantViewModel by viewModel<FeeCollectionAssistantViewModel>()

    override val viewModel: FeeCollectionAssistantViewModel get() {
        return assistantViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fee_collection_assistant_receive_list
    }

    override fun initView() {
        mDataBind.titleBar.setTitle("任务升级记录")
        // replace rather than add, so the container ends up with only this list fragment, and a
        // fresh instance is created on each initView call.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, AssistantListFragment())
            .commit()
    }
}
