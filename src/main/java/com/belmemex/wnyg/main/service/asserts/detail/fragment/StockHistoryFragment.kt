/*
 * Lists the inventory records of one stock. Rows come from the activity-scoped
 * AssertDetailViewModel.records, loaded for the id in its arguments. Rows reuse the task item
 * layout: the plan name, the staff name in the status slot, warehouse and department, and the
 * inventory time.
 */
package com.belmemex.wnyg.main.service.asserts.detail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.StockInventoryRecordBean
import com.belmemex.wnyg.main.service.asserts.detail.viewmodel.AssertDetailViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 资产的盘点记录
 */
class StockHistoryFragment : Fragment() {

    private val mViewModel: AssertDetailViewModel by activityViewModels()

    private val mAdapter = object : BaseQuickAdapter<StockInventoryRecordBean, BaseViewHolder>(R.layout.item_idle_correct_task) {
        override fun convert(holder: BaseViewHolder, item: StockInventoryRecordBean) {
            holder.setText(R.id.tvName, item.planName)
                .setText(R.id.tvStatus, item.staffName)
                .setText(R.id.tvRequire, "${item.warehouseName ?: ""}  ${item.departmentName ?: ""}")
                .setText(R.id.tvTime, item.inventoryTime)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_idle_correct_task_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as RecyclerView).run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        // Each emission replaces the whole list. viewLifecycleOwner keeps a recreated view from
        // observing twice.
        mViewModel.records.observe(viewLifecycleOwner) { mAdapter.setList(it) }
        // Without a key_id no records are requested.
        arguments?.getString("key_id")?.let { mViewModel.loadRecords(it) }
    }

    companion object {
        fun newInstance(stockId: String) = StockHistoryFragment().apply {
            arguments = Bundle().apply { putString("key_id", stockId) }
        }
    }
}
