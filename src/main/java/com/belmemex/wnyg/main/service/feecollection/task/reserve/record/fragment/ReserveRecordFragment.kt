/*
 * Lists call reservations for one tab of the reservation records. factory puts the tab type and an
 * optional house id into the arguments. refresh reads them, together with the project chosen in
 * the shared FeeViewModel, fetches the reservations directly from FeeCollectionApi and replaces
 * the adapter's rows. Tapping a row opens the reservation detail activity by its id.
 */
package com.belmemex.wnyg.main.service.feecollection.task.reserve.record.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.FeeCollectionTaskReserveBean
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionApi
import com.belmemex.wnyg.main.service.feecollection.task.reserve.record.detail.FeeCollectionReserveRecordDetailActivity
import com.belmemex.wnyg.main.service.pay.fee.FeeViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** The reservations of one tab (0 all, 1 not yet due, 2 past), of a house or of the chosen project; a row opens its detail. */
class ReserveRecordFragment : Fragment(R.layout.fragment_choose_doc) {

    /**
     * Shared with the host activity, so the project selected there filters this list on each
     * refresh.
     */
    private val feeViewModel: FeeViewModel by sharedViewModel()

    private val adapter = object : BaseQuickAdapter<FeeCollectionTaskReserveBean, BaseViewHolder>(android.R.layout.simple_list_item_2) {
        override fun convert(holder: BaseViewHolder, item: FeeCollectionTaskReserveBean) {
            holder.setText(android.R.id.text1, "${item.houseName ?: ""}  ${item.reserveCategoryName ?: ""}")
            holder.setText(android.R.id.text2, "${item.reserveAt ?: ""}  ${item.userName ?: ""}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as RecyclerView).layoutManager = LinearLayoutManager(context)
        view.adapter = adapter
        // A null reservation id is passed on as an empty string rather than stopping the launch.
        adapter.setOnItemClickListener { _, _, position ->
            FeeCollectionReserveRecordDetailActivity.start(requireActivity(), adapter.getItem(position).reserveId ?: "")
        }
        refresh()
    }

    fun refresh() {
        // refresh is public and may be called before the view exists or after it is destroyed,
        // when reading viewLifecycleOwner would throw; the call is skipped then.
        if (view == null) return
        viewLifecycleOwner.lifecycleScope.launch {
            // Any failure becomes null, and the list is then set from null data with no error
            // shown.
            val result = runCatching {
                // A missing type falls back to "0", the all tab.
                FeeCollectionApi.api.getReserves(arguments?.getString("type") ?: "0", arguments?.getString("houseId"),
                    feeViewModel.selectedProjectId.value)
            }.getOrNull()
            adapter.setList(result?.data)
        }
    }

    companion object {
        fun factory(type: String, houseId: String?) = ReserveRecordFragment().apply {
            arguments = Bundle().apply {
                putString("type", type)
                putString("houseId", houseId)
            }
        }
    }
}
