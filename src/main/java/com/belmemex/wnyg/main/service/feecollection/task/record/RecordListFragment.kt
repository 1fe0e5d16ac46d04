/*
 * Shows one house's fee collection task history in a RecyclerView built in code. newInstance
 * stores the house id in the arguments, and onCreateView reads it back and asks the view model to
 * load. Each list the view model publishes replaces the rows of a quick adapter, and each row
 * joins the fee item name with its level.
 */
package com.belmemex.wnyg.main.service.feecollection.task.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.FeeCollectionTaskDetailBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The fee collection tasks of one house: fee item, level, when and how much. */
class RecordListFragment : Fragment() {

    private val recordViewModel: FeeCollectionTaskRecordViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val adapter = object : BaseQuickAdapter<FeeCollectionTaskDetailBean, BaseViewHolder>(R.layout.item_fee_collection_called_history) {
            override fun convert(holder: BaseViewHolder, item: FeeCollectionTaskDetailBean) {
                // Null fee item or level names become empty strings, so a row with neither shows
                // just the two spaces between them.
                holder.setText(R.id.tv_item_name, "${item.feeItemName ?: ""}  ${item.levelName ?: ""}")
                    .setText(R.id.tv_created_at, item.createdAt)
                    .setText(R.id.tv_staff, item.collectionStaffName)
                    .setText(R.id.tv_content, item.totalFee)
            }
        }
        // Shown while the adapter has no rows.
        adapter.setEmptyView(R.layout.layout_empty_status)
        recordViewModel.records.observe(viewLifecycleOwner) { adapter.setList(it) }
        // The key must match the one written in newInstance; without the argument the load runs
        // with an empty house id.
        recordViewModel.loadRecords(requireArguments().getString("key_house_id") ?: "")
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }

    companion object {
        fun newInstance(houseId: String) = RecordListFragment().apply {
            arguments = Bundle().apply { putString("key_house_id", houseId) }
        }
    }
}
