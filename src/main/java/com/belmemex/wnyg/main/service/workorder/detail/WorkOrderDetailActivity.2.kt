/*
 * Displays one work order's detail and reacts to the results of actions taken on it. Callers open
 * the screen through start(), which stores the order id and a boolean flag as extras that the lazy
 * id delegate reads back later. Each callback finishes an action by showing a toast, closing a
 * dialog, posting a bus event or reloading the detail. The last loaded work order detail in the
 * view model supplies the arguments for the equipment-problem and project-chooser screens,
 * together with the shared defect field. The lateinit dialogs and adapters must be assigned before
 * first use.
 */
package com.belmemex.wnyg.main.service.workorder.detail

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import androidx.activity.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import app.ui.base.activity.BaseActivity
import com.belmemex.wnyg.databinding.ActivityWorkOrderDetailBinding
import com.belmemex.wnyg.entity.response.EquipmentInfoBean
import com.belmemex.wnyg.entity.response.InspectionTaskRecordDetailBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.service.rental.bargain.PicAdapter
import com.belmemex.wnyg.main.service.engineering.mark.MarkEquipmentProblemActivity
import com.belmemex.wnyg.main.service.equip.EquipViewModel
import com.belmemex.wnyg.main.service.order.adapter.TimelineAdapter
import com.belmemex.wnyg.main.service.order.dialog.AcceptDialog
import com.taltatix.ticket.workorder.dialog.AddPersonDialog
import com.belmemex.wnyg.main.service.order.dialog.ArriveDialog
import com.belmemex.wnyg.main.service.order.dialog.AttachFileDialog
import com.belmemex.wnyg.main.service.order.dialog.AttachPhotoDialog
import com.belmemex.wnyg.main.service.order.dialog.ChangeHourDialog
import com.belmemex.wnyg.main.service.order.dialog.CompleteDialog
import com.belmemex.wnyg.main.service.order.dialog.ComplainFeedbackDialog
import com.belmemex.wnyg.main.service.rental.housesource.ContactDialog
import com.taltatix.baseui.widget.dialog.ItemAdapter
import com.taltatix.ticket.workorder.dialog.MaintenanceUnitDialog
import com.belmemex.wnyg.main.service.order.dialog.OrderActionHandler
import com.belmemex.wnyg.main.service.order.dialog.OrderHeaderView
import com.belmemex.wnyg.main.service.order.dialog.OrderInfoView
import com.belmemex.wnyg.main.service.order.dialog.OrderStatusPresenter
import com.belmemex.wnyg.main.service.order.dialog.RateAdapter
import com.belmemex.wnyg.main.service.order.dialog.TransferDialog
import com.belmemex.wnyg.main.service.order.viewmodel.OrderViewModel
import com.belmemex.wnyg.main.service.workorder.project.ChooseWorkOrderProjectActivity
import com.belmemex.wnyg.main.service.workorder.reserve.TicketReserveViewModel
import com.belmemex.wnyg.widget.dialog.MessageDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class WorkOrderDetailActivity : BaseActivity<ActivityWorkOrderDetailBinding>(),
    View.OnClickListener {
    companion object {
        /**
         * Puts the id under "key_id" and the flag under "type". The flag is false unless the
         * caller passes true.
         */
        fun start(context: Context, orderId: String, type: Boolean = false) {
            val intent = Intent(context, WorkOrderDetailActivity::class.java)
            intent.putExtra("key_id", orderId)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    /**
     * Nullable, so onSubmitSuccess's safe-call dismiss does nothing when no message dialog is
     * held.
     */
    private var dialog: MessageDialog? = null
    private lateinit var timelineAdapter: TimelineAdapter
    /**
     * Starts as null and is forwarded unchanged to MarkEquipmentProblemActivity by both
     * onEquipmentLoaded and openMarkProblem.
     */
    private var defect: InspectionTaskRecordDetailBean.DefectVo? = null
    private var canEditFlag = false

    private var equipmentAdapter: PicAdapter =
        PicAdapter(this, mutableListOf(), 3, 0, false, 44, 44)

    private var countDownTimer: CountDownTimer? = null
    /**
     * Reading any of these lateinit fields before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var arriveDialog: ArriveDialog
    private lateinit var completeDialog: CompleteDialog
    private lateinit var maintenanceUnitDialog: MaintenanceUnitDialog
    private lateinit var statusAdapter: TransferDialog
    private lateinit var itemAdapter: ItemAdapter
    private lateinit var addPersonDialog: AddPersonDialog
    private lateinit var optionDialog: OrderStatusPresenter
    private lateinit var attachPhotoDialog: AttachPhotoDialog
    private lateinit var attachFileDialog: AttachFileDialog
    private lateinit var changeHourDialog: ChangeHourDialog
    private lateinit var cancelDialog: OrderInfoView
    private lateinit var acceptDialog: AcceptDialog
    private lateinit var rateAdapter: RateAdapter

    private lateinit var elevatorCompleteDialog: OrderHeaderView

    private lateinit var actionHandler: OrderActionHandler

    private lateinit var complainFeedbackDialog: ComplainFeedbackDialog

    /**
     * Koin supplies this view model, while the three below come from androidx viewModels() and are
     * created on the first read of .value.
     */
    private val viewModel: WorkOrderDetailViewModel by viewModel()

    private val detailViewModelLazy = viewModels<EquipViewModel>()
    private val reserveViewModel: Lazy<TicketReserveViewModel> = viewModels()
    private val workOrderViewModel = viewModels<OrderViewModel>()
    /**
     * Reads the intent only on first access, so it must not be used before the intent exists; a
     * missing "key_id" gives an empty string.
     */
    private val orderIdDelegate = lazy { intent.getStringExtra("key_id") ?: "" }

    private fun getWorkOrderViewModel(): OrderViewModel = workOrderViewModel.value


    private var contactDialog: ContactDialog? = null

    /**
     * Shows the success toast and dismisses the contact dialog if one is held. Dismissing with
     * state loss allowed still works after state is saved. It then reloads the detail.
     */
    private fun onBindSuccess(success: Boolean?) {
        ToastUtils.showToast("绑定成功")
        contactDialog?.dismissAllowingStateLoss()
        refreshDetail()
    }

    /**
     * Does nothing when getOrderId() returns null; otherwise it asks the view model to load the
     * detail again.
     */
    private fun refreshDetail() {
        getOrderId()?.let { getWorkOrderViewModel2().loadWorkOrderDetail(it) }
    }

    /**
     * Returns early on a null bean. Otherwise the name and id go into a NameAndValueBean, with the
     * address in args1, and the equipment is updated before the mark-problem screen opens.
     */
    private fun onEquipmentLoaded(bean: EquipmentInfoBean?) {
        bean ?: return
        val equipment = NameAndValueBean(bean.equipmentName, bean.equipmentId)
        equipment.args1 = bean.address
        updateEquipment(equipment, bean.isElevatorFlag)

        // Falls back to an empty string when no detail or orderVo is loaded yet.
        val enable = getWorkOrderViewModel2().workOrderDetail.value?.orderVo?.markOrderType.orEmpty()
        // The contact text joins informant and phone with a space: "A" and "100" give "A 100", and
        // both missing give " ". Edit permission defaults to true when no detail is loaded.
        MarkEquipmentProblemActivity.start(
            this,
            bean.equipmentId,
            bean.equipmentName.orEmpty(),
            bean.address.orEmpty(),
            (getWorkOrderViewModel2().workOrderDetail.value?.orderVo?.informant.orEmpty()) + " " + (getWorkOrderViewModel2().workOrderDetail.value?.orderVo?.phone.orEmpty()),
            enable,
            getOrderIdArg().orEmpty(),
            5,
            defect,
            getWorkOrderViewModel2().workOrderDetail.value?.orderVo?.canEditProblem() ?: true
        )
    }

    /**
     * Acts only on true; a null or false result is ignored.
     */
    private fun onSubmitSuccess(success: Boolean?) {
        if (success == true) {
            ToastUtils.showToast("提交成功")
            dialog?.dismiss()

            // Posts an empty string on this channel so that every observer of it is notified of
            // the reservation.
            LiveEventBus.get("channel_work_order_reserve_success", String::class.java).post("")
        }
    }

    /**
     * Passes the current projectId and the pending lineValue; either one is null if the detail or
     * the update body has not been set.
     */
    private fun openProjectChooser() {
        ChooseWorkOrderProjectActivity.start(
            this,
            3,
            getWorkOrderViewModel2().workOrderDetail.value?.orderVo?.projectId,
            getWorkOrderViewModel2().updateWorkOrderBody.value?.lineValue
        )
    }

    /**
     * The event payload is ignored, and any event triggers a reload.
     */
    private fun onRefreshEvent(it: Any?) {
        refreshDetail()
    }

    /**
     * Takes the equipment number, name and address from the loaded order instead of a fetched
     * equipment bean. It returns without opening anything when the detail or its orderVo is null.
     */
    private fun openMarkProblem() {
        getWorkOrderViewModel2().workOrderDetail.value?.let { detail ->
            val orderVo = detail.orderVo ?: return
            MarkEquipmentProblemActivity.start(
                this,
                orderVo.equipmentNumber.orEmpty(),
                orderVo.equipmentName.orEmpty(),
                orderVo.equipmentAddress.orEmpty(),
                "${orderVo.informant.orEmpty()} ${orderVo.phone.orEmpty()}",
                orderVo.markOrderType,
                getOrderIdArg().orEmpty(),
                5,
                defect,
                orderVo.canEditProblem()
            )
        }
    }

    /**
     * Returns the view model's check result for the given id unchanged.
     */
    private fun checkOrder(orderId: String): Boolean {
        return getWorkOrderViewModel2().checkOrder(orderId)
    }


}
