/*
 * Lists help requests: those the user sent or, when received is true, those sent to the user. The
 * list loads when the view is created and again on each "channel_fee_collection_refresh_assistant"
 * event. A tap opens the create or receive detail screen by assistId.
 */
package com.belmemex.wnyg.main.service.feecollection.task.assistant.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.FeeCollectionAssistListBean
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionApi
import com.belmemex.wnyg.main.service.feecollection.task.assistant.detail.FeeCollectionAssistantCreateDetailActivity
import com.belmemex.wnyg.main.service.feecollection.task.assistant.receive.detail.FeeCollectionAssistantReceiveDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch

/** The help requests I sent (or, [received], those sent to me); a row opens its detail. */
open class AssistantListFragment(private val received: Boolean = false) : Fragment(R.layout.fragment_choose_doc) {

    private val adapter = object : BaseQuickAdapter<FeeCollectionAssistListBean, BaseViewHolder>(android.R.layout.simple_list_item_2) {
        override fun convert(holder: BaseViewHolder, item: FeeCollectionAssistListBean) {
            holder.setText(android.R.id.text1, item.houseName ?: "")
            // The second line names the other party: the creator for received requests, and the
            // replier for sent ones.
            holder.setText(android.R.id.text2, "${item.applyAt ?: ""}  ${if (received) item.createdName ?: "" else item.replyName ?: ""}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as RecyclerView).layoutManager = LinearLayoutManager(context)
        view.adapter = adapter
        // A null assistId opens the detail with an empty id.
        adapter.setOnItemClickListener { _, _, position ->
            val id = adapter.getItem(position).assistId ?: ""
            if (received) FeeCollectionAssistantReceiveDetailActivity.start(requireActivity(), id)
            else FeeCollectionAssistantCreateDetailActivity.start(requireActivity(), id)
        }
        // The observer is bound to the view lifecycle, so events stop reloading the list once the
        // view is destroyed.
        LiveEventBus.get("channel_fee_collection_refresh_assistant", String::class.java).observe(viewLifecycleOwner) { load() }
        load()
    }

    private fun load() {
        viewLifecycleOwner.lifecycleScope.launch {
            // runCatching turns any thrown error into null, so a failed request hands the adapter
            // null. received is passed as is, while ApplyRecordFragment negates its flag.
            adapter.setList(runCatching { FeeCollectionApi.api.getAssists(received) }.getOrNull()?.data)
        }
    }
}
