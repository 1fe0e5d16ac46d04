/*
 * Shows one tab of a paged work-order list and lets the user act on rows from it. Each page
 * request is built from three inputs: the filter body held in the activity-scoped
 * AllOrderViewModel, the host activity's search keyword, and the order type passed in the fragment
 * arguments. Row buttons open an assign screen, a remark dialog for cancelling a delay or
 * un-hanging, or a man-hour dialog; these call the detail and man-hour view models. Their result
 * LiveData and several LiveEventBus channels are observed, and each of them reloads from page 1.
 */
package com.taltatix.ticket.feature.list.allorder

import app.ui.helper.showToastMessage
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.ticket.R
import com.taltatix.ticket.TicketResourceIds
import com.taltatix.ticket.entity.request.TicketManHourConfirmBody
import com.taltatix.ticket.entity.response.WorkOrderRecordBean
import com.taltatix.ticket.feature.assign.AssignWorkOrderActivity
import com.taltatix.ticket.feature.detail.WorkOrderDetailViewModel
import com.taltatix.ticket.feature.list.allorder.filter.AllOrderViewModel
import com.taltatix.ticket.feature.mainhour.WorkOrderManHourConfirmViewModel
import com.taltatix.ticket.feature.mainhour.manhour.ManHourDialog
import com.taltatix.ticket.workorder.dialog.TextInputDialog
import com.pelmeza.basecore.ext.textValue
import com.pelmeza.router.RouterApi
import com.xiaojinzi.component.impl.Router
import app.ui.fragment.ListFragment
import app.ui.helper.showToastMessage
import org.koin.androidx.viewmodel.ext.android.viewModel

class AllWorkOrderFragment : ListFragment<WorkOrderRecordBean>() {

    companion object {
        /**
         * Stores the order type under "type" and the status under "key_state"; initView reads
         * these same keys back.
         */
        fun newInstance(orderType: String, orderStatus: String): AllWorkOrderFragment {
            val args = Bundle()
            val fragment = AllWorkOrderFragment()
            args.putString("type", orderType)
            args.putString("key_state", orderStatus)
            fragment.arguments = args
            return fragment
        }
    }



    private lateinit var poolAdapter: AllWorkOrderAdapter
    private val detailViewModel by viewModel<WorkOrderDetailViewModel>()
    private val listViewModel by viewModel<AllWorkOrderListViewModel>()
    private val searchViewModel by activityViewModels<AllOrderViewModel>()
    private val manHourViewModel by viewModel<WorkOrderManHourConfirmViewModel>()
    /**
     * Taken from the arguments in initView; it is kept here but not used when building the
     * request.
     */
    var orderStatus: String? = null

    var orderType: String? = null

    /**
     * Gate for loadData. It starts false and nothing in this class sets it, so no request is sent
     * until code outside sets it to true.
     */
    var canLoad = false

    private var inputDialog: TextInputDialog? = null
    private var manHourDialog: ManHourDialog? = null

    /**
     * Clears needRefresh so that onResume does not reload again, then restarts paging at page 1.
     */
    fun refreshData() {
        needRefresh = false
        pageIndex = 1
        loadData()
    }

    override val viewModel: AllWorkOrderListViewModel
        get() {
        return listViewModel
    }

    /**
     * The four permission flags are read once, when the adapter is created, and passed to
     * AllWorkOrderAdapter. A later change in permissions needs a new adapter before the rows
     * reflect it.
     */
    override fun createAdapter(): BaseQuickAdapter<WorkOrderRecordBean, *> {
        //指派
        val assignAuth = detailViewModel.hasOperateAuthorization("TICKET_SEND")
        //取消延期
        val cancelDelay = detailViewModel.hasOperateAuthorization("TICKET_UNDELAY")
        //解挂
        val cancelHang = detailViewModel.hasOperateAuthorization("TICKET_UNPENDING")
        //合理
        val reasonable = detailViewModel.hasOperateAuthorization("TICKET_CONFIRM")
        poolAdapter = AllWorkOrderAdapter(assignAuth, cancelDelay, cancelHang, reasonable)
        poolAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = poolAdapter.data[position]
            // Child clicks are routed by view id. Operator1 assigns the order, Operator2 opens a
            // remark dialog, and Operator4 confirms man-hours; any other id does nothing.
            if (view.id == TicketResourceIds.mTvOperator1) {
                data.orderId?.let {
                    AssignWorkOrderActivity.start(requireActivity(), it)
                }
            } else if (view.id == TicketResourceIds.mTvOperator2) {
                if (view is TextView) {
                    val text = view.textValue()
                    // The same Operator2 view serves two actions, so the action is chosen by
                    // comparing its current label with the string resources. A label that matches
                    // neither resource opens no dialog.
                    if (text == getString(R.string.ticket_work_order_operate_cancel_delay)) {
                        // The dialog is kept in a field so the pendingOrderId observer can dismiss
                        // it once the request succeeds.
                        inputDialog = TextInputDialog("取消延期说明", "请填写取消延期说明",
                            object : TextInputDialog.TextInputCallback {
                                override fun onTextSubmitted(inputString: String) {
                                    data.orderId?.let {
                                        detailViewModel.rejectWorkOrderWithRemark(it, inputString)
                                    }
                                }
                            }
                        )
                        // Shown with childFragmentManager, so the dialog belongs to this
                        // fragment's lifecycle.
                        inputDialog?.show(childFragmentManager)
                    } else if (text == getString(R.string.ticket_work_order_operate_un_hangup)) {
                        // This dialog replaces any earlier one in the same field; the
                        // deletedOrderId observer dismisses it.
                        inputDialog = TextInputDialog("解挂说明", "请填写解挂说明",
                            object : TextInputDialog.TextInputCallback {
                                override fun onTextSubmitted(inputString: String) {
                                    data.orderId?.let {
                                        detailViewModel.addWorkOrderRemark(it, inputString)
                                    }
                                }
                            }
                        )
                        inputDialog?.show(childFragmentManager)
                    }
                }
            } else if (view.id == TicketResourceIds.mTvOperator4) {
                showManHourDialog(data)
            }
        }
        return poolAdapter
    }


    private fun showManHourDialog(data: WorkOrderRecordBean) {
        val manHour = data.manHour ?: 0
        val weight = data.weight ?:"0"
        manHourDialog = ManHourDialog(manHour, false, object : ManHourDialog.OnConfirmListener {
            override fun onConfirm(changedWeight: Float, remark: String) {
                // A null orderId is sent as an empty string. The chosen weight is sent as text,
                // for example 1.5f becomes "1.5".
                manHourViewModel.ticketManHourConfirm(data.orderId?:"" ,TicketManHourConfirmBody().apply {
                    this.remark = remark
                    this.changeWeight = changedWeight.toString()
                })
            }

        }, weight.toDouble())
        manHourDialog?.show(childFragmentManager)

    }

    private fun subscribe() {
        // After an order is accepted, the list reloads page 1 and then opens that order's detail
        // page with the extra flag set to true.
        detailViewModel.acceptedOrderId.observe(this) { id ->
            pageIndex = 1
            loadData()
            //接单成功后跳转
            Router.withApi(RouterApi::class.java)
                .goTicketOrderDetailPage(requireContext(), id, true)
        }

        // Each of these bus channels triggers the same reload from page 1, whatever the posted
        // payload is.
        LiveEventBus.get<String>("work_order_state_change", String::class.java)
            .observe(this) {
                pageIndex = 1
                loadData()
            }

        LiveEventBus.get<String>("channel_send_work_order_success", String::class.java)
            .observe(this) {
                pageIndex = 1
                loadData()
            }
        LiveEventBus.get<String>("channel_work_order_reserve_success", String::class.java)
            .observe(this) {
                pageIndex = 1
                loadData()
            }

        // Shows a toast, closes the remark dialog, and reloads the first page.
        detailViewModel.pendingOrderId.observe(this){
            showToastMessage("已取消延期")
            inputDialog?.dismissAllowingStateLoss()

            pageIndex = 1
            loadData()
        }

        // Same steps as the observer above, with a different toast, for the deletedOrderId result.
        detailViewModel.deletedOrderId.observe(this){
            showToastMessage("已解挂")
            inputDialog?.dismissAllowingStateLoss()

            pageIndex = 1
            loadData()
        }


        // After a successful confirm it posts on the bus channel instead of reloading directly.
        // The observer below reloads this list, and any other subscriber to the channel is told as
        // well.
        manHourViewModel.confirmSuccessLiveData.observe(this) {
            manHourDialog?.dismissAllowingStateLoss()
            showToastMessage("提交成功")
            //通知提交成功
            LiveEventBus.get<String>("channel_ticket_man_hour_confirm_success", String::class.java)
                .post("")
        }

        // Registered with the Any type on the same channel that the man-hour observer above posts
        // to.
        LiveEventBus.get<Any>("channel_ticket_man_hour_confirm_success", Any::class.java)
            .observe(this){
                pageIndex = 1
                loadData()
            }



    }

    override fun initData() {
        super.initData()
        // Observers are registered after the base data setup and are tied to the fragment
        // lifecycle.
        subscribe()
    }

    override fun initView() {
        // The arguments are read before super.initView, so both fields are already set while the
        // base setup runs.
        orderStatus = arguments?.getString("key_state")
        orderType = arguments?.getString("type")
        super.initView()
    }

    override fun loadData() {
        if (!canLoad) {
            return
        }
        // Requires the host activity to be AllWorkOrderListActivity, or the cast throws.
        val keyWord = (activity as AllWorkOrderListActivity).getSearchKeyword()
        // Does not load at all until the shared filter body has a value.
        val body = searchViewModel.requestBody.value ?: return
        // A missing order type is passed as "", which the view model treats like any type other
        // than "0" or "1".
        listViewModel.getList(orderType ?: "", body, keyWord, pageIndex)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Opens the detail page of the tapped row; a row with no orderId ignores the tap.
        poolAdapter.data[position].orderId?.let {
            Router.withApi(RouterApi::class.java).goTicketOrderDetailPage(requireContext(), it)
        }
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            refreshData()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
