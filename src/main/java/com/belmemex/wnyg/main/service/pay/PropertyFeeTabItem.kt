/*
 * Shows the houses that owe in this tab's category and match the search. Both view models are
 * shared with the activity through Koin, so every tab reads the same loaded house list and search
 * state. When the house list changes, refresh filters it locally, replaces the rows and posts the
 * tab's type with its count on an event-bus channel. A tap starts the bill-detail screen with that
 * house's PayHouseUserInfoParams.
 */
package com.belmemex.wnyg.main.service.pay

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.datasource.PayHouseUserInfoParams
import com.belmemex.wnyg.entity.response.PayCalledBillMultiOverviewBean
import com.belmemex.wnyg.main.service.pay.fee.FeeViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * One tab of the chosen project's owing houses ("current_year", "previous_year" or "all") that the
 * search matches; its count goes to the tab, a tap opens the house's bills.
 */
class PropertyFeeTabItem : Fragment(R.layout.pay_fee_fragment) {

    companion object factory {
        fun create(type: String) = PropertyFeeTabItem().apply { arguments = bundleOf("type" to type) }
    }

    private val propertyViewModel: PropertyFeeViewModel by sharedViewModel()
    private val feeViewModel: FeeViewModel by sharedViewModel()

    private val adapter = object : BaseQuickAdapter<PayCalledBillMultiOverviewBean, BaseViewHolder>(android.R.layout.simple_list_item_2) {
        override fun convert(holder: BaseViewHolder, item: PayCalledBillMultiOverviewBean) {
            // A missing owner or amount shows as empty text.
            holder.setText(android.R.id.text1, "${item.houseName} ${item.owner?.realName ?: ""}")
                .setText(android.R.id.text2, "本年欠费 ${item.currentYear?.billAmount ?: ""} 往年欠费 ${item.previousYear?.billAmount ?: ""}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.rvFee).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@PropertyFeeTabItem.adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            val params = PayHouseUserInfoParams().apply {
                // orEmpty keeps every field of the params non-null.
                houseId = item.houseId.orEmpty()
                houseName = item.houseName.orEmpty()
                userId = item.owner?.userId.orEmpty()
                userName = item.owner?.realName.orEmpty()
                userPhone = item.owner?.phone.orEmpty()
                desensitizePhone = item.owner?.desensitizePhone.orEmpty()
            }
            startActivity(Intent(context, PropertyFeeAskForPaymentDetailActivity::class.java).putExtra("key_bean", params))
        }
        // The new value is ignored, because refresh re-filters from the shared state. LiveData
        // also delivers a value already loaded as soon as the view starts observing.
        propertyViewModel.owingHouses.observe(viewLifecycleOwner) { refresh() }
    }

    fun refresh() {
        // Set by create. Without it the type is null, and the filter counts a house owing in
        // either year.
        val type = requireArguments().getString("type")
        val houses = propertyViewModel.owingHouses(type, feeViewModel.searchType.value, feeViewModel.keyword.value.orEmpty())
        adapter.setList(houses)
        // For example, three matching houses in the "current_year" tab post ("current_year", 3).
        LiveEventBus.get("channel_property_fee_house_total_count", Pair::class.java).post(Pair(type, houses.size))
    }
}
