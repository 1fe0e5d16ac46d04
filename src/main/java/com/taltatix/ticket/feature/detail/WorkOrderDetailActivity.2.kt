package com.taltatix.ticket.feature.detail

import android.os.CountDownTimer
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.ui.base.activity.BindingActivity
import workorder.pic.WorkOrderPicAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.chooseitem.KQCommonChooseActivity
import com.taltatix.baseui.comm.equip.EquipmentViewModel
import com.taltatix.baseui.widget.dialog.ConfirmDialog3
import com.taltatix.ticket.TicketStrings
import com.taltatix.ticket.databinding.WorkOrderDetailBinding
import com.taltatix.ticket.feature.reserve.ReserveViewModel
import com.taltatix.ticket.orderrecord.OrderRecordAdapter
import com.taltatix.ticket.workorder.dialog.AddPersonDialog
import com.taltatix.ticket.workorder.dialog.ChargeWorkOrderDialog
import com.taltatix.ticket.workorder.dialog.ComplainDoneFeedbackDialog
import com.taltatix.ticket.workorder.dialog.CompleteWorkOrderDialog
import com.taltatix.ticket.workorder.dialog.CompleteWorkOrderDialog2
import com.taltatix.ticket.workorder.dialog.DelayApplyDialog
import com.taltatix.ticket.workorder.dialog.MaintenanceUnitDialog
import com.taltatix.ticket.workorder.dialog.RedeployDialog
import com.taltatix.ticket.workorder.dialog.ReportDialog
import com.taltatix.ticket.workorder.dialog.TextInputDialog
import com.taltatix.ticket.workorder.dialog.WorkOrderAddPersonDialog
import com.taltatix.ticket.workorder.dialog.WorkOrderApplyDialog
import com.taltatix.ticket.workorder.dialog.WorkOrderCompleteDialog
import com.taltatix.ticket.workorder.dialog.WorkOrderCompleteDialog2
import com.taltatix.ticket.workorder.dialog.WorkOrderReportDialog
import com.taltatix.ticket.workorder.dialog.WorkOrderTransferDialog
import com.taltatix.ticket.workorder.dialog.WorkTimeApplyDialog
import com.taltatix.ticket.workorder.viewmodel.WorkOrderMaintenanceViewModel
import com.pelmeza.basecore.entity.response.DefectVo
import com.suke.widget.SwitchButton
import com.xiaojinzi.component.anno.RouterAnno
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterAnno(path = "WorkOrderDetailActivity")
class WorkOrderDetailActivity :
    BindingActivity<WorkOrderDetailBinding>(), View.OnClickListener {

    private var orderRecordAdapter: OrderRecordAdapter? = null
    private var defectVo: DefectVo? = null
    private var isEdited = false
    private var countDownTimer: CountDownTimer? = null
    private var completeWorkOrderDialog2: CompleteWorkOrderDialog2? = null
    private var chargeWorkOrderDialog: ChargeWorkOrderDialog? = null
    private var workOrderAddPersonDialog: WorkOrderAddPersonDialog? = null
    private var completeWorkOrderDialog: CompleteWorkOrderDialog? = null
    private var workOrderCompleteDialog: WorkOrderCompleteDialog? = null
    private var complainDoneFeedbackDialog: ComplainDoneFeedbackDialog? = null
    private var maintenanceUnitDialog: MaintenanceUnitDialog? = null
    private var workOrderCompleteDialog2: WorkOrderCompleteDialog2? = null
    private var workOrderApplyDialog: WorkOrderApplyDialog? = null
    private var workTimeApplyDialog: WorkTimeApplyDialog? = null
    private var reportDialog: ReportDialog? = null
    private var textInputDialog: TextInputDialog? = null
    private var workOrderTransferDialog: WorkOrderTransferDialog? = null
    private var addPersonDialog: AddPersonDialog? = null
    private var workOrderReportDialog: WorkOrderReportDialog? = null
    private var redeployDialog: RedeployDialog? = null
    private var delayApplyDialog: DelayApplyDialog? = null
    private var confirmDialog: ConfirmDialog3? = null

    /**
     * This one comes from Koin. The three below use the androidx activity-scoped factory.
     */
    private val viewModel by viewModel<WorkOrderDetailViewModel>()
    private val equipmentViewModel by viewModels<EquipmentViewModel>()
    private val reserveViewModel by viewModels<ReserveViewModel>()
    private val repository by viewModels<WorkOrderMaintenanceViewModel>()

    // Work order id passed in with the "key_id" extra
    val workOrderId: String? by lazy {
        // A missing extra falls back to "", so this lazy value is never null and
        // postOrderStateChange still posts an empty id.
        intent.getStringExtra("key_id") ?: ""
    }

    private var picAdapter = WorkOrderPicAdapter(this, ArrayList(), 3, 0, false, 44, 44)

    /**
     * Only "1" and "2"/"3" relabel the form. Any other type leaves the labels and title as they
     * were.
     */
    private fun setOrderTypeLabels(orderType: String) {
        val binding = mDataBind.editBinding
        when (orderType) {
            "1" -> {
                binding.addressView.text = "投诉地点"
                binding.countView.text = "投诉人"
                binding.inputItemA.setLeftText("投诉类型")
                binding.priceView.text = "投诉内容"
                mDataBind.titleLayout.setTitle("投诉详情")
            }

            "2", "3" -> {
                binding.addressView.text = getString(TicketStrings.reportLocation)
                binding.countView.text = "报事报修人"
                binding.inputItemA.setLeftText("类型")
                binding.priceView.text = "内容"
                mDataBind.titleLayout.setTitle("报事报修详情")
            }
        }
    }

    private fun hideSpecialtyFields() {
        // Only type three hides these widgets. For other types their visibility is left unchanged,
        // not reset to visible.
        if (isOrderTypeThree()) {
            mDataBind.editBinding.mWidgetProfessionSubject.visibility = View.GONE
            mDataBind.editBinding.mWidgetEquipmentName.visibility = View.GONE
            mDataBind.editBinding.mGroupMarkProblem.visibility = View.GONE
        }
    }

    private fun onOwnerOrderTypeClick(view: View) {
        // The click does nothing until the order detail has loaded.
        val orderVo = viewModel.orderDetail.value?.orderVo ?: return
        // Only the current handling person may edit, and only complaint orders open the type
        // chooser.
        if (!orderVo.isCurrentUserHandlePerson()) return
        if (orderVo.isComplaintOrder()) {
            val data = viewModel.updateWorkOrderBody.value
            // The current selection is passed in and may be null if no update body exists yet.
            KQCommonChooseActivity.startPage(this, 2, 4, data?.ownerOrderTypeValue, null, true)
        }
    }

    private fun onElevatorCheckedChanged(
        binding: WorkOrderDetailBinding,
        button: SwitchButton,
        isChecked: Boolean
    ) {
        // Toggles made before the order detail has loaded are dropped, and the elevator info row
        // keeps its current visibility.
        val data = viewModel.orderDetail.value ?: return
        val orderVo = data.orderVo ?: return
        orderVo.isElevator = isChecked
        // The flag is set on orderVo first so that the operator layout is rebuilt with the new
        // elevator state, not the old one.
        refreshOperatorLayout(orderVo.orderStatus.value.toInt())
        binding.mLayoutOrderType.mLLElevatorDepInfo.isVisible = isChecked
    }

    private fun onLineValueClick(view: View) {
        // Same rule as the other editable fields: a loaded detail and the current handling person
        // are both required.
        val orderVo = viewModel.orderDetail.value?.orderVo ?: return
        if (!orderVo.isCurrentUserHandlePerson()) return
        val data = viewModel.updateWorkOrderBody.value
        KQCommonChooseActivity.startPage(this, 1, 2, data?.lineValue, null, true)
    }

    private fun postOrderStateChange() {
        val orderId = workOrderId
        if (orderId != null) {
            // Observers of the "work_order_state_change" key receive this order's id as a String.
            LiveEventBus.get("work_order_state_change", String::class.java).post(orderId)
        }
    }

    private fun onHandleOrderClick(view: View) {
        val orderVo = viewModel.orderDetail.value?.orderVo ?: return
        // Project choice follows the same handler-only rule as the other editable fields.
        if (!orderVo.isCurrentUserHandlePerson()) return
        startChooseProject()
    }

    companion object
}
