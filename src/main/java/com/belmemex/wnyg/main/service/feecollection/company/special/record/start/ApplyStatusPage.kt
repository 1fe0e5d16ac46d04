/*
 * Lists the special applications of one audit state and opens the matching detail screen for a
 * tapped row. The received flag decides which applications the API returns and which detail screen
 * opens; ReceiveApplyFragment passes true. The state travels in the arguments through withState.
 * Each new view fetches the list directly from the API.
 */
package com.belmemex.wnyg.main.service.feecollection.company.special.record.start

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.FeeCollectionCompanySpecialApplyResponse
import com.belmemex.wnyg.main.service.feecollection.company.FeeCollectionCompanyApi
import com.belmemex.wnyg.main.service.feecollection.company.special.record.receive.detail.FeeCollectionCompanyReceiveSpecialApplyDetailActivity
import com.belmemex.wnyg.main.service.feecollection.company.special.record.start.detail.FeeCollectionCompanyStartSpecialApplyDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.launch

/** The company special applications I made (or, [received], those I audit) in one audit state; a row opens its detail. */
open class ApplyStatusPage(private val received: Boolean = false) : Fragment(R.layout.fragment_choose_doc) {

    private val adapter = object : BaseQuickAdapter<FeeCollectionCompanySpecialApplyResponse, BaseViewHolder>(android.R.layout.simple_list_item_2) {
        override fun convert(holder: BaseViewHolder, item: FeeCollectionCompanySpecialApplyResponse) {
            holder.setText(android.R.id.text1, "${item.taskName ?: ""}  ${item.reasonIdsText ?: ""}")
            holder.setText(android.R.id.text2, "${item.applyAt ?: ""}  ${item.applyName ?: ""}")
        }
    }

    /**
     * The layout's root must be a RecyclerView for this cast to hold.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as RecyclerView).layoutManager = LinearLayoutManager(context)
        view.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val id = adapter.getItem(position).abnormalityId ?: ""
            // Received rows open the receive detail with the id under key_id, and other rows use
            // the start detail's start helper. A null abnormalityId is passed as an empty string.
            if (received) startActivity(Intent(requireActivity(), FeeCollectionCompanyReceiveSpecialApplyDetailActivity::class.java).putExtra("key_id", id))
            else FeeCollectionCompanyStartSpecialApplyDetailActivity.start(requireActivity(), id)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val state = arguments?.getString("state") ?: "0"
            adapter.setList(runCatching { FeeCollectionCompanyApi.api.getSpecialApplies(!received, state) }.getOrNull()?.data)
        }
    }

    /**
     * Replaces any arguments already set with a Bundle that holds only the state.
     */
    fun withState(state: String) = apply { arguments = Bundle().apply { putString("state", state) } }

    companion object {
        fun newInstance(state: String) = ApplyStatusPage().withState(state)
    }
}
