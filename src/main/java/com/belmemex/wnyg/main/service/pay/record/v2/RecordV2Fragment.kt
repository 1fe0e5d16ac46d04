/*
 * Shows one status tab of the charge records from the FeeChargeV2ViewModel shared with the
 * activity, with each row's two lines built from the record's fields. It observes that model's
 * LiveData for its status and asks the model to load; results arrive only through the observer.
 * needRefresh lets the host mark the page stale, and the page then reloads at once if resumed,
 * otherwise on its next onResume.
 */
package com.belmemex.wnyg.main.service.pay.record.v2

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.PropertyFeePressToPayRecordV2Bean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** One tab of the charge records: the bills of one status (all for the default type): house, payer, amount, type, status and when. */
class RecordV2Fragment : Fragment(R.layout.pay_fee_fragment) {

    private val recordViewModel: FeeChargeV2ViewModel by sharedViewModel()

    private var needRefresh = false

    /**
     * With no type argument, falls back to defaultType(), which is the all-status page.
     */
    private val type get() = requireArguments().getString("type") ?: defaultType()

    private val adapter = object : BaseQuickAdapter<PropertyFeePressToPayRecordV2Bean, BaseViewHolder>(android.R.layout.simple_list_item_2) {
        override fun convert(holder: BaseViewHolder, item: PropertyFeePressToPayRecordV2Bean) {
            // The amount falls back from totalAmount to orderAmount, then to empty.
            holder.setText(android.R.id.text1, "${item.houseName ?: ""} ${item.userName ?: ""}  ¥${item.totalAmount ?: item.orderAmount ?: ""}")
            holder.setText(android.R.id.text2, "${item.billTypeShow()} ${item.billStatusShow()} ${item.createdAt ?: ""}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.rvFee).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@RecordV2Fragment.adapter
        }
        recordViewModel.records(type).observe(viewLifecycleOwner) { adapter.setList(it) }
        // Loads on every view creation, whatever needRefresh says.
        refreshData()
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) refreshData()
    }

    fun setNeedRefresh(need: Boolean) {
        needRefresh = need
        // Passing false only clears the flag.
        if (need && isResumed) refreshData()
    }

    /** Marks the page stale; it reloads when next shown. */
    fun setPageNeedRefresh() {
        needRefresh = true
    }

    fun refreshData() {
        // Cleared before loading, so a failed load is not retried on the next resume.
        needRefresh = false
        recordViewModel.loadRecords(type)
    }

    companion object {
        /** All bills, whatever their status. */
        fun defaultType() = ""

        /**
         * The type is kept in the arguments so the page keeps its status after recreation.
         */
        fun newInstance(type: String) = RecordV2Fragment().apply { arguments = bundleOf("type" to type) }
    }
}
