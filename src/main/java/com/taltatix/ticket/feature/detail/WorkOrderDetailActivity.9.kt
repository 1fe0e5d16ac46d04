package com.taltatix.ticket.feature.detail

import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.ui.base.activity.BindingActivity
import app.ui.base.helper.showToastMessage
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.equip.EquipmentViewModel
import com.taltatix.baseui.comm.subject.ChooseWorkOrderProjectActivity
import com.taltatix.baseui.widget.dialog.ConfirmDialog3
import com.taltatix.ticket.R
import com.taltatix.ticket.databinding.WorkOrderDetailBinding
import com.taltatix.ticket.feature.reserve.ReserveViewModel
import com.taltatix.ticket.workorder.dialog.ComplainDoneFeedbackDialog
import com.taltatix.ticket.workorder.dialog.CompleteWorkOrderDialog2
import com.taltatix.ticket.workorder.dialog.MaintenanceUnitDialog
import com.taltatix.ticket.workorder.dialog.ReportDialog
import com.taltatix.ticket.workorder.dialog.TextInputDialog
import com.taltatix.ticket.workorder.dialog.WorkOrderReportDialog
import com.taltatix.ticket.workorder.dialog.WorkTimeApplyDialog
import com.taltatix.ticket.workorder.viewmodel.WorkOrderMaintenanceViewModel
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.entity.response.DefectVo
import com.pelmeza.basecore.entity.response.EquipmentInfoBean
import com.pelmeza.router.RouterHelper
import com.xiaojinzi.component.anno.RouterAnno
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterAnno(
    path = "WorkOrderDetailActivity"
)
class WorkOrderDetailActivity : BindingActivity<WorkOrderDetailBinding>(), View.OnClickListener {
    private val viewModel: WorkOrderDetailViewModel by viewModel()
    private val repository by viewModel<WorkOrderMaintenanceViewModel>()
    private var completeDialog: CompleteWorkOrderDialog2? = null
    private var notifyMaintenanceDialog: MaintenanceUnitDialog? = null
    private var assignDialog: WorkTimeApplyDialog? = null
    private var postponeDialog: WorkOrderReportDialog? = null
    private var contentAdapter: TextInputDialog? = null
    private var complainDoneDialog: ComplainDoneFeedbackDialog? = null
    private var bindDialog: ReportDialog? = null
    private var selectedDefect: DefectVo? = null

    private var alertDialog: ConfirmDialog3? = null
    private val equipmentViewModel: EquipmentViewModel by viewModel()
    private val reserveViewModel: ReserveViewModel by viewModel()
    /**
     * The extra is read once on first use. When it is missing, the id stays null and is sent as ""
     * in router params.
     */
    private val orderId: String? by lazy {
        intent.getStringExtra("orderId")
    }

    companion object

    /**
     * Every operation result reloads the detail first and then broadcasts the state change, so
     * listeners get the event after the reload has been requested.
     */
    private fun onOrderOperated(result: String?) {
        refreshDetail()
        postOrderStateChange()
    }

    private fun onNotifyMaintenanceSuccess(result: String?) {
        // dismissAllowingStateLoss avoids an IllegalStateException when the result arrives after
        // the activity state was saved.
        notifyMaintenanceDialog?.dismissAllowingStateLoss()
        refreshDetail()
        postOrderStateChange()
    }

    private fun onCompleteSuccess(result: String?) {
        completeDialog?.dismissAllowingStateLoss()
        refreshDetail()
        postOrderStateChange()
    }

    private fun onPostponeSuccess(result: String?) {
        postponeDialog?.dismissAllowingStateLoss()
        refreshDetail()
        postOrderStateChange()
    }

    private fun onCancelPostponeSuccess(result: String?) {
        showToastMessage("已取消延期")
        contentAdapter?.dismissAllowingStateLoss()
        refreshDetail()
        postOrderStateChange()
    }

    private fun onResumeSuccess(result: String?) {
        showToastMessage("已解挂")
        contentAdapter?.dismissAllowingStateLoss()
        refreshDetail()
        postOrderStateChange()
    }

    /**
     * Outside changes only reload and do not post a state change of their own.
     */
    private fun onOrderChanged(event: Any?) {
        refreshDetail()
    }

    private fun onSubmitSuccess(submitSuccess: Boolean?) {
        showToastMessage("提交成功")
        complainDoneDialog?.dismissAllowingStateLoss()
        refreshDetail()
        postOrderStateChange()
    }

    /**
     * Unlike the other results, binding does not broadcast an order state change.
     */
    private fun onBindSuccess(success: Boolean?) {
        showToastMessage("绑定成功")
        bindDialog?.dismissAllowingStateLoss()
        refreshDetail()
    }

    private fun onEquipmentSelected(bean: EquipmentInfoBean?) {
        bean?.let {
            val equipmentBean = NameAndValueBean(it.equipmentName, it.equipmentId)
            equipmentBean.args1 = it.address
            updateEquipment(equipmentBean, it.isElevatorFlag)
            val mOrderType = viewModel.orderDetail.value?.orderVo?.markOrderType ?: ""

            val params = HashMap<String, Any?>()
            //设备id
            params["key_id"] = it.equipmentId
            params["equipmentName"] = it.equipmentName ?: ""
            params["equipmentAddress"] = it.address ?: ""
            // Informant and phone are joined by one space, so with both missing the value is a
            // single space.
            params["dealUser"] =
                (viewModel.orderDetail.value?.orderVo?.informant ?: "") + " " + (viewModel.orderDetail.value?.orderVo?.phone ?: "")
            params["orderSource"] = mOrderType
            params["orderId"] = orderId ?: ""

            // The key is added only when a defect is selected, so the target sees it absent rather
            // than null.
            if (selectedDefect != null) {
                params["hasBindProblemBean"] = selectedDefect
            }
            // Before the detail has loaded, editing defaults to allowed. startMarkProblem instead
            // returns early when there is no detail.
            params["canEdit"] = viewModel.orderDetail.value?.orderVo?.canEditProblem() ?: true

            // Request code 5 is shared with startMarkProblem, and both results go to
            // onMarkProblemResult.
            RouterHelper.navigateForResult(
                this,
                5,
                "MarkEquipmentProblemActivity",
                "engineering",
                params
            ) { resultIntent: Intent ->
                onMarkProblemResult(resultIntent)
            }
        }
    }

    private fun onReserveSuccessEvent(reserveSuccess: Boolean?) {
        // A null or false event is ignored. Only true shows the toast, closes the dialog and
        // re-broadcasts on the reserve channel with an empty string as payload.
        if (reserveSuccess == null || !reserveSuccess) {
            return
        }
        showToastMessage("提交成功")
        alertDialog?.dismiss()
        LiveEventBus.get(
            "channel_work_order_reserve_success",
            String::class.java
        ).post("")
    }

    private fun onDetailRefreshEvent(event: Any?) {
        refreshDetail()
    }

    private fun addOperateItems(menuItems: MutableList<String>) {
        // With no detail loaded yet, the list is left unchanged.
        val mOrderVo = viewModel.orderDetail.value?.orderVo ?: return
        if (mOrderVo.isCustomTicket) {
            // Statuses "0" and "2" give the same two items, and "1" swaps in the reserved label.
            // Any other status adds nothing, not even the arrive item, while non-custom tickets
            // always get only arrive.
            when (mOrderVo.reserveStatusValue()) {
                "0" -> {
                    menuItems.add(getString(R.string.ticket_work_order_operate_arrive))
                    menuItems.add(getString(R.string.ticket_work_order_operate_reserve))
                }

                "1" -> {
                    menuItems.add(getString(R.string.ticket_work_order_operate_arrive))
                    menuItems.add(getString(R.string.ticket_work_order_operate_reserved))
                }

                "2" -> {
                    menuItems.add(getString(R.string.ticket_work_order_operate_arrive))
                    menuItems.add(getString(R.string.ticket_work_order_operate_reserve))
                }
            }
        } else {
            menuItems.add(getString(R.string.ticket_work_order_operate_arrive))
        }
    }

    private fun selectMaintenanceUnit(id: String) {
        repository.loadEquipmentMaintenanceUnit(id) { equipment ->
            equipment?.let {
                // Body fields change only if an update body exists, but the rows below are always
                // updated from the returned unit.
                viewModel.updateWorkOrderBody.value?.let { body ->
                    body.maintenanceUnitId = it.id
                    body.maintenanceUnitName = it.maintenanceUnitName
                    body.maintenanceStaffName = it.contact
                    body.maintenanceStaffPhone = it.contactPhone
                }
                mDataBind.orderInfoBinding.maintenanceUnitRow.secondText = it.maintenanceUnitName
                mDataBind.orderInfoBinding.staffNameRow.secondText = it.contact
                mDataBind.orderInfoBinding.staffPhoneRow.secondText = it.contactPhone
                // This is set only when a unit was returned.
                viewModel.updateWorkOrderBody.value?.needUpdateOrderInfo = true
            }
            // Status is re-applied even when no maintenance unit came back.
            viewModel.orderDetail.value?.orderVo?.let { orderVo ->
                applyStatus(orderVo.orderStatus.value.toInt())
            }
        }
    }

    private fun requestHouseInfo() {
        viewModel.orderDetail.value?.orderVo?.houseId?.let {
            // The fee check is requested at most once per loaded value and skipped for an empty
            // houseId.
            if (!TextUtils.isEmpty(it) && viewModel.checkHouseFee.value == null) {
                viewModel.loadCheckHouseFee(it)
            }
        }
    }


    private fun refreshDetail() {
        // Without a resolvable id nothing is reloaded.
        val id = resolveOrderId()
        id?.let { viewModel.loadWorkOrderDetail(it) }
    }

    /**
     * Request code 3 tags the project selection result.
     */
    private fun startChooseProject() {
        ChooseWorkOrderProjectActivity.startPage(
            this,
            3,
            viewModel.orderDetail.value?.orderVo?.projectId,
            viewModel.updateWorkOrderBody.value?.lineValue
        )
    }

    private fun startMarkProblem() {
        val mOrderVo = viewModel.orderDetail.value?.orderVo ?: return
        val mOrderType = mOrderVo.markOrderType
        val params = HashMap<String, Any?>()
        //设备id
        params["key_id"] = mOrderVo.equipmentNumber ?: ""
        params["equipmentName"] = mOrderVo.equipmentName ?: ""
        params["equipmentAddress"] = mOrderVo.equipmentAddress ?: ""
        params["dealUser"] = (mOrderVo.informant ?: "") + " " + (mOrderVo.phone ?: "")
        params["orderSource"] = mOrderType
        params["orderId"] = orderId ?: ""

        if (selectedDefect != null) {
            params["hasBindProblemBean"] = selectedDefect
        }
        params["canEdit"] = mOrderVo.canEditProblem()

        RouterHelper.navigateForResult(
            this,
            5,
            "MarkEquipmentProblemActivity",
            "engineering",
            params
        ) { resultIntent: Intent ->
            onMarkProblemResult(resultIntent)
        }
    }


    private fun checkReserveStatus(status: String): Boolean {
        return viewModel.hasOperateAuthorization(status)
    }
}
