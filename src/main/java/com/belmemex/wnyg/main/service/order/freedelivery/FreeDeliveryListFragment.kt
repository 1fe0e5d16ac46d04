/*
 * Shows a paged list of orders of one type, with a horizontal strip of order statuses above it.
 * The search keyword and the chosen status live in the activity-scoped FreeDeliveryViewModel, and
 * a change to either resets the page to 1 and calls loadData. loadData passes type, keyword,
 * status and page to the per-type FreeDeliverListViewModel. Picking a status in the strip writes
 * its code into that shared model, which starts the same reload. Item buttons open logistics, a
 * call dialog or a scanner, and scan results come back through onActivityResult.
 */
package com.belmemex.wnyg.main.service.order.freedelivery

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.fragment.ListFragment
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import com.belmemex.wnyg.R
import com.belmemex.wnyg.activityresult.ScanHelper
import com.belmemex.wnyg.entity.datasource.OrderStatusData
import com.belmemex.wnyg.entity.response.FreeDeliveryResponse
import com.belmemex.wnyg.main.service.order.OrderDetailActivity
import com.belmemex.wnyg.main.service.order.logistics.LogisticsNavigator
import com.fondesa.recyclerviewdivider.dividerBuilder
import kotlinx.android.synthetic.main.fragment_free_delivery_list.statusList as statusListView

class FreeDeliveryListFragment : ListFragment<FreeDeliveryResponse>() {

    companion object {
        fun newInstance(type: Int) = FreeDeliveryListFragment().apply { arguments = bundleOf("type" to type) }
    }

    // Kept in the arguments, so the fragment the framework recreates keeps its type
    val type: Int get() = requireArguments().getInt("type")

    // Shared with the host activity, which holds the search keyword and the selected status
    private val orderViewModel: FreeDeliveryViewModel by activityViewModels()

    /**
     * Type 1 uses the free-delivery status set; every other type uses the general order status
     * set.
     */
    private val statusList by lazy {
        if (type == 1) {
            OrderStatusData.getFreeDeliveryOrderStatusDataList()
        } else {
            OrderStatusData.getOrderStatusDataList()
        }
    }

    private lateinit var mAdapter: BaseQuickAdapter<OrderStatusData, BaseViewHolder>

    /**
     * Lazy, so viewModel and LogUtils.d run only once, on first use.
     */
    private val freeDeliveryViewModel by lazy {
        val viewModel = viewModel
        LogUtils.d(viewModel)
        viewModel
    }

    /**
     * Each read builds a new factory, but the provider keys the instance by type.toString() in the
     * activity's store, so type 1 always gets the model stored under "1" and the factory only runs
     * when none exists yet.
     */
    override val viewModel: FreeDeliverListViewModel get() {
        val factory = FreeDeliverListViewModel.FreeDeliverListViewModelFactory(type)
        return ViewModelProvider(requireActivity(), factory).get(type.toString(), FreeDeliverListViewModel::class.java)
    }

    override fun createAdapter(): BaseQuickAdapter<FreeDeliveryResponse, *> {
        val freeDeliveryAdapter = FreeDeliveryAdapter()
        freeDeliveryAdapter.animationEnable = true
        freeDeliveryAdapter.setOnItemChildClickListener { _, view, position ->
            val response = freeDeliveryAdapter.data[position]
            when (view.id) {
                R.id.logistics -> {
                    // Uses the first item's jdOrderId, so the response needs at least one item;
                    // first() throws on an empty list.
                    LogisticsNavigator.openLogistics(
                        requireActivity(),
                        response.packageType,
                        response.orderId,
                        response.items.first().jdOrderId
                    )
                }
                R.id.tvCall -> {
                    CallPhoneDialog.newInstance(response.mobile).show(childFragmentManager, "CallPhoneDialog")
                }
                R.id.tvScan -> {
                    ScanHelper.scan(requireActivity(), childFragmentManager)
                }
            }
        }
        return freeDeliveryAdapter
    }

    override fun initData() {
        super.initData()
        // Observers are added only once the fragment is resumed; LiveData hands an already set
        // value to a new observer at once, so each of the two may start a load right away.
        lifecycleScope.launchWhenResumed {
            orderViewModel.searchKeyword.observe(this@FreeDeliveryListFragment, Observer { newText ->
                pageIndex = 1
                // Resetting pageIndex first makes the request start from page 1 for the new
                // keyword.
                loadData()
            })

            orderViewModel.selectedStatusCode.observe(this@FreeDeliveryListFragment, Observer { code ->
                pageIndex = 1
                loadData()
            })
        }
    }

    override fun initView() {
        super.initView()
        // recyclerView is inherited and must exist by now, hence the !!.
        requireActivity().dividerBuilder()
            .size(10, 1)
            .asSpace()
            .build()
            .addTo(recyclerView!!)

        requireActivity().dividerBuilder()
            .size(10, 1)
            .asSpace()
            .build()
            .addTo(statusListView)

        mAdapter = OrderStatusAdapter()
        // Relies on exactly one status being checked, since index is -1 otherwise. Clicking the
        // current status does nothing; any other moves the check, redraws both rows and publishes
        // its code, whose observer reloads from page 1.
        mAdapter.setOnItemClickListener { _, _, position ->
            val index = mAdapter.data.indexOfFirst { it.checked }
            if (position != index) {
                mAdapter.data[index].checked = false
                mAdapter.notifyItemChanged(index)
                mAdapter.data[position].checked = true
                mAdapter.notifyItemChanged(position)
                orderViewModel.selectedStatusCode.value = mAdapter.data[position].code
            }
        }
        statusListView.adapter = mAdapter
        mAdapter.setList(statusList)
    }

    override fun loadData() {
        freeDeliveryViewModel.requestList(type, orderViewModel.searchKeyword.value, orderViewModel.selectedStatusCode.value, pageIndex)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with request code 100 goes to the scan handler; cancelled or
        // other results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                100 -> {
                    ScanHelper.handleScanIntent(requireActivity(), childFragmentManager, data)
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only clicks from the order adapter open the detail screen, passing the order id as the
        // "orderId" extra.
        if (adapter is FreeDeliveryAdapter) {
            startActivity(Intent(activity, OrderDetailActivity::class.java).apply {
                putExtra("orderId", adapter.data[position].orderId)
            })
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_free_delivery_list
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
