/*
 * Shows the paged work-order records of one house, whose code arrives through the fragment
 * arguments. The list base class takes its adapter from createAdapter and passes taps to
 * onItemClick. loadData hands the inherited pageIndex to HouseWorkOrderViewModel.getList. Four
 * LiveEventBus channels, observed in initData for this fragment's lifecycle, reload the list from
 * its first page.
 */
package com.belmemex.wnyg.main.communication.contacts.house

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.ticket.entity.response.WorkOrderRecordBean
import com.taltatix.ticket.feature.list.WorkOrderRecordAdapter
import com.pelmeza.router.RouterApi
import com.xiaojinzi.component.impl.Router
import app.ui.fragment.ListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class HouseWorkOrderFragment : ListFragment<WorkOrderRecordBean>() {
    companion object {
        /**
         * Stores the code under the "houseCode" key, which houseCode reads back, so the two keys
         * must stay equal.
         */
        fun newInstance(houseCode: String): HouseWorkOrderFragment {
            return HouseWorkOrderFragment().apply {
                arguments = Bundle().apply {
                    putString("houseCode", houseCode)
                }
            }
        }
    }
    /**
     * Read lazily from arguments; if the fragment was built without newInstance this is null and
     * loadData requests nothing.
     */
    private val houseCode by lazy { arguments?.getString("houseCode") }
    private lateinit var mWorkOrderListAdapter: WorkOrderRecordAdapter
    private val houseWorkOrderViewModel: HouseWorkOrderViewModel by viewModel()
    override val viewModel get() = houseWorkOrderViewModel
    /**
     * Keeps the created adapter so onItemClick can look up the tapped record by position.
     */
    override fun createAdapter(): WorkOrderRecordAdapter  = WorkOrderRecordAdapter().also {
        mWorkOrderListAdapter = it
    }
    override fun initData() {
        super.initData()
        // 使用EventBus监听工单状态改变
        LiveEventBus.get("work_order_state_change", String::class.java)
            .observe(this) { code -> onWorkOrderStateChange(code) }
        // Every handler below ignores its payload, sets pageIndex to 1 and reloads, so any event
        // on these channels refreshes from the first page.
        LiveEventBus.get("channel_send_work_order_success", String::class.java)
            .observe(
                this,
                { code -> onSendWorkOrderSuccess(code) }
            )
        LiveEventBus.get("channel_work_order_reserve_success", String::class.java).observe(this) { code ->
            onReserveWorkOrderSuccess(code)
        }
        LiveEventBus.get("channel_ticket_man_hour_confirm_success", Any::class.java).observe(this) {
            onManHourConfirmSuccess(it)
        }
    }
    private fun onReserveWorkOrderSuccess(s: String) {
        pageIndex = 1
        loadData()
    }
    private fun onSendWorkOrderSuccess(code: String) {
        pageIndex = 1
        loadData()
    }
    private fun onWorkOrderStateChange(code: String) {
        pageIndex = 1
        loadData()
    }

    /**
     * Uses the current pageIndex, so the event handlers set it to 1 before calling this.
     */
    override fun loadData() {
        houseCode?.let {
            houseWorkOrderViewModel.getList(page = pageIndex, houseId = it)
        }
    }
    private fun onManHourConfirmSuccess(msg: Any?) {
        pageIndex = 1
        loadData()
    }
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A record whose orderId is null opens nothing; only records with an id go to the detail
        // page.
        mWorkOrderListAdapter.data[position].let {
            // 进入工单详情页
            if (it.orderId != null) {
                Router.withApi(RouterApi::class.java)
                    .goTicketOrderDetailPage(requireContext(), orderId = it.orderId ?: "")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
