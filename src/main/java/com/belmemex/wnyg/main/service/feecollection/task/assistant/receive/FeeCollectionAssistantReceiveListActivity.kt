/*
 * Hosts the list of fee-collection assistance requests this user has received. It sets the top bar
 * title and places an AssistantReceiveFragment in the fl_assistant_receive container, so loading
 * and showing the list is left to that fragment. The view model is obtained through Koin and
 * exposed through the overridden viewModel property.
 */
package com.belmemex.wnyg.main.service.feecollection.task.assistant.receive

import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.ActivityFeeCollectionAssistantReceiveListBinding
import com.belmemex.wnyg.main.service.feecollection.task.assistant.FeeCollectionAssistantViewModel
import com.belmemex.wnyg.main.service.feecollection.task.assistant.receive.fragment.AssistantReceiveFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *
 * 催收协助
 *
 * 接收的协助列表界面
 *
 */
class FeeCollectionAssistantReceiveListActivity :
    BindingActivity<ActivityFeeCollectionAssistantReceiveListBinding>() {

    private val mViewModel: FeeCollectionAssistantViewModel by viewModel()

    override val viewModel: FeeCollectionAssistantViewModel get() = mViewModel

    override fun getLayoutId(): Int {
        return R.layout.activity_fee_collection_assistant_receive_list
    }

    override fun initView() {
        mDataBind.topBar.setTitle("催收协助")
        // Replace removes any fragment already in the container, so each initView call leaves
        // exactly one new AssistantReceiveFragment there.
        val trans = supportFragmentManager.beginTransaction()
        trans.replace(R.id.fl_assistant_receive, AssistantReceiveFragment())
        trans.commit()
    }

}
