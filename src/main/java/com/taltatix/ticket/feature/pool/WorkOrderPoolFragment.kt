/*
 * Lists pool work orders page by page, loading through the pool view model with the hosting
 * activity's search keyword. Row taps open the order detail; the accept button asks the detail
 * view model to load the order, and once it publishes an accepted id the list reloads from page
 * one and the detail page opens. Bus events for state changes, sending and reservation also reload
 * from page one, and a pending refresh flag is honoured on resume.
 */
package com.taltatix.ticket.feature.pool

import android.view.View
import app.ui.fragment.ListFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.ticket.TicketResourceIds
import com.taltatix.ticket.entity.response.WorkOrderRecordBean
import com.taltatix.ticket.feature.assign.AssignWorkOrderActivity
import com.taltatix.ticket.feature.detail.WorkOrderDetailViewModel
import com.pelmeza.router.RouterApi
import com.xiaojinzi.component.impl.Router
import com.chad.library.adapter.base.BaseQuickAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class WorkOrderPoolFragment : ListFragment<WorkOrderRecordBean>() {

    private val detailViewModel: WorkOrderDetailViewModel by viewModel()
    private val poolViewModel: WorkOrderPoolListViewModel by viewModel()
    override val viewModel: WorkOrderPoolListViewModel
        get() = poolViewModel

    private lateinit var mWorkOrderPoolAdapter: WorkOrderPoolAdapter

    /**
     * needRefresh is cleared first so a later onResume does not load the same page again.
     */
    fun refreshList() {
        needRefresh = false
        pageIndex = 1
        loadData()
    }

    override fun createAdapter(): BaseQuickAdapter<WorkOrderRecordBean, *> {
        // Read once when the adapter is built, so it decides whether the assign slot is shown for
        // all rows.
        val hasManagerPermission = detailViewModel.hasOperateAuthorization("TICKET_SEND")
        val poolAdapter = WorkOrderPoolAdapter(hasManagerPermission)
        poolAdapter.setOnItemClickListener { adapter, view, position ->
            val orderId = mWorkOrderPoolAdapter.data[position].orderId
            if (orderId != null) {
                Router.withApi(RouterApi::class.java).goTicketOrderDetailPage(requireContext(), orderId)
            }
        }
        poolAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mWorkOrderPoolAdapter.data[position]
            if (item.orderId != null) {
                // Accepting does not navigate here; navigation waits until acceptedOrderId emits
                // in subscribe.
                if (view.id == TicketResourceIds.acceptOrderButton) {
                    detailViewModel.loadOrderRecords(item.orderId)
                } else if (view.id == TicketResourceIds.assignOrderButton) {
                    AssignWorkOrderActivity.start(requireActivity(), item.orderId)
                }
            }
        }
        mWorkOrderPoolAdapter = poolAdapter
        return poolAdapter
    }

    override fun initData() {
        super.initData()
        subscribe()
    }

    override fun loadData() {
        // Requires hosting by WorkOrderPoolListActivity, since any other activity makes this cast
        // throw.
        val keyword = (activity as WorkOrderPoolListActivity).keyword
        poolViewModel.getList(keyword, pageIndex)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val id = mWorkOrderPoolAdapter.data[position].orderId
        if (id != null) {
            Router.withApi(RouterApi::class.java).goTicketOrderDetailPage(requireContext(), id)
        }
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            refreshList()
        }
    }

    private fun subscribe() {
        // Reloads starting at page one, then opens the detail page with the extra flag set to
        // true.
        detailViewModel.acceptedOrderId.observe(this) { orderId: String ->
            pageIndex = 1
            loadData()
            Router.withApi(RouterApi::class.java).goTicketOrderDetailPage(requireContext(), orderId, true)
        }
        // Each of these bus events resets to page one so the reload starts from the first page.
        LiveEventBus.get("work_order_state_change", String::class.java)
            .observe(this) {
                pageIndex = 1
                loadData()
            }
        LiveEventBus.get("channel_send_work_order_success", String::class.java)
            .observe(this) {
                pageIndex = 1
                loadData()
            }
        LiveEventBus.get("channel_work_order_reserve_success", String::class.java)
            .observe(this) {
                pageIndex = 1
                loadData()
            }
    }
}
