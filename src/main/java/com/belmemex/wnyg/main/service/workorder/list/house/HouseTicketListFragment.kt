/*
 * Lists one house's work orders of the type given to newInstance, and opens an order's detail page
 * when its row is tapped. The list base calls createAdapter and loadData. The adapter is kept in
 * mAdapter so that clicks can read the tapped row's bean.
 */
package com.belmemex.wnyg.main.service.workorder.list.house

import android.os.Bundle
import android.view.View
import app.ui.fragment.ListFragment
import com.belmemex.wnyg.main.communication.contacts.house.HouseWorkOrderViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelmeza.router.RouterApi
import com.taltatix.ticket.entity.response.WorkOrderRecordBean
import com.taltatix.ticket.feature.list.WorkOrderRecordAdapter
import com.xiaojinzi.component.impl.Router
import org.koin.androidx.viewmodel.ext.android.viewModel

/** A house's work orders of one type ("2" repairs and reports, "1" complaints); a row opens the order. */
class HouseTicketListFragment : ListFragment<WorkOrderRecordBean>() {

    private val houseWorkOrderViewModel: HouseWorkOrderViewModel by viewModel()
    override val viewModel get() = houseWorkOrderViewModel
    private lateinit var mAdapter: WorkOrderRecordAdapter

    override fun createAdapter(): WorkOrderRecordAdapter = WorkOrderRecordAdapter().also { mAdapter = it }

    override fun loadData() {
        // With no house id, nothing is requested, so the fragment has to be made through
        // newInstance.
        val houseId = arguments?.getString("houseId") ?: return
        // The type argument is sent as the keyword parameter of the list request.
        houseWorkOrderViewModel.getList(page = pageIndex, houseId = houseId, keyword = arguments?.getString("type"))
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A row without an order id ignores the tap.
        val orderId = mAdapter.data[position].orderId ?: return
        Router.withApi(RouterApi::class.java).goTicketOrderDetailPage(requireContext(), orderId = orderId)
    }

    companion object {
        fun newInstance(houseId: String, type: String) = HouseTicketListFragment().apply {
            arguments = Bundle().apply {
                putString("houseId", houseId)
                putString("type", type)
            }
        }
    }
}
