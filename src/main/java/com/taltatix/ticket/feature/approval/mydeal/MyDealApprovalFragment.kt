/*
 * Shows a paged list of approval items filtered by a state string given at creation, and lets the
 * user pass, reject or reweight an item, or unhang it or cancel its delay, through dialogs. An
 * item button opens a dialog whose callback calls a view model. The fragment watches that view
 * model's success LiveData, dismisses the dialog it kept in a field, shows a toast and reloads
 * from page 1. A bus event on the approval-state key also triggers a reload.
 */
package com.taltatix.ticket.feature.approval.mydeal

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.ui.helper.showToastMessage
import app.ui.fragment.ListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.ticket.R
import com.taltatix.ticket.entity.response.WorkOrderMyStartApprovalResponse
import com.taltatix.ticket.feature.approval.WorkOrderApprovalDetailActivity
import com.taltatix.ticket.feature.approval.WorkOrderApprovalViewModel
import com.taltatix.ticket.feature.approval.dialog.InputDescDialog
import com.taltatix.ticket.feature.approval.dialog.ManHourWeightDialog
import com.taltatix.ticket.feature.detail.WorkOrderDetailViewModel
import com.taltatix.ticket.workorder.dialog.TextInputDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyDealApprovalFragment : ListFragment<WorkOrderMyStartApprovalResponse>(), OnItemChildClickListener {

    /**
     * Supplies the unhang and cancel-delay calls and the two order-id LiveData that report their
     * results.
     */
    private val detailViewModel by viewModel<WorkOrderDetailViewModel>()
    private val myDealViewModel by viewModel<MyDealViewModel>()

    /**
     * Supplies the pass, reject and adjust calls and their success LiveData.
     */
    private val approvalViewModel by viewModel<WorkOrderApprovalViewModel>()

    /**
     * Assigned only in createAdapter; item clicks read rows from its data by position, so the base
     * list must create the adapter before any click.
     */
    private lateinit var mApprovalAdapter: WorkOrderApprovalAdapter

    /**
     * 审批通过
     */
    private var approveDialog: InputDescDialog? = null

    /**
     * 驳回
     */
    private var rejectDialog: InputDescDialog? = null

    /**
     * 调整权重
     */
    private var adjustDialog: ManHourWeightDialog? = null

    /**
     * Shared by the unhang and cancel-delay flows, so whichever opened last is the one dismissed
     * on either success.
     */
    private var reasonDialog: TextInputDialog? = null

    companion object {
        private const val KEY_STATE = "key_state"
        /**
         * Stores the state under KEY_STATE so stateArg can read it back after the fragment is
         * recreated.
         */
        fun newInstance(state: String): MyDealApprovalFragment {
            val fragment = MyDealApprovalFragment()
            val bundle = Bundle()
            bundle.putString(KEY_STATE, state)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Falls back to an empty string when there are no arguments or the stored value is not a
     * String.
     */
    private val stateArg: String by lazy {
        arguments?.get(KEY_STATE) as? String ?: ""
    }

    /**
     * Hands the base list fragment the same instance that loadData and the list rows use.
     */
    override val viewModel: MyDealViewModel
        get() = myDealViewModel

    override fun createAdapter(): BaseQuickAdapter<WorkOrderMyStartApprovalResponse, *> {
        mApprovalAdapter = WorkOrderApprovalAdapter(ArrayList(), true)
        mApprovalAdapter.setOnItemChildClickListener(this)
        return mApprovalAdapter
    }

    /**
     * Observers are registered after the base setup, each bound to this fragment's lifecycle.
     */
    override fun initData() {
        super.initData()
        subscribe()
    }

    private fun subscribe() {
        approvalViewModel.getPassSuccess().observe(this) {
            onApproveSuccess(it)
        }
        approvalViewModel.getRejectSuccess().observe(this) {
            onRejectSuccess(it)
        }
        approvalViewModel.getAdjustSuccess().observe(this) {
            onAdjustSuccess(it)
        }

        // Any new value of pendingOrderId counts as a cancelled delay, and any new value of
        // deletedOrderId as a completed unhang; the ids themselves are ignored.
        detailViewModel.pendingOrderId.observe(this, this::onCancelDelaySuccess)
        detailViewModel.deletedOrderId.observe(this, this::onUnhangSuccess)

        // Any event posted on this key reloads the list, whatever the payload.
        LiveEventBus.get("work_order_approve_state_change", String::class.java)
            .observe(this, this::onStateChanged)
    }

    /**
     * The flag from the success LiveData is not checked; every emission closes the dialog, toasts
     * and reloads.
     */
    private fun onApproveSuccess(b: Boolean?) {
        approveDialog?.dismissAllowingStateLoss()
        showToastMessage("提交成功")
        reloadData()
    }

    private fun onRejectSuccess(b: Boolean?) {
        rejectDialog?.dismissAllowingStateLoss()
        showToastMessage("提交成功")
        reloadData()
    }

    private fun onAdjustSuccess(b: Boolean?) {
        adjustDialog?.dismissAllowingStateLoss()
        showToastMessage("提交成功")
        reloadData()
    }

    private fun onCancelDelaySuccess(string: String?) {
        showToastMessage("已取消延期")
        reasonDialog?.dismissAllowingStateLoss()
        reloadData()
    }

    private fun onUnhangSuccess(string: String?) {
        showToastMessage("已解挂")
        reasonDialog?.dismissAllowingStateLoss()
        reloadData()
    }

    private fun onStateChanged(state: String?) {
        reloadData()
    }

    /**
     * Resets the inherited page index so the reload replaces the list from the first page instead
     * of appending.
     */
    private fun reloadData() {
        pageIndex = 1
        loadData()
    }

    override fun loadData() {
        // Sets the filter on the body held by applyBody before each fetch; if that body is null,
        // no filter is set and fetchList does nothing.
        myDealViewModel.applyBody.value?.status = stateArg
        myDealViewModel.fetchList(pageIndex)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Captured so each dialog callback acts on the row that was tapped.
        val bean = mApprovalAdapter.data[position]
        when (view.id) {
            R.id.mTvPass -> {
                approveDialog = InputDescDialog(
                    getString(R.string.ticket_work_order_approval_desc), getString(R.string.ticket_work_order_approval_desc_hint),
                    object : InputDescDialog.InputCallback {
                        override fun onResult(inputString: String?) {
                            // Passing accepts an empty description and sends an empty string when
                            // the input is null.
                            approvalViewModel.passApply(bean.id, inputString ?: "")
                        }

                    })
                approveDialog?.show(childFragmentManager)
            }
            R.id.mTvReject -> {
                rejectDialog = InputDescDialog(
                    getString(R.string.ticket_work_order_reject_reason), getString(R.string.ticket_work_order_reject_reason_hint),
                    object : InputDescDialog.InputCallback {
                        override fun onResult(inputString: String?) {
                            // Rejecting needs a reason: null or empty input only shows a toast,
                            // and the dialog stays open.
                            if (TextUtils.isEmpty(inputString)) {
                                showToastMessage("请输入驳回原因")
                            } else {
                                approvalViewModel.rejectApply(bean.id, inputString ?: "")
                            }
                        }

                    })
                rejectDialog?.show(childFragmentManager)
            }
            R.id.mTvAdjustWorkTime -> {
                // Missing special data gives empty strings for man hours, the shown hours and the
                // current weight.
                adjustDialog = ManHourWeightDialog(
                    bean.specialData?.manHour ?: "",
                    bean.specialData?.manHourShow() ?: "",
                    bean.specialData?.getRealWeight() ?: "",
                    object : ManHourWeightDialog.WeightCallback {
                        override fun onResult(adjustWeight: String) {
                            approvalViewModel.adjustWorkOrderTimeWeight(bean.id, adjustWeight)
                        }

                    })
                adjustDialog?.show(childFragmentManager)
            }
            R.id.mTvUnHangUp -> {
                // Rows without an order id open no dialog.
                bean.orderId?.let { orderId ->
                    reasonDialog = TextInputDialog(
                        "解挂说明", "请填写解挂说明",
                        object : TextInputDialog.TextInputCallback {
                            override fun onTextSubmitted(inputString: String) {
                                // Unhang is sent as a remark on the order.
                                detailViewModel.addWorkOrderRemark(orderId, inputString)
                            }
                        })
                    reasonDialog?.show(childFragmentManager)
                }
            }
            R.id.mTvUnDelay -> {
                bean.orderId?.let { orderId ->
                    reasonDialog = TextInputDialog(
                        "取消延期说明", "请填写取消延期说明",
                        object : TextInputDialog.TextInputCallback {
                            override fun onTextSubmitted(inputString: String) {
                                // Cancelling the delay is sent as a reject with a remark.
                                detailViewModel.rejectWorkOrderWithRemark(orderId, inputString)
                            }
                        })
                    reasonDialog?.show(childFragmentManager)
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = mApprovalAdapter.data[position]
        // Opens the detail screen for the row's id in mode 2.
        WorkOrderApprovalDetailActivity.start(requireActivity(), bean.id, 2)
    }
}
