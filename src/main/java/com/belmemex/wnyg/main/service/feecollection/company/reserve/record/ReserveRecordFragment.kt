/*
 * Lists the company task reservations of one tab and opens the detail screen of a tapped row.
 * newInstance stores the tab type in the arguments. Each time the view is created, the fragment
 * fetches that tab's reservations straight from the API, not through a view model, and hands them
 * to its adapter.
 */
package com.belmemex.wnyg.main.service.feecollection.company.reserve.record

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyReserveRecordBean
import com.belmemex.wnyg.main.service.feecollection.company.FeeCollectionCompanyApi
import com.belmemex.wnyg.main.service.feecollection.company.reserve.detail.FeeCollectionCompanyReserveDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.launch

/** The company task reservations of one tab (0 all, 1 not yet past, 2 past); a row opens its detail. */
class ReserveRecordFragment : Fragment(R.layout.fragment_choose_doc) {

    private val adapter = object : BaseQuickAdapter<FeeCollectionCompanyReserveRecordBean, BaseViewHolder>(android.R.layout.simple_list_item_2) {
        override fun convert(holder: BaseViewHolder, item: FeeCollectionCompanyReserveRecordBean) {
            holder.setText(android.R.id.text1, "${item.taskName ?: ""}  ${item.reserveCategoryName ?: ""}")
            holder.setText(android.R.id.text2, "${item.reserveAt ?: ""}  ${item.createdName ?: ""}")
        }
    }

    /**
     * The layout's root view must be a RecyclerView, or this cast throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as RecyclerView).layoutManager = LinearLayoutManager(context)
        view.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            FeeCollectionCompanyReserveDetailActivity.start(requireActivity(), adapter.getItem(position).reserveId ?: "")
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // runCatching catches any exception from the request, so a failed load passes null to
            // setList. A missing type argument asks for tab 0. The job runs in the view's
            // lifecycle scope and stops with the view.
            adapter.setList(runCatching { FeeCollectionCompanyApi.api.getReserves(arguments?.getString("type") ?: "0") }.getOrNull()?.data)
        }
    }

    companion object {
        fun newInstance(type: String) = ReserveRecordFragment().apply { arguments = Bundle().apply { putString("type", type) } }
    }
}
