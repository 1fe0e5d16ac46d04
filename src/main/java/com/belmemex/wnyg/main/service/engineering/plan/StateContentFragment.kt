/*
 * Shows the plans of one status from the arguments, loading up to 100 in a single request through
 * a fragment-scoped EngineerPlanViewModel. needRefresh decides when a load is due. It starts true,
 * so the first onResume loads. setNeedRefresh loads at once on a resumed page and otherwise waits
 * for onResume, and an add-plan success event marks the list stale again. Tapping a row opens that
 * plan's detail.
 */
package com.belmemex.wnyg.main.service.engineering.plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.entity.response.EngineeringManagePlanResponse
import com.belmemex.wnyg.main.service.engineering.plan.detail.EngineerManagePlanDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/** One tab of the plan list: the plans of one status (all for STATUS_ALL); a row opens the plan's detail. */
class StateContentFragment : Fragment() {

    /**
     * Koin's viewModel() ties the instance to this fragment, so each tab keeps its own plans list.
     */
    private val planViewModel: EngineerPlanViewModel by viewModel()

    private var needRefresh = true

    private val adapter = object : BaseQuickAdapter<EngineeringManagePlanResponse, BaseViewHolder>(android.R.layout.simple_list_item_2) {
        override fun convert(holder: BaseViewHolder, item: EngineeringManagePlanResponse) {
            holder.setText(android.R.id.text1, "${item.planName ?: ""}  ${item.planTypeText()}")
            holder.setText(android.R.id.text2, "${item.communityName ?: ""} ${item.planStartAt ?: ""} ${item.mainDealUserName() ?: ""}")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@StateContentFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter.setOnItemClickListener { _, _, position ->
            EngineerManagePlanDetailActivity.start(requireContext(), adapter.data[position].planId)
        }
        // Every result replaces the whole list.
        planViewModel.plans.observe(viewLifecycleOwner) { adapter.setList(it) }
        // The event's payload is ignored; any post on this channel marks the list stale.
        LiveEventBus.get("channel_engineer_manage_add_plan_success", Any::class.java)
            .observe(viewLifecycleOwner) { setNeedRefresh(true) }
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) refresh()
    }

    fun setNeedRefresh(need: Boolean) {
        needRefresh = need
        // isResumed keeps a tab that is not showing from loading now; it loads when it is next
        // resumed.
        if (need && isResumed) refresh()
    }

    private fun refresh() {
        // Cleared before the request goes out, so a failed load is not repeated on the next
        // resume.
        needRefresh = false
        // Always page 1 with a limit of 100, so at most the first 100 plans of a status are shown.
        planViewModel.loadPlans(requireArguments().getString("status") ?: "", 1, 100)
    }

    companion object {
        fun create(status: String) = StateContentFragment().apply { arguments = bundleOf("status" to status) }
    }
}
