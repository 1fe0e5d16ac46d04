/*
 * Lists special applications in one audit state, read from the "state" argument. When received is
 * false it shows those the user made, and when true it shows those the user audits. The list loads
 * when the view is created and again on each "channel_fee_collection_update_special_apply_success"
 * event. A tap opens the matching detail screen by applyId. Without a state argument, state "0" is
 * requested.
 */
package com.belmemex.wnyg.main.service.feecollection.task.apply.record.start

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.FeeCollectionSpecialApplyDetailBean
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionApi
import com.belmemex.wnyg.main.service.feecollection.task.apply.record.receive.detail.FeeCollectionSpecialApplyReceiveRecordDetailActivity
import com.belmemex.wnyg.main.service.feecollection.task.apply.record.start.detail.FeeCollectionSpecialApplyStartRecordDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch

/** The special applications I made (or, [received], those I audit) in one audit state; a row opens its detail. */
open class ApplyRecordFragment(private val received: Boolean = false) : Fragment(R.layout.fragment_choose_doc) {

    private val adapter = object : BaseQuickAdapter<FeeCollectionSpecialApplyDetailBean, BaseViewHolder>(android.R.layout.simple_list_item_2) {
        override fun convert(holder: BaseViewHolder, item: FeeCollectionSpecialApplyDetailBean) {
            // Shows the type label and house name on the first line; a missing house name is left
            // blank.
            holder.setText(android.R.id.text1, "${item.typeStr()}  ${item.houseName ?: ""}")
            holder.setText(android.R.id.text2, "${item.applyAt ?: ""}  ${item.applyName ?: ""}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as RecyclerView).layoutManager = LinearLayoutManager(context)
        view.adapter = adapter
        // A null applyId opens the detail with an empty id.
        adapter.setOnItemClickListener { _, _, position ->
            val id = adapter.getItem(position).applyId ?: ""
            // The two branches hand the id over differently: an Intent extra "key_id" for audited
            // applications, and the start helper for the user's own.
            if (received) startActivity(Intent(requireActivity(), FeeCollectionSpecialApplyReceiveRecordDetailActivity::class.java).putExtra("key_id", id))
            else FeeCollectionSpecialApplyStartRecordDetailActivity.start(requireActivity(), id)
        }
        LiveEventBus.get("channel_fee_collection_update_special_apply_success", String::class.java).observe(viewLifecycleOwner) { load() }
        load()
    }

    private fun load() {
        viewLifecycleOwner.lifecycleScope.launch {
            val state = arguments?.getString("state") ?: "0"
            // runCatching turns any thrown error into null, so a failed call hands the adapter
            // null instead of crashing. The first argument is the opposite of received.
            adapter.setList(runCatching { FeeCollectionApi.api.getSpecialApplies(!received, state) }.getOrNull()?.data)
        }
    }

    companion object {
        fun newInstance(state: String) = ApplyRecordFragment().withState(state)
    }

    /**
     * Replaces any existing arguments and returns this same fragment, so calls can chain.
     */
    fun withState(state: String) = apply { arguments = Bundle().apply { putString("state", state) } }
}
