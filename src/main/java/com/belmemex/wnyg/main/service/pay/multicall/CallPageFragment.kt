/*
 * For one tab of the multi-call screen, lists as check boxes the owing houses of the project
 * chosen in the shared FeeViewModel, filtered by that model's search type and keyword. A tap flips
 * checkFlag on the house item itself, so the checked set is read back from the adapter's data.
 * Each time the loaded houses change, show() filters them again for this tab and posts the tab
 * type and count on the event bus. reload() opens the bill detail screen for the checked houses.
 */
package com.belmemex.wnyg.main.service.pay.multicall

import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.HouseIdsParams
import com.belmemex.wnyg.entity.response.PayCalledBillMultiOverviewBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.service.pay.PropertyFeeViewModel
import com.belmemex.wnyg.main.service.pay.detail.HouseCalledBillDetailActivity
import com.belmemex.wnyg.main.service.pay.fee.FeeViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One page of the multi call ("current_year", "previous_year" or "all"): the chosen project's owing houses the search
 * matches, each checked or not; its count goes to the tab; the checked houses are called together.
 */
class CallPageFragment : Fragment(R.layout.pay_fee_fragment) {

    companion object {
        /**
         * Both values go into the arguments so they survive recreation; period may be null and is
         * passed unchanged to the detail screen.
         */
        fun newInstance(type: String, period: String?) = CallPageFragment().apply { arguments = bundleOf("type" to type, "period" to period) }
    }

    /**
     * Fragment-scoped, so each page loads and holds its own copy of the houses.
     */
    private val houseViewModel: PropertyFeeViewModel by viewModel()
    private val feeViewModel: FeeViewModel by sharedViewModel()

    private val adapter = object : BaseQuickAdapter<PayCalledBillMultiOverviewBean, BaseViewHolder>(android.R.layout.simple_list_item_multiple_choice) {
        override fun convert(holder: BaseViewHolder, item: PayCalledBillMultiOverviewBean) {
            (holder.itemView as CheckedTextView).apply {
                // A missing owner or amount shows as empty, so a house with no previous-year bill
                // ends with "/" and nothing after it.
                text = "${item.houseName} ${item.owner?.realName ?: ""}  ¥${item.currentYear?.billAmount ?: ""}/${item.previousYear?.billAmount ?: ""}"
                isChecked = item.checkFlag
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.rvFee).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CallPageFragment.adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position).run { checkFlag = !checkFlag }
            adapter.notifyItemChanged(position)
        }
        // Every new load triggers a new filtering pass. The observed value is ignored because
        // show() reads the houses through the filtering call.
        houseViewModel.owingHouses.observe(viewLifecycleOwner) { show() }
        refresh()
    }

    private fun show() {
        val type = requireArguments().getString("type")
        // Filters by this page's type plus the shared search type and keyword; a null keyword
        // counts as empty.
        val houses = houseViewModel.owingHouses(type, feeViewModel.searchType.value, feeViewModel.keyword.value.orEmpty())
        adapter.setList(houses)
        // Posts (type, count), for example ("all", 12), on the tab-total channel; the count is
        // taken after filtering.
        LiveEventBus.get("channel_property_fee_multi_call_house_total_count", Pair::class.java).post(Pair(type, houses.size))
    }

    /** Loads the chosen project's owing houses again. */
    fun refresh() {
        // With no project selected nothing is loaded, and the list keeps its old content.
        feeViewModel.selectedProjectId.value?.let { houseViewModel.loadHouses(it) }
    }

    /** Calls the checked houses together: their bills, the first one the main house. */
    fun reload() {
        val checked = adapter.data.filter { it.checkFlag }
        // When no house is checked, only a toast is shown and no screen opens.
        if (checked.isEmpty()) return ToastUtils.show("请至少选择一个房间")
        HouseCalledBillDetailActivity.start(requireActivity(), HouseIdsParams().apply {
            // A house with a null id is sent as an empty string, so the list still has one entry
            // per checked house.
            houseIds = checked.map { it.houseId.orEmpty() }.toMutableList()
            // The first checked house in list order becomes the main house.
            mainHouseId = checked[0].houseId
            period = requireArguments().getString("period")
        })
    }
}
