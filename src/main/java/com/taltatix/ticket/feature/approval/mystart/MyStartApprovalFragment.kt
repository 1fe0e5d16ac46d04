/*
 * Shows one page of work-order approvals that the user started, filtered by a status string
 * supplied when the fragment is created. Each load writes that status into the view model's
 * request body and then asks for the current page. A status-change event on the bus sends the list
 * back to page 1. Tapping a row opens the detail screen for that row.
 */
package com.taltatix.ticket.feature.approval.mystart

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.ticket.entity.response.WorkOrderMyStartApprovalResponse
import com.taltatix.ticket.feature.approval.WorkOrderApprovalDetailActivity
import com.taltatix.ticket.feature.approval.mydeal.WorkOrderApprovalAdapter
import app.ui.fragment.ListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyStartApprovalFragment : ListFragment<WorkOrderMyStartApprovalResponse>() {

    companion object {
        /**
         * Puts the status in the arguments under "key_state" so that it comes back when the
         * fragment is recreated.
         */
        fun newInstance(state: String): MyStartApprovalFragment {
            val fragment = MyStartApprovalFragment()
            Bundle().apply {
                putString("key_state", state)
            }.let {
                fragment.arguments = it
            }
            return fragment
        }
    }

    private lateinit var mApprovalAdapter: WorkOrderApprovalAdapter

    private val myStartViewModel by viewModel<MyStartViewModel>()

    /**
     * Read once, on first use; a missing or non-String argument falls back to an empty status.
     */
    private val state by lazy {
        arguments?.get("key_state").let {
            when (it) {
                is String -> it
                else -> ""
            }
        }
    }

    override val viewModel get() = myStartViewModel

    override fun createAdapter(): BaseQuickAdapter<WorkOrderMyStartApprovalResponse, *> {
        // Kept as a field so that onItemClick can look up rows by position.
        mApprovalAdapter = WorkOrderApprovalAdapter(mutableListOf(), false)
        return mApprovalAdapter
    }


    override fun initData() {
        super.initData()
        // Any status-change event, whatever its payload, reloads this tab from page 1, and
        // observation follows this fragment's lifecycle.
        LiveEventBus.get("work_order_approve_state_change", String::class.java).observe(this, Observer<String> {
            onStateChanged(it)
        })
    }

    private fun onStateChanged(status: String) {
        pageIndex = 1
        loadData()
    }

    override fun loadData() {
        // This must run before getList, because getList sends whatever the body holds at that
        // moment.
        myStartViewModel.applyBody.value?.status = state
        myStartViewModel.getList(pageIndex)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = mApprovalAdapter.data[position]
        WorkOrderApprovalDetailActivity.start(requireActivity(), data.id, 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
