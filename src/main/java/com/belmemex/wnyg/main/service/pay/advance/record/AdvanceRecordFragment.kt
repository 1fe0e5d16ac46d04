/*
 * Lists the payment records of one record type from a view model shared across the activity. On
 * view creation it binds the list, observes the LiveData kept for its type and starts a load. The
 * search and date-filter hooks change the shared request body in place, so they only take effect
 * at the next refreshData, which reads that body.
 */
package com.belmemex.wnyg.main.service.pay.advance.record

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.PropertyFeePressToPayRecordBean
import com.belmemex.wnyg.main.comm.BaseRecordFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** The screen's payment records: house, payer, fee items, amount and when paid. */
open class AdvanceRecordFragment : BaseRecordFragment(R.layout.pay_fee_fragment) {

    /**
     * This is shared across the activity, so every record page there edits and sends the same
     * request body.
     */
    private val recordViewModel: AskForPaymentRecordViewModel by sharedViewModel()

    /**
     * This is the key for both the record LiveData and the load request; a subclass overrides it
     * to list another type.
     */
    protected open val recordType = "advance"

    private val adapter = object : BaseQuickAdapter<PropertyFeePressToPayRecordBean, BaseViewHolder>(android.R.layout.simple_list_item_2) {
        override fun convert(holder: BaseViewHolder, item: PropertyFeePressToPayRecordBean) {
            holder.setText(android.R.id.text1, "${item.houseName} ${item.userName}  ¥${item.totalAmount}")
            holder.setText(android.R.id.text2, "${item.chargeItemName} ${item.payAt} ${item.invoiceStatusShow()}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.rvFee).apply {
            layoutManager = LinearLayoutManager(context)
            // Inside apply, a plain adapter would mean the RecyclerView's own property, so the
            // fragment's field needs the qualified name.
            adapter = this@AdvanceRecordFragment.adapter
        }
        // records(type) and loadRecords(type) both use getOrPut on the same key, so the loaded
        // list reaches this observer.
        recordViewModel.records(recordType).observe(viewLifecycleOwner) { adapter.setList(it) }
        refreshData()
    }

    override fun refreshData() {
        recordViewModel.loadRecords(recordType)
    }

    override fun updateQuery(query: String?) {
        // The body changes without being posted, so no observer fires and nothing loads until
        // refreshData.
        recordViewModel.requestBody().value?.query = query
    }

    override fun updateFilter(startAt: String?, endAt: String?) {
        recordViewModel.requestBody().value?.apply {
            this.startAt = startAt
            this.endAt = endAt
        }
    }
}
