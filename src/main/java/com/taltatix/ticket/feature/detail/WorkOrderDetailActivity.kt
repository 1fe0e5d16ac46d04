/*
 * Shows one work order and drives every action a staff member can take on it. initData loads the
 * detail through WorkOrderDetailViewModel, and each orderDetail emission runs onDetailUpdated,
 * which binds the fields, reseeds viewModel.updateParams with the editable values and rebuilds the
 * operator buttons from the status and the user's role. A tapped operator label reaches
 * handleAction, which opens the matching dialog; the dialog's submit callback calls a view model
 * action, but local photos and videos are first compressed or transcoded, often on worker threads.
 * The observers in subscribe react to each result by dismissing the dialog that started it,
 * posting the order id on the work_order_state_change channel and reloading the detail. Picks from
 * chooser screens come back through onActivityResult or router callbacks and are written into
 * updateParams with needUpdateOrderInfo set, and validateSubmitForm checks those values before
 * accepting, arriving, notifying maintenance and some edits.
 */
package com.taltatix.ticket.feature.detail

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils
import com.taltatix.ticket.entity.request.CompleteWorkOrderBody
import com.pelmeza.basecore.util.CacheDirUtils
import com.pelmeza.basecore.util.FileExtensions
import com.pelmeza.basecore.widget.LoadingDialog
import com.hw.videoprocessor.VideoProcessor

import java.io.File
import java.util.ArrayList
import top.zibin.luban.OnCompressListener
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
import android.text.TextUtils
import app.ui.helper.showConfirmDialog
import com.taltatix.ticket.ColorIds
import com.taltatix.ticket.entity.WorkOrderStatusEnum
import com.taltatix.ticket.entity.request.NotifyMaintenanceUnitBody
import com.taltatix.ticket.entity.request.WorkOrderApplyAddPerson
import com.taltatix.ticket.entity.request.WorkOrderComplainDoneFeedBackBody
import com.taltatix.ticket.entity.request.WorkOrderReportBody
import com.taltatix.ticket.feature.assign.AssignWorkOrderActivity
import com.taltatix.ticket.feature.reserve.TicketReserveArriveActivity
import com.pelmeza.basecore.util.isVideo
import top.zibin.luban.Luban
import android.annotation.SuppressLint
import android.widget.TextView
import app.ui.helper.maskName
import app.ui.helper.maskPhone
import app.ui.helper.setSafeClickListener
import com.taltatix.baseui.utils.AppStringUtils
import com.taltatix.baseui.utils.KQScanUtils
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import com.taltatix.ticket.entity.request.TicketReserveParam
import com.taltatix.ticket.workorder.dialog.ReportContactDialog
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.router.RouterHelper
import app.ui.helper.showToastMessage
import com.taltatix.ticket.entity.response.OrderVo
import com.pelmeza.basecore.util.DateUtils2
import com.pelmeza.basecore.util.DateFormatUtils
import com.taltatix.ticket.entity.request.TicketOrderFunctionalRedeployRequest
import com.pelmeza.basecore.config.Settings
import com.taltatix.ticket.entity.WorkOrderDealRoleEnum
import android.content.Intent
import androidx.core.content.ContextCompat
import com.taltatix.ticket.R
import com.taltatix.ticket.entity.request.WorkOrderComplainApplyTurnOtherBody
import com.taltatix.ticket.entity.response.WorkOrderCheckHouseFeeResponseV1
import com.taltatix.ticket.entity.response.WorkOrderDetailBean
import com.taltatix.ticket.workorder.apply.WorkOrderApplyAddPersonCallback
import com.pelmeza.basecore.ext.setLeftIcon
import com.pelmeza.basecore.ext.setTextColorRes
import com.taltatix.baseui.comm.subject.ChooseWorkOrderProjectActivity
import com.pelmeza.basecore.entity.response.EquipmentInfoBean
import com.taltatix.baseui.widget.WorkOrderBottomOperatorLayout
import com.pelmeza.basecore.entity.response.WorkOrderPicVideoData
import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltatix.ticket.feature.choose.TicketChooseEquipmentActivity
import com.pelmeza.basecore.analytics.reportEventWithParams
import com.pelmeza.basecore.entity.response.SubjectBean
import com.pelmeza.basecore.util.device.DeviceIdParser
import com.fondesa.recyclerviewdivider.dividerBuilder

/**
 * Registered with the router under the path given here. The activity is also the
 * View.OnClickListener for the views registered with setSafeClickListener(this) in initView.
 * onClick handles the arrearage row, the take-order button and the equipment item, and any other
 * view id passes through its when without effect.
 */
@RouterAnno(path = "WorkOrderDetailActivity")
class WorkOrderDetailActivity :
    BindingActivity<WorkOrderDetailBinding>(), View.OnClickListener {
    /**
     * Obtained through Koin's viewModel delegate, unlike the three below, which come from androidx
     * viewModels. It owns orderDetail, the loaded order that nearly every method here reads. It
     * also owns updateParams, whose fields this screen mutates in place to collect edits before
     * they are submitted.
     */
    override val viewModel by viewModel<WorkOrderDetailViewModel>()
    private val equipmentViewModel by viewModels<EquipmentViewModel>()
    private val reserveViewModel by viewModels<ReserveViewModel>()
    /**
     * The only call made on it here is loadEquipmentMaintenanceUnit, in selectMaintenanceUnit.
     */
    private val repository by viewModels<WorkOrderMaintenanceViewModel>()

    // Work order id passed in with the "key_id" extra
    val workOrderId: String? by lazy {
        // A missing extra becomes an empty string, so this property never yields null. Guards
        // written as workOrderId ?: return therefore let an empty id through. resolveOrderId is
        // the one place that treats an empty id as absent and falls back to the id inside the
        // loaded detail.
        intent.getStringExtra("key_id") ?: ""
    }

    /**
     * Rewrites the base-info labels and the page title for the order type. Type "1" gets the
     * complaint wording, and "2" and "3" share the report-and-repair wording. Any other value
     * leaves whatever the layout already shows. onDetailUpdated calls this after
     * bindWorkOrderDetail on every detail emission.
     */
    private fun setOrderTypeLabels(orderType: String) {
        val binding = mDataBind.mLayoutWorkOrderBaseInfo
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

    /**
     * Only type "3" orders lose the profession subject, equipment name and mark-problem widgets,
     * and nothing here turns them back on for other types. bindWorkOrderDetail calls this first
     * and refreshEquipmentViews last. That later call makes mWidgetEquipmentName visible again
     * when the order has an equipment number, while it keeps mGroupMarkProblem hidden for type 3.
     */
    private fun hideSpecialtyFields() {
        if (isOrderTypeThree()) {
            mDataBind.mLayoutWorkOrderBaseInfo.mWidgetProfessionSubject.visibility = View.GONE
            mDataBind.mLayoutWorkOrderBaseInfo.mWidgetEquipmentName.visibility = View.GONE
            mDataBind.mLayoutWorkOrderBaseInfo.mGroupMarkProblem.visibility = View.GONE
        }
    }

    /**
     * Opens the consult-type chooser only for complaint orders and only for the current handle
     * person, passing the current ownerOrderTypeValue from updateParams. The pick returns under
     * INTENT_OPEN_SELECT_ORDER_TYPE_PAGE, and onActivityResult then writes the name and value into
     * updateParams and marks needUpdateOrderInfo. showCompleteWorkOrderDialog and the take-order
     * button refuse to go on while that value is empty.
     */
    private fun onOwnerOrderTypeClick(view: View) {
        val orderVo = viewModel.orderDetail.value?.orderVo ?: return
        if (!orderVo.isCurrentUserHandlePerson()) return
        if (orderVo.isComplaintOrder()) {
            val data = viewModel.updateParams.value
            KQCommonChooseActivity.startPage(this, KQCommonChooseActivity.CHOOSE_CONSULT_TYPE, INTENT_OPEN_SELECT_ORDER_TYPE_PAGE, data?.ownerOrderTypeValue, null, true)
        }
    }

    /**
     * Writes the switch state straight onto the loaded OrderVo rather than into updateParams,
     * because refreshOperatorLayout branches on orderVo.elevator. Rebuilding the buttons right
     * away makes the elevator-only items, such as the notify-maintenance reminder, appear or
     * disappear with the switch. validateSubmitForm copies the switch state into updateParams
     * later. Nothing happens until a detail with an order has loaded.
     */
    private fun onElevatorCheckedChanged(
        binding: WorkOrderDetailBinding,
        button: SwitchButton,
        isChecked: Boolean
    ) {
        val data = viewModel.orderDetail.value ?: return
        val orderVo = data.orderVo ?: return
        orderVo.elevator = isChecked
        refreshOperatorLayout(orderVo.orderStatus.value.toInt())
        binding.mLayoutOrderType.mLLElevatorDepInfo.isVisible = isChecked
    }

    /**
     * Only for the current handle person. Opens the line chooser with the current lineValue. When
     * the returned value differs from the current one, onActivityResult clears the subject text
     * and subjectId, so a subject never stays paired with a line it was not chosen under.
     */
    private fun onLineValueClick(view: View) {
        val orderVo = viewModel.orderDetail.value?.orderVo ?: return
        if (!orderVo.isCurrentUserHandlePerson()) return
        val data = viewModel.updateParams.value
        KQCommonChooseActivity.startPage(this, KQCommonChooseActivity.CHOOSE_TYPE_LINE, INTENT_OPEN_SELECT_LINE_VALUE_LIST_PAGE, data?.lineValue, null, true)
    }

    /**
     * Broadcasts the intent's order id on the work_order_state_change channel. Because workOrderId
     * is never null, the check always passes, and an empty id is posted when the extra was
     * missing. Most result handlers call this after a successful action. onBindSuccess,
     * onOrderChanged, onDetailRefreshEvent and onReserveSuccessEvent do not.
     */
    private fun postOrderStateChange() {
        val orderId = workOrderId
        if (orderId != null) {
            LiveEventBus.get("work_order_state_change", String::class.java).post(orderId)
        }
    }

    /**
     * Only for the current handle person. Opens the project/subject chooser. The SubjectBean that
     * comes back under INTENT_OPEN_SELECT_HANDLED_ORDER_PAGE sets subjectId and the subject text,
     * which validateSubmitForm requires for every order type except 3.
     */
    private fun onHandleOrderClick(view: View) {
        val orderVo = viewModel.orderDetail.value?.orderVo ?: return
        if (!orderVo.isCurrentUserHandlePerson()) return
        startChooseProject()
    }

    /**
     * Set to an empty OrderRecordAdapter in initView. bindWorkOrderDetail replaces it with a
     * filled one whenever the detail carries order records.
     */
    private lateinit var mTimeLineAdapter: OrderRecordAdapter
    /**
     * Shows the order's photo and video thumbnails in picList, where initView attaches it.
     * bindWorkOrderDetail replaces its list only when the order has files.
     */
    private var adapter = WorkOrderPicAdapter(this, ArrayList(), 3, 0, false, 44, 44)
    /**
     * Periodic timer that refreshes the overtime banner. bindWorkOrderDetail cancels the previous
     * one before it may start a new one, and onDestroy cancels it, so no two of these timers run
     * at once.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Defect picked on the mark-problem page, read from the result's key_bean extra in
     * bindDefectFromIntent. Once it is set, scanEquipment skips scanning and reopens the
     * mark-problem page. Both navigation paths pass it back as hasBindProblemBean.
     */
    private var selectedDefect: DefectVo? = null

    /**
     * Read from the boolean type extra in initData. On the first detail emission onDetailUpdated
     * sees it, shows the accept-success toast once and clears it, so later reloads stay silent.
     */
    private var dirty: Boolean = false

    /** 完成工单 */
    private var completeDialog: CompleteWorkOrderDialog2? = null

    /** 通知维保 */
    private var notifyMaintenanceDialog: MaintenanceUnitDialog? = null

    /**
     * AddPersonDialog opened by the add-person action. onAcceptDialogDone closes it when
     * operateEnabled emits.
     */
    private var acceptDialog: AddPersonDialog? = null

    /**
     * Charge dialog. It receives WorkOrderDetailCallback, which implements no methods, and no
     * observer in this class dismisses it.
     */
    private var feedbackDialog: ChargeWorkOrderDialog? = null

    /**
     * WorkOrderApplyDialog for the work-order-apply action, which submits through
     * workOrderApplyPending. onReassignDialogDone closes it when reportSuccess emits.
     */
    private var reassignDialog: WorkOrderApplyDialog? = null

    /** 工单加派*/
    private var complainDialog: WorkOrderAddPersonDialog? = null

    /** 工时申请 */
    private var assignDialog: WorkTimeApplyDialog? = null

    /** 延期申请 */
    private var delayApplyDialog: DelayApplyDialog? = null

    /**
     * WorkOrderCompleteDialog that showCompleteWorkOrderDialog uses for orders not flagged as
     * elevator orders. onTurnDialogsDone closes it, together with elevatorCompleteDialog, when
     * completedOrderId emits.
     */
    private var confirmDialog: WorkOrderCompleteDialog? = null

    /**
     * Report dialog for the report-order action. onPostponeSuccess closes it when reportedOrderId
     * emits.
     */
    private var postponeDialog: WorkOrderReportDialog? = null

    /** 取消延期说明、解挂说明的输入弹窗 */
    private var contentAdapter: TextInputDialog? = null

    /** 投诉申请完成反馈 */
    private var complainDoneDialog: ComplainDoneFeedbackDialog? = null

    /** 前往预约的提示弹窗 */
    private var alertDialog: ConfirmDialog3? = null

    /**
     * Dispatches an operator-layout tap by comparing its label with each string in turn. A label
     * runs an action only when it matches one of these strings exactly, and an empty label or one
     * that matches nothing does nothing. Most branches open a dialog and keep it in a field. The
     * matching observer in subscribe can then dismiss it once the view model reports success.
     */
    private fun handleAction(action: String) {
        if (TextUtils.isEmpty(action)) return
        // This branch only needs the intent id. It opens the assign screen without looking at the
        // loaded detail.
        if (action == getString(TicketStrings.assignOrder)) {
            workOrderId?.let {
                AssignWorkOrderActivity.start(this, it)
            }
        } else if (action == getString(TicketStrings.arrive)) {
            // The confirm button re-enters handleAction with the reserveArrive label. Skip closes
            // the prompt and goes on to the arrival step.
            alertDialog = ConfirmDialog3(
                    "",
                    "若无预约，可直接跳过，进入工单到场环节！",
                    "继续预约",
                    confirmColor = ColorIds.confirmText,
                    cancelText = "跳过",
                    onClickListener = View.OnClickListener { handleAction(getString(TicketStrings.reserveArrive)) },
                    onCancelListener = View.OnClickListener { alertDialog?.dismiss(); showCompleteDialog() },
            )
            // Kept in alertDialog so that the reserve branch below, startReserveArrive and
            // onReserveSuccessEvent can each dismiss it.
            alertDialog?.show(supportFragmentManager)
        } else if (action == getString(TicketStrings.reserveArrive)) {
            //前往预约
            val workOrderDetail = viewModel.orderDetail.value
            workOrderDetail?.orderVo?.let {
                // Needs a loaded order. The id passed first comes from resolveOrderId, even though
                // the local is named projectId. It is followed by the reporter's name and phone,
                // with null read as empty, and the flag true. startReserveArrive makes the same
                // call with workOrderId and false.
                val projectId = resolveOrderId() ?: ""
                val contract = it.informant ?: ""
                val phone = it.phone ?: ""
                TicketReserveArriveActivity.start(this, projectId, contract, phone, true)
                // The prompt is closed only after the reserve screen has been started, and only
                // when an order was loaded.
                alertDialog?.dismiss()
            }
        } else if (action == getString(TicketStrings.editDetail)) {
            showCompleteDialog()
        } else if (action == getString(TicketStrings.reportOrder)) {
            // The report dialog is recreated on every tap, so a previous instance held in
            // postponeDialog is simply replaced.
            postponeDialog = WorkOrderReportDialog(object : WorkOrderReportDialog.ReportCallback {
                override fun onReportSubmitted(body: WorkOrderReportBody) {
                    val orderId = workOrderId ?: return
                    // The body is stamped with the intent id before workOrderReport runs. An empty
                    // id is still sent, because workOrderId is never null.
                    body.orderId = orderId
                    viewModel.workOrderReport(orderId, body)
                }
            })
            postponeDialog?.show(supportFragmentManager)
        } else if (action == getString(TicketStrings.acceptOrder)) {
            val orderId = workOrderId ?: return
            val workOrderDetail = viewModel.orderDetail.value
            workOrderDetail?.orderVo?.let {
                // Status is compared as a string against the enum code. An order already in ACCEPT
                // is taken only when validateSubmitForm() allows it. Any other status calls acceptOrder
                // without that check.
                if (TextUtils.equals(it.orderStatus.value, WorkOrderStatusEnum.ACCEPT.code.toString())) {
                    if (validateSubmitForm()) {
                        viewModel.acceptWorkOrder(orderId)
                    }
                } else {
                    // For any status other than ACCEPT, this only reloads the order records
                    // through loadOrderRecords. acceptWorkOrder is reached only from the ACCEPT
                    // branch above, after validateSubmitForm passes. The take-order button in
                    // onClick follows the same split and adds a complaint-type check.
                    viewModel.loadOrderRecords(orderId)
                }
            }

        } else if (action == getString(TicketStrings.notifyMaintenanceUnit)) {
            // 通知维保人员

            if (!validateSubmitForm()) {
                // Validation runs before the dialog opens, so the line, subject and
                // elevator-equipment checks must pass before maintenance can be notified.
                return
            }
            // Prefills the dialog with the order's project and community ids and the maintenance
            // unit currently held in updateParams. selectMaintenanceUnit may already have filled
            // that unit from the chosen equipment. Null values become empty strings.
            val projectId = viewModel.orderDetail.value?.orderVo?.projectId ?: ""
            val communityId = viewModel.orderDetail.value?.orderVo?.communityId ?: ""
            val maintenanceUnitId = viewModel.updateParams.value?.maintenanceUnitId ?: ""
            val maintenanceUnitName = viewModel.updateParams.value?.maintenanceUnitName ?: ""
            notifyMaintenanceDialog = MaintenanceUnitDialog(projectId, communityId, maintenanceUnitId, maintenanceUnitName, object : MaintenanceUnitDialog.MaintenanceUnitSubmitListener {
                // The chosen unit is copied into updateParams and needUpdateOrderInfo is set
                // before notifyMaintenanceUnit runs, so collectMissingNotices counts the unit
                // right away. onNotifyMaintenanceSuccess closes this dialog when notifiedOrderId
                // emits.
                override fun onSubmit(body: NotifyMaintenanceUnitBody) {
                    val orderId = workOrderId ?: return
                    viewModel.updateParams.value?.maintenanceUnitId = body.maintenanceUnitId
                    viewModel.updateParams.value?.maintenanceUnitName = body.maintenanceUnitName
                    viewModel.updateParams.value?.needUpdateOrderInfo = true
                    viewModel.notifyMaintenanceUnit(orderId, body)
                }

            })
            notifyMaintenanceDialog?.show(supportFragmentManager)
        } else if (action == getString(TicketStrings.completeOrder)) {
            // 工单完成
            completeDialog = CompleteWorkOrderDialog2(2,object : CompleteWorkOrderDialog2.OnSubmitListener {
                // The dialog is built with the first argument 2, while showCompleteDialog uses 1
                // for its elevator case. The submit goes to completeWorkOrderFlag with true and
                // without validateSubmitForm. onCompleteSuccess closes the dialog when
                // elevatorArrivedOrderId emits.
                override fun onSubmit(body: CompleteWorkOrderBody) {
                    val orderId = workOrderId ?: return
                    viewModel.completeWorkOrderFlag(orderId, body, true)
                }
            })
            completeDialog?.show(supportFragmentManager)
        } else if (action == getString(TicketStrings.editOrderType)) {
            val workOrderDetail = viewModel.orderDetail.value
            workOrderDetail?.orderVo?.let {
                // Only when showEditOrderTypeInfo() is true is validateSubmitForm() required, and true is
                // passed to the editor. Otherwise the editor opens with false and no permission
                // check.
                if (it.showEditOrderTypeInfo()) {
                    if (!validateSubmitForm()) {
                        return
                    }
                    if (it.isFunctionalTicket()) {
                        showRedeployDialog(true)
                    } else {
                        // The order's projectId is handed over as showTransferDialog's reason
                        // argument, which becomes WorkOrderTransferDialog's first constructor
                        // argument. A null project id becomes empty.
                        showTransferDialog(true, it?.projectId ?: "")
                    }
                } else {
                    if (it.isFunctionalTicket()) {
                        showRedeployDialog(false)
                    } else {
                        showTransferDialog(false, it?.projectId ?: "")
                    }
                }
            }

        } else if (action == getString(TicketStrings.addPerson)) {
            // Needs a loaded order. The dialog is built with the order's project id, with null
            // read as empty.
            val workOrderDetail = viewModel.orderDetail.value
            workOrderDetail?.orderVo?.let {
                val projectId = it.projectId ?: ""
                acceptDialog = AddPersonDialog(projectId, object : WorkOrderApplyAddPersonCallback {
                    // The same submit pattern is repeated by the five actions below. With no local
                    // files the body goes out at once. Otherwise prepareLocalFiles compresses the
                    // images and collects the videos, then body.localFile is replaced with the
                    // resulting absolute paths before the same view model call. If image
                    // compression fails or no image path is valid, the callback never runs and
                    // nothing is submitted.
                    override fun onPersonAdded(body: WorkOrderApplyAddPerson) {
                        val orderId = workOrderId ?: return
                        val localFile = body.localFile
                        if (localFile == null || localFile.isEmpty()) {
                            viewModel.workOrderApplyAddPeople(orderId, body)
                        } else {
                            body.localFile?.let { paths ->
                                prepareLocalFiles(paths) { files ->
                                    body.localFile = files
                                    viewModel.workOrderApplyAddPeople(orderId, body)
                                }
                            }
                        }
                    }
                })
                acceptDialog?.show(supportFragmentManager)
            }
        } else if (action == getString(TicketStrings.chargeOrder)) {
            // The charge dialog receives WorkOrderDetailCallback, which implements nothing, so
            // this action has no submit path in this class.
            feedbackDialog = ChargeWorkOrderDialog(WorkOrderDetailCallback())
            feedbackDialog?.show(supportFragmentManager)
        } else if (action == getString(TicketStrings.workOrderApply)) {

            // Submits through workOrderApplyPending after the same attachment handling.
            // onReassignDialogDone closes the dialog when reportSuccess emits.
            reassignDialog = WorkOrderApplyDialog(object : WorkOrderApplyAddPersonCallback {
                override fun onPersonAdded(body: WorkOrderApplyAddPerson) {
                    val orderId = workOrderId ?: return
                    val localFile = body.localFile
                    if (localFile == null || localFile.isEmpty()) {
                        viewModel.workOrderApplyPending(orderId, body)
                    } else {
                        body.localFile?.let { paths ->
                            prepareLocalFiles(paths) { files ->
                                body.localFile = files
                                viewModel.workOrderApplyPending(orderId, body)
                            }
                        }
                    }
                }
            })
            reassignDialog?.show(supportFragmentManager)
        } else if (action == getString(TicketStrings.workOrderAddPerson)) {
            //工单加派
            complainDialog = WorkOrderAddPersonDialog(object : WorkOrderApplyAddPersonCallback {
                // Submits through workOrderApplyClose after the same attachment handling.
                // onOvertimeDialogDone closes complainDialog when completeSuccess emits.
                override fun onPersonAdded(body: WorkOrderApplyAddPerson) {
                    val orderId = workOrderId ?: return
                    val localFile = body.localFile
                    if (localFile == null || localFile.isEmpty()) {
                        viewModel.workOrderApplyClose(orderId, body)
                    } else {
                        body.localFile?.let { paths ->
                            prepareLocalFiles(paths) { files ->
                                body.localFile = files
                                viewModel.workOrderApplyClose(orderId, body)
                            }
                        }
                    }
                }
            })
            complainDialog?.show(supportFragmentManager)
        } else if (action == getString(TicketStrings.workTimeApply)) {
            // 工时申请
            val workOrderDetail = viewModel.orderDetail.value
            workOrderDetail?.orderVo?.let {
                // changeHourShow() and the order's weight, with null read as empty, are passed to
                // the dialog. The submit goes through workOrderApplyCommit. assignDialog is closed
                // when either applyPendingSuccess or notifySuccess emits.
                val isCalculateWorkHour = it.changeHourShow()
                val weight = it.weight ?: ""
                assignDialog = WorkTimeApplyDialog(isCalculateWorkHour, weight, object : WorkOrderApplyAddPersonCallback {
                    override fun onPersonAdded(body: WorkOrderApplyAddPerson) {
                        val orderId = workOrderId ?: return
                        val localFile = body.localFile
                        if (localFile == null || localFile.isEmpty()) {
                            viewModel.workOrderApplyCommit(orderId, body)
                        } else {
                            body.localFile?.let { paths ->
                                prepareLocalFiles(paths) { files ->
                                    body.localFile = files
                                    viewModel.workOrderApplyCommit(orderId, body)
                                }
                            }
                        }
                    }
                })
                assignDialog?.show(supportFragmentManager)
            }
        } else if (action == getString(TicketStrings.delayApply)) {
            // 延期申请
            val workOrderDetail = viewModel.orderDetail.value
            workOrderDetail?.orderVo?.let {
                // Built with the order's own orderId and its custom-ticket flag, but the submit
                // uses the intent id through workOrderApplyDelay. onCompleteDialogDone closes the
                // dialog when applyDelaySuccess emits.
                delayApplyDialog = DelayApplyDialog(it.orderId, it.isCustomTicket(), object : DelayApplyDialog.DelayApplyListener {
                    override fun onSubmit(body: WorkOrderApplyAddPerson) {
                        val orderId = workOrderId ?: return
                        val localFile = body.localFile
                        if (localFile == null || localFile.isEmpty()) {
                            viewModel.workOrderApplyDelay(orderId, body)
                        } else {
                            body.localFile?.let { paths ->
                                prepareLocalFiles(paths) { files ->
                                    body.localFile = files
                                    viewModel.workOrderApplyDelay(orderId, body)
                                }
                            }
                        }
                    }
                })
                delayApplyDialog?.show(supportFragmentManager)
            }
        } else if (action == getString(TicketStrings.complainDone)) {
            // Opens the completion dialog, which enforces its own complaint-type rule and does not
            // call validateSubmitForm.
            showCompleteWorkOrderDialog()
        } else if (action == getString(TicketStrings.cancelApply) || action == getString(TicketStrings.revokeApply)) {
            // Both labels share one confirmation. Once it is confirmed, an order in DELAY_AUDIT
            // goes through loadWorkOrderAudit and any other status through loadCanOperate, both
            // with the intent id or an empty string. Nothing runs if no order is loaded at the
            // moment the user confirms.
            showConfirmDialog(this, "确定取消申请?") {
                val workOrderDetail = viewModel.orderDetail.value
                workOrderDetail?.orderVo?.let {
                    if (TextUtils.equals(it.orderStatus.value, WorkOrderStatusEnum.DELAY_AUDIT.code.toString())) {
                        viewModel.loadWorkOrderAudit(workOrderId ?: "")
                    } else {
                        viewModel.loadCanOperate(workOrderId ?: "")
                    }
                }
            }
        } else if (action == getString(TicketStrings.cancelWorkTimeAppeal)) {
            //取消工时申诉
            showConfirmDialog(this, "确定取消工时申诉?") {
                // The let only requires a loaded order and does not use its value. The call made
                // is the same loadCanOperate used for a non-delay cancel.
                val workOrderDetail = viewModel.orderDetail.value
                workOrderDetail?.orderVo?.let {
                    viewModel.loadCanOperate(workOrderId ?: "")
                }
            }


        } else if (action == getString(TicketStrings.cancelDelay)) {
            //延期取消申请

            contentAdapter = TextInputDialog("取消延期说明", "请填写取消延期说明", object : TextInputDialog.TextInputCallback {
                override fun onTextSubmitted(inputString: String) {
                    // Note the argument order: workOrderUnDelay takes the text first and the id
                    // second, while workOrderUnPending below takes the id first. Both text dialogs
                    // share the contentAdapter field. onCancelPostponeSuccess or onResumeSuccess
                    // closes it.
                    viewModel.workOrderUnDelay(inputString, workOrderId ?: "")
                }
            })
            contentAdapter?.show(supportFragmentManager)
        } else if (action == getString(TicketStrings.releaseSuspend)) {
            //解挂说明
            contentAdapter = TextInputDialog("解挂说明", "请填写解挂说明", object : TextInputDialog.TextInputCallback {
                override fun onTextSubmitted(inputString: String) {
                    viewModel.workOrderUnPending(workOrderId ?: "", inputString)
                }
            })
            contentAdapter?.show(supportFragmentManager)
        } else if (action == getString(TicketStrings.complainDoneFeedback)) {
            //提交投诉完成反馈
            complainDoneDialog = ComplainDoneFeedbackDialog(object : ComplainDoneFeedbackDialog.ComplainDoneListener {
                // Submits through workOrderComplainDoneFeedback after the same attachment
                // handling. onSubmitSuccess closes the dialog when complainDoneSuccess emits.
                override fun onSubmit(body: WorkOrderComplainDoneFeedBackBody) {
                    val orderId = workOrderId ?: return
                    val localFile = body.localFile
                    if (localFile == null || localFile.isEmpty()) {
                        viewModel.workOrderComplainDoneFeedback(orderId, body)
                    } else {
                        body.localFile?.let { paths ->
                            prepareLocalFiles(paths) { files ->
                                body.localFile = files
                                viewModel.workOrderComplainDoneFeedback(orderId, body)
                            }
                        }
                    }
                }
            })
            complainDoneDialog?.show(supportFragmentManager)
        }
    }

    /**
     * Splits the local paths into videos and images, compresses the images, prepares the videos
     * and returns the absolute paths of the resulting files (images first, then videos).
     */
    private fun prepareLocalFiles(paths: List<String>, onResult: (ArrayList<String>) -> Unit) {
        // Adapts the File-list callbacks below to the list of String paths that the request bodies
        // hold.
        val onFiles: (List<File>) -> Unit = { files ->
            onResult(files.mapTo(ArrayList(files.size)) { it.absolutePath })
        }
        // An empty list answers synchronously with an empty result, with no dialog and no thread.
        if (paths.isEmpty()) {
            onFiles(ArrayList())
            return
        }
        // Example: if isVideo() is true only for b.mp4, then [a.jpg, b.mp4, c.png] splits into
        // images [a.jpg, c.png] and videos [b.mp4]. The images are compressed first and then the
        // video is added, giving two compressed image paths followed by the path of b.mp4. Within
        // each group, the order is the order in which the callbacks finish, not the input order.
        val videos = paths.filter { it.isVideo() }
        val images = paths.filter { !it.isVideo() }
        if (videos.isNotEmpty()) {
            if (images.isEmpty()) {
                prepareVideos(videos, onFiles)
            } else {
                // The videos wait until every image has compressed. If image compression fails,
                // the videos are never collected and onResult never runs.
                compressImages(images) { imageFiles ->
                    prepareVideos(videos) { videoFiles ->
                        val allFiles = ArrayList<File>()
                        allFiles.addAll(imageFiles)
                        allFiles.addAll(videoFiles)
                        onFiles(allFiles)
                    }
                }
            }
        } else {
            // With no videos, compressImages alone produces the result.
            compressImages(images, onFiles)
        }
    }

    /** Compresses the valid image files with Luban; paths that are videos are handed to [prepareVideos]. */
    private fun compressImages(paths: List<String>, onFiles: (List<File>) -> Unit) {
        if (paths.isEmpty()) {
            onFiles(ArrayList())
            return
        }
        // Only the first path is tested. A list whose first entry is a video goes whole to
        // prepareVideos; otherwise the whole list is compressed as images. prepareLocalFiles
        // passes only image lists here, so calls from there always take the image branch.
        if (!paths[0].isVideo()) {
            val compressedFiles = ArrayList<File>()
            // Empty strings, missing paths and directories are dropped before compression. If
            // nothing is left, the toast is shown and onFiles is never called, so the caller's
            // submission stops here.
            val validPaths = paths.filter { !TextUtils.isEmpty(it) && File(it).isFile && File(it).exists() }
            if (validPaths.isEmpty()) {
                showToastMessage("压缩图片失败，请检查图片是否有效")
            } else {
                // Luban writes into the app's compress cache directory. Following Luban's ignoreBy
                // setting, images under 300 KB are kept without recompression.
                Luban.with(this)
                        .ignoreBy(300)
                        .load(validPaths)
                        .setTargetDir(CacheDirUtils.getCompressDir(this).absolutePath)
                        .setCompressListener(object : OnCompressListener {
                            override fun onStart() {
                            }

                            // Results are counted against validPaths, not the original list, so
                            // dropped paths do not block completion. A null file returns without
                            // being counted, and the total is then never reached, so onFiles is
                            // not called.
                            override fun onSuccess(index: Int, file: File?) {
                                compressedFiles.add(file ?: return)
                                if (compressedFiles.size == validPaths.size) {
                                    onFiles(compressedFiles)
                                }
                            }

                            // An error only shows a toast. The failed image never counts, so
                            // onFiles is not called for this batch.
                            override fun onError(index: Int, e: Throwable?) {
                                showToastMessage("压缩图片失败，请检查图片是否有效")
                            }
                        })
                        .launch()
            }
        } else {
            // The first path was a video, so the whole list is treated as videos.
            prepareVideos(paths, onFiles)
        }
    }

    /** Prepares the video files on background threads while a loading dialog is shown. */
    private fun prepareVideos(paths: List<String>, onFiles: (List<File>) -> Unit) {
        // An empty list answers at once, without a loading dialog.
        if (paths.isEmpty()) {
            onFiles(ArrayList())
            return
        }
        // Only the first path is tested. If it is not a video, the paths are wrapped as Files and
        // returned immediately, with no threads and no dialog.
        if (paths[0].isVideo()) {
            val videoFiles = ArrayList<File>()
            val loadingDialog = LoadingDialog(this)
            loadingDialog.show()
            // Starts one thread per path, and each thread only wraps its path in a File; no
            // transcoding happens here. The add and the size check are done together under the
            // list's monitor. Only the thread that brings the count to paths.size posts to the UI
            // thread, which closes the loading dialog and calls onFiles. Example: with three
            // paths, whichever thread adds third triggers the callback.
            for (path in paths) {
                Thread {
                    val file = File(path)
                    synchronized(videoFiles) {
                        videoFiles.add(file)
                        if (videoFiles.size == paths.size) {
                            runOnUiThread {
                                loadingDialog.dismiss()
                                onFiles(videoFiles)
                            }
                        }
                    }
                }.start()
            }
        } else {
            onFiles(paths.map { File(it) })
        }
    }


    /**
     * Shared by three click handlers and needs a loaded order. Without a picked defect it starts
     * the scan, and onActivityResult reads scan results under INTENT_OPEN_SCAN. Once a defect is
     * set, it reopens the mark-problem page instead.
     */
    private fun scanEquipment() {
        val w = viewModel.orderDetail.value ?: return
        val ow = w.orderVo ?: return
        if (this.selectedDefect == null) {
            KQScanUtils.startScan(this);
            return
        }
        this.startMarkProblem()
    }

    /**
     * Applies a chosen equipment to two stores. updateParams gets the name, the address from
     * args1, the number from value and elevatorEquipment from the flag, with needUpdateOrderInfo
     * set. The loaded OrderVo, which refreshEquipmentViews reads, gets the same number, name and
     * address. When the flag is true, the method then looks up the equipment's maintenance unit.
     * The equipment chooser result always passes true; a scanned equipment passes its
     * isElevatorFlag().
     */
    private fun updateEquipment(info: NameAndValueBean, isUnActivate: Boolean) {
        this.viewModel.updateParams.value?.needUpdateOrderInfo = true
        this.mDataBind.mLayoutWorkOrderBaseInfo.tvEquipment.setText(info.name)
        viewModel.updateParams.value?.equipmentName = info.name
        viewModel.updateParams.value?.equipmentAddress = info.args1
        viewModel.updateParams.value?.equipmentNumber = info.value
        viewModel.updateParams.value?.elevatorEquipment = isUnActivate
        this.mDataBind.mLayoutWorkOrderBaseInfo.tvEquipment.setText(info.name)
        viewModel.orderDetail.value?.orderVo?.let {
            it.equipmentNumber = info.value
            it.equipmentName = info.name
            it.equipmentAddress = info.args1
        }
        this.refreshEquipmentViews()
        if (isUnActivate) {
            this.selectMaintenanceUnit(info.value)
        }
    }

    /**
     * Chooses which equipment widgets show. With an equipment number, the name row appears and the
     * mark-problem row takes the place of the mark-problem group. Without one, only the group
     * shows, and not for type 3.
     */
    private fun refreshEquipmentViews() {
        val w = viewModel.orderDetail.value ?: return
        val ow = w.orderVo ?: return
        if (!TextUtils.isEmpty(ow.equipmentNumber)) {
            this.mDataBind.mLayoutWorkOrderBaseInfo.mWidgetEquipmentName.isVisible = true
            this.mDataBind.mLayoutWorkOrderBaseInfo.tvEquipment.text = ow.equipmentName
            this.mDataBind.mLayoutWorkOrderBaseInfo.mSrlGoMarkEquipProblem.isVisible = !this.isOrderTypeThree();
            this.mDataBind.mLayoutWorkOrderBaseInfo.mGroupMarkProblem.isVisible = false
        } else {
            this.mDataBind.mLayoutWorkOrderBaseInfo.mGroupMarkProblem.isVisible = !this.isOrderTypeThree()
            this.mDataBind.mLayoutWorkOrderBaseInfo.mWidgetEquipmentName.isVisible = false
            this.mDataBind.mLayoutWorkOrderBaseInfo.mSrlGoMarkEquipProblem.isVisible = false
        }
        // Applied after the equipment branch, so a user who cannot mark problems, or who is not
        // the handle person, sees neither entry point at this stage.
        if (!ow.canMarkProblem() || !ow.isCurrentUserHandlePerson()) {
            this.mDataBind.mLayoutWorkOrderBaseInfo.mGroupMarkProblem.isVisible = false
            this.mDataBind.mLayoutWorkOrderBaseInfo.mSrlGoMarkEquipProblem.isVisible = false
        }
        // Checked last, so an order with a recorded defect shows that row with the defect name
        // even when the check above hid it; only type 3 keeps it hidden. Example: a type 2 order,
        // a user who is not the handle person and a defectName set give a visible row and a hidden
        // mark-problem group.
        if (!TextUtils.isEmpty(ow.defectName)) {
            this.mDataBind.mLayoutWorkOrderBaseInfo.mSrlGoMarkEquipProblem.isVisible = !this.isOrderTypeThree();
            this.mDataBind.mLayoutWorkOrderBaseInfo.mSrlGoMarkEquipProblem.setSecondText(ow.defectName)
        }
    }

    /**
     * Each label becomes both the name and the value of a NameAndValueBean. initData hands the
     * name to handleAction, so the visible text is also the dispatch key.
     */
    private fun putBottomOpTypes(types: List<String>, needShow: Boolean = true) {
        val items = types.map { type -> NameAndValueBean(type, type) }.toList()
        this.mDataBind.operatorLayout.setOperators(items, needShow)
    }

    /** Masks the reporter's name and phone when the order's owner flag is false. */
    @SuppressLint("SetTextI18n")
    private fun bindReportUser(nameTextView: TextView, telTextView: TextView, name: String?, tel: String?) {
        val w = viewModel.orderDetail.value;
        // Masking happens only when a detail is loaded and its owner flag is exactly false. A null
        // flag or an unloaded detail shows the raw values. A null tel is passed to maskPhone as an
        // empty string.
        val needMask: Boolean = if (w != null) w.orderVo?.owner == false else false
        if (needMask) {
            nameTextView.text = maskName(name)
            telTextView.text = maskPhone(tel ?: "")
        } else {
            nameTextView.text = name
            telTextView.text = tel
        }
        // Both taps dial the raw tel passed in, not the masked text, and do nothing when it is
        // empty.
        nameTextView.setSafeClickListener {
            this.callReportUser(tel)
        }
        telTextView.setSafeClickListener {
            this.callReportUserTel(tel)
        }
    }



    /**
     * Compares against orderTypeValue, and a missing detail or order gives false. Type 1 selects
     * the complaint turn-other request in showTransferDialog.
     */
    private fun isOrderTypeOne(): Boolean {
        return "1" == this.viewModel.orderDetail.value?.orderVo?.orderTypeValue
    }


    /**
     * Type 3 relaxes the subject check in validateSubmitForm and hides the specialty, equipment
     * and mark-problem widgets.
     */
    private fun isOrderTypeThree(): Boolean {
        return "3" == this.viewModel.orderDetail.value?.orderVo?.orderTypeValue
    }

    private var flag = false
    /**
     * WorkOrderCompleteDialog2 that showCompleteDialog opens for the arrival path. onArriveSuccess
     * closes it when arrivedOrderId emits.
     */
    private var arriveDialog: WorkOrderCompleteDialog2? = null
    /**
     * ReportDialog for binding the reporter to the house. onBindSuccess closes it when
     * redeploySuccess emits.
     */
    private var bindDialog: ReportDialog? = null


    /**
     * Entry point for the edit-detail action and for skipping the reserve prompt. Validation runs
     * first. Then the elevator switch picks the path. When it is on, a CompleteWorkOrderDialog2
     * built with argument 1 submits through completeWorkOrderFlag. When it is off, a
     * WorkOrderCompleteDialog2 submits an arrival through arriveWorkOrder after handling any
     * attached files.
     */
    private fun showCompleteDialog() {
        if (!validateSubmitForm()) {
            return
        }
        if (mDataBind.mLayoutOrderType.mSbEvaluator.isChecked) {
            completeDialog = CompleteWorkOrderDialog2(1,
                object : CompleteWorkOrderDialog2.OnSubmitListener {
                    override fun onSubmit(body: CompleteWorkOrderBody) {
                        resolveOrderId()?.let {
                            viewModel
                                .completeWorkOrderFlag(it, body, true)
                        }
                    }
                })
            completeDialog!!.show(supportFragmentManager)
        } else {
            var workOrderCompleteDialog2 =
                WorkOrderCompleteDialog2(object : WorkOrderCompleteDialog2.OnCompleteListener {
                    override fun onComplete(body: CompleteWorkOrderBody) {
                        // Nothing is sent when neither the intent nor the loaded detail yields an
                        // id.
                        resolveOrderId()?.let { it ->
                            var vo =
                                viewModel.orderDetail.value?.orderVo
                            if (vo != null) {
                                // The arrival body carries the planned arrival time from the
                                // loaded order, empty when missing. The actual arrival time is the
                                // current time, formatted with DATE_TIME_FORMAT.
                                body.planArriveAt = vo.planArriveAt ?: ""
                            } else {
                                body.planArriveAt = ""
                            }
                            body.arriveAt = DateFormatUtils.formatCurrentDate(DateUtils2.DATE_TIME_FORMAT)
                            // Without attachments the arrival is sent at once. Otherwise the files
                            // are sorted into videos and images and routed below, and the
                            // submission may then come later from a compression callback or a
                            // worker task.
                            if (body.localFile.isNullOrEmpty()) {
                                viewModel.arriveWorkOrder(
                                    it, body
                                )
                            } else {
                                //本地媒体文件
                                body.localFile?.let { it1 ->
                                    if (it1.isEmpty()) {
                                        body.localFile = listOf<File>().map { it1 -> it1.absolutePath }
                                        viewModel.arriveWorkOrder(
                                            it, body
                                        )
                                    } else {
                                        // Videos are handled by background tasks, the other files are compressed as images
                                        var listVideoFiles = ArrayList<String>()
                                        // Classifies with FileExtensions.isVideoFile, while
                                        // prepareLocalFiles and showCompleteWorkOrderDialog use
                                        // the isVideo() extension; they are separate functions.
                                        // Example: if isVideoFile is true only for x.mp4, then
                                        // [x.mp4, y.jpg, z.png] gives listVideoFiles [x.mp4] and
                                        // listImages [y.jpg, z.png].
                                        for (s in it1) {
                                            if (FileExtensions.isVideoFile(s)) {
                                                listVideoFiles.add(s)
                                            }
                                        }
                                        var listImages = ArrayList<String>()
                                        for (s in it1) {
                                            if (!FileExtensions.isVideoFile(s)) {
                                                listImages.add(s)
                                            }
                                        }
                                        // With videos present, the branch depends on whether there
                                        // are images as well. With no videos, the image-only
                                        // branch further down runs.
                                        if (listVideoFiles.isNotEmpty()) {
                                            if (listImages.isEmpty()) {
                                                if (listVideoFiles.isEmpty()) {
                                                    body.localFile =
                                                        listOf<File>().map<File, String> { it.absolutePath }
                                                    viewModel.arriveWorkOrder(
                                                        it, body
                                                    )
                                                } else if (FileExtensions.isVideoFile(listVideoFiles[0])) {
                                                    val files = ArrayList<File>()
                                                    val loadingDialog =
                                                        LoadingDialog(this@WorkOrderDetailActivity)
                                                    loadingDialog.show()
                                                    // 多线程处理，每个文件一个线程
                                                    for (s in listVideoFiles) {
                                                        // Videos only: a loading dialog is shown, and one
                                                        // CompressAndCollectVideoTask per video runs on its
                                                        // own Thread. All the tasks share the files list,
                                                        // the dialog and the path list. This branch makes no
                                                        // arriveWorkOrder call itself; the tasks receive the
                                                        // body, the activity, the order id and true.
                                                        val task = CompressAndCollectVideoTask(
                                                            s,
                                                            this@WorkOrderDetailActivity,
                                                            loadingDialog,
                                                            files,
                                                            listVideoFiles,
                                                            body,
                                                            this@WorkOrderDetailActivity,
                                                            it, true
                                                        )
                                                        val thread = Thread(task)
                                                        thread.start()
                                                    }
                                                } else {
                                                    val files = ArrayList<File>()
                                                    for (s in listVideoFiles) {
                                                        files.add(File(s))
                                                    }
                                                    body.localFile =
                                                        files.map<File, String> { it.absolutePath }
                                                    viewModel.arriveWorkOrder(
                                                        it, body
                                                    )
                                                }
                                            } else {
                                                if (listImages.isEmpty()) {
                                                    val files = ArrayList<File>()
                                                    if (listVideoFiles.isEmpty()) {
                                                        body.localFile =
                                                            (files + listOf<File>()).map { it.absolutePath }
                                                        viewModel.arriveWorkOrder(
                                                            it, body
                                                        )
                                                    } else if (FileExtensions.isVideoFile(listVideoFiles[0])) {
                                                        val fileList = ArrayList<File>()
                                                        val loadingDialog = LoadingDialog(
                                                            this@WorkOrderDetailActivity
                                                        )
                                                        loadingDialog.show()
                                                        for (s in listVideoFiles) {
                                                            val task = CompressAndMergeVideoTask(s,
                                                                this@WorkOrderDetailActivity,
                                                                loadingDialog,
                                                                fileList,
                                                                listVideoFiles,
                                                                files,
                                                                body,
                                                                this@WorkOrderDetailActivity,
                                                                it, true)
                                                            val thread = Thread(task)
                                                            thread.start()
                                                        }
                                                    } else {
                                                        val filesOfVideo = ArrayList<File>()
                                                        for (s in listVideoFiles) {
                                                            filesOfVideo.add(File(s))
                                                        }
                                                        body.localFile = (files + filesOfVideo).map {
                                                            it.absolutePath
                                                        }
                                                        viewModel.arriveWorkOrder(
                                                            it, body
                                                        )
                                                    }
                                                } else if (!FileExtensions.isVideoFile(listImages[0])) {
                                                    // Videos plus images: listImages never holds a video
                                                    // here, so this branch runs. Valid image paths are
                                                    // compressed with Luban, and
                                                    // ImageCompressionCallback receives the output list
                                                    // together with listVideoFiles. Any further video
                                                    // handling and the arrival submit therefore depend
                                                    // on that callback.
                                                    val listSrcPo = ArrayList<File>()
                                                    val inList = ArrayList<String>()
                                                    for (s in listImages) {
                                                        if (!TextUtils.isEmpty(s) && File(s).isFile && File(
                                                                s
                                                            ).exists()
                                                        ) {
                                                            inList.add(s)
                                                        }
                                                    }
                                                    // If no image path is valid, a toast is shown and
                                                    // nothing is submitted, not even the videos.
                                                    if (inList.isEmpty()) {
                                                        showToastMessage("压缩图片失败，请检查图片是否有效")
                                                    } else {
                                                        // 压缩图片后再处理视频并提交
                                                        Luban.with(this@WorkOrderDetailActivity).ignoreBy(
                                                            300
                                                        ).load(inList).setTargetDir(
                                                            CacheDirUtils.getCompressDir(this@WorkOrderDetailActivity).absolutePath
                                                        ).setCompressListener(
                                                            ImageCompressionCallback(
                                                                listSrcPo,
                                                                inList,
                                                                this@WorkOrderDetailActivity,
                                                                listVideoFiles,
                                                                body,
                                                                this@WorkOrderDetailActivity,
                                                                it, true
                                                            )
                                                        ).launch()
                                                    }
                                                } else if (listImages.isEmpty()) {
                                                    val files = ArrayList<File>()
                                                    if (listVideoFiles.isEmpty()) {
                                                        body.localFile =
                                                            (files + listOf<File>()).map { it.absolutePath }
                                                        viewModel.arriveWorkOrder(
                                                            it, body
                                                        )
                                                    } else if (FileExtensions.isVideoFile(listVideoFiles[0])) {
                                                        val fileList = ArrayList<File>()
                                                        val loadingDialog = LoadingDialog(
                                                            this@WorkOrderDetailActivity
                                                        )
                                                        loadingDialog.show()
                                                        for (s in listVideoFiles) {
                                                            val task = CompressAndMergeVideoTask(s,
                                                                this@WorkOrderDetailActivity,
                                                                loadingDialog,
                                                                fileList,
                                                                listVideoFiles,
                                                                files,
                                                                body,
                                                                this@WorkOrderDetailActivity,
                                                                it, true)
                                                            val thread = Thread(task)
                                                            thread.start()
                                                        }
                                                    } else {
                                                        val filesOfVideo = ArrayList<File>()
                                                        for (s in listVideoFiles) {
                                                            filesOfVideo.add(File(s))
                                                        }
                                                        body.localFile = (files + filesOfVideo).map {
                                                            it.absolutePath
                                                        }
                                                        viewModel.arriveWorkOrder(
                                                            it, body
                                                        )
                                                    }
                                                } else if (FileExtensions.isVideoFile(listImages[0])) {
                                                    val files = ArrayList<File>()
                                                    val loadingDialog = LoadingDialog(
                                                        this@WorkOrderDetailActivity
                                                    )
                                                    loadingDialog.show()
                                                    for (s in listImages) {
                                                        val task = ImageVideoCompressTask(
                                                            s,
                                                            this@WorkOrderDetailActivity,
                                                            loadingDialog,
                                                            files,
                                                            listImages,
                                                            this@WorkOrderDetailActivity,
                                                            listVideoFiles,
                                                            body,
                                                            this@WorkOrderDetailActivity,
                                                            it, true
                                                        )
                                                        val thread = Thread(task)
                                                        thread.start()
                                                    }
                                                } else {
                                                    val files = ArrayList<File>()
                                                    for (s in listImages) {
                                                        files.add(File(s))
                                                    }
                                                    if (listVideoFiles.isEmpty()) {
                                                        body.localFile =
                                                            (files + listOf<File>()).map<File, String> { it.absolutePath }
                                                        viewModel.arriveWorkOrder(
                                                            it, body
                                                        )
                                                    } else if (FileExtensions.isVideoFile(listVideoFiles[0])) {
                                                        val fileList = ArrayList<File>()
                                                        val loadingDialog =
                                                            LoadingDialog(this@WorkOrderDetailActivity)
                                                        loadingDialog.show()
                                                        for (s in listVideoFiles) {
                                                            val task =
                                                                CompressAndMergeVideoTask(s,
                                                                    this@WorkOrderDetailActivity,
                                                                    loadingDialog,
                                                                    fileList,
                                                                    listVideoFiles,
                                                                    files,
                                                                    body,
                                                                    this@WorkOrderDetailActivity,
                                                                    it, true)
                                                            val thread = Thread(task)
                                                            thread.start()
                                                        }
                                                    } else {
                                                        val videoFiles = ArrayList<File>()
                                                        for (s in listVideoFiles) {
                                                            videoFiles.add(File(s))
                                                        }
                                                        body.localFile =
                                                            (files + videoFiles).map<File, String> { it.absolutePath }
                                                        viewModel.arriveWorkOrder(
                                                            it, body
                                                        )
                                                    }
                                                }
                                            }
                                        } else if (listImages.isEmpty()) {
                                            body.localFile =
                                                listOf<File>().map<File, String> { it.absolutePath }
                                            viewModel.arriveWorkOrder(
                                                it, body
                                            )
                                        } else if (!FileExtensions.isVideoFile(listImages[0])) {
                                            // Images only: valid paths go through Luban, and
                                            // ImageCompressCallback receives the output list, the
                                            // valid paths, the body, the activity, the id and
                                            // true. This method sends no arrival in this case.
                                            // When no path is valid, the toast is shown and no
                                            // arrival is sent.
                                            val listSrcPo = ArrayList<File>()
                                            val inList = ArrayList<String>()
                                            for (s in listImages) {
                                                if (!TextUtils.isEmpty(s) && File(s).isFile && File(
                                                        s
                                                    ).exists()
                                                ) {
                                                    inList.add(s)
                                                }
                                            }
                                            if (inList.isEmpty()) {
                                                showToastMessage("压缩图片失败，请检查图片是否有效")
                                            } else {
                                                Luban.with(this@WorkOrderDetailActivity).ignoreBy(
                                                    300
                                                ).load(inList).setTargetDir(
                                                    CacheDirUtils.getCompressDir(this@WorkOrderDetailActivity).absolutePath
                                                ).setCompressListener(
                                                    ImageCompressCallback(
                                                        listSrcPo, inList, body, this@WorkOrderDetailActivity, it, true
                                                    )
                                                ).launch()
                                            }
                                        } else if (listImages.isEmpty()) {
                                            body.localFile =
                                                listOf<File>().map<File, String> { it.absolutePath }
                                            viewModel.arriveWorkOrder(
                                                it, body
                                            )
                                        } else if (FileExtensions.isVideoFile(listImages[0])) {
                                            val files = ArrayList<File>()
                                            val loadingDialog = LoadingDialog(
                                                this@WorkOrderDetailActivity
                                            )
                                            loadingDialog.show()
                                            for (s in listImages) {
                                                val task = CompressAndCollectVideoTask(
                                                    s,
                                                    this@WorkOrderDetailActivity,
                                                    loadingDialog,
                                                    files,
                                                    listImages,
                                                    body,
                                                    this@WorkOrderDetailActivity,
                                                    it, true
                                                )
                                                val thread = Thread(task)
                                                thread.start()
                                            }
                                        } else {
                                            val files = ArrayList<File>()
                                            for (s in listImages) {
                                                files.add(File(s))
                                            }
                                            body.localFile =
                                                files.map<File, String> { it.absolutePath }
                                            viewModel.arriveWorkOrder(
                                                it, body
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
            arriveDialog = workOrderCompleteDialog2
            workOrderCompleteDialog2.show(supportFragmentManager)
        }
    }

    /**
     * Prefills ReportDialog with the reporter's name, phone and address, with null read as empty.
     * The submit calls addHouseMember with the house id first and then the phone before the name,
     * which reverses the callback's name-first order. Reached from the bind-house link through
     * onSubmitClick.
     */
    private fun showContactDialog() {
        val value = viewModel.orderDetail.value
        if (value != null) {
            val orderVo: OrderVo? = value.orderVo
            if (orderVo != null) {
                var informant = orderVo.informant
                var phone = orderVo.phone
                var address = orderVo.address
                if (informant == null) {
                    informant = ""
                }

                if (phone == null) {
                    phone = ""
                }

                if (address == null) {
                    address = ""
                }

                // The dialog is kept in bindDialog so that onBindSuccess can close it after
                // redeploySuccess emits.
                bindDialog = ReportDialog(informant,
                    phone,
                    address,
                    object : ReportDialog.ReportCallback {
                        override fun onSubmit(name: String, phone: String, relationType: String) {
                            viewModel.addHouseMember(
                                orderVo.houseId ?: "", phone, name, relationType
                            )
                        }
                    })
                bindDialog!!.show(supportFragmentManager)
            }
        }
    }

    /**
     * CompleteWorkOrderDialog used for elevator orders in showCompleteWorkOrderDialog. It is
     * closed together with confirmDialog when completedOrderId emits.
     */
    private var elevatorCompleteDialog: CompleteWorkOrderDialog? = null
    /**
     * RedeployDialog from showRedeployDialog. onCloseDialogsDone closes it and clears the field
     * when applyCloseSuccess emits.
     */
    private var closeDialog: RedeployDialog? = null


    // Attached videos and images are split and compressed before the order is completed.
    private fun showCompleteWorkOrderDialog() {
        // Entry point for the complain-done action. It needs a loaded detail and order and
        // otherwise returns silently.
        val detail = viewModel.orderDetail.value
        if (detail == null) {
            return
        }
        val orderVo = detail.orderVo
        if (orderVo != null) {
            // A complaint order cannot be completed until a complaint type has been picked into
            // updateParams. The toast asks for one, and no dialog opens.
            if (orderVo.isComplaintOrder() && TextUtils.isEmpty(viewModel.updateParams.value?.ownerOrderTypeValue)) {
                showToastMessage("请选择投诉类型")
                return
            }
            // The orderVo.elevator flag, which the switch also writes, chooses between the
            // elevator dialog and the ordinary one. Both are built from the order's source and
            // type values. On submit, both classify attachments with isVideo() and end in
            // completeWorkOrder.
            if (orderVo.elevator == true) {
                elevatorCompleteDialog =
                    CompleteWorkOrderDialog(orderVo.sourceValue, orderVo.orderTypeValue, object : WorkOrderCompleteDialog.CompleteSubmitListener {
                        override fun onSubmit(completeWorkOrderBody: CompleteWorkOrderBody) {
                            // This local workOrderId shadows the property inside the callback and
                            // comes from resolveOrderId. Nothing is sent when it is null.
                            val workOrderId = resolveOrderId() ?: return
                            val na = this@WorkOrderDetailActivity
                            // With no attachments, the body is submitted unchanged.
                            if (completeWorkOrderBody.localFile.isNullOrEmpty()) {
                                na.viewModel.completeWorkOrder(workOrderId, completeWorkOrderBody)
                                return
                            }

                            val originalFiles = completeWorkOrderBody.localFile
                            if (originalFiles != null) {
                                if (originalFiles.isEmpty()) {
                                    val mergedEmptyPaths = ArrayList<File>().map { file -> file.absolutePath }
                                    completeWorkOrderBody.localFile = mergedEmptyPaths
                                    na.viewModel.completeWorkOrder(workOrderId, completeWorkOrderBody)
                                } else {
                                    // Split by isVideo(). Example: if isVideo() is true only for
                                    // v.mp4, then [v.mp4, p.jpg] gives videoFiles [v.mp4] and
                                    // imageFiles [p.jpg].
                                    val videoFiles = arrayListOf<String>()
                                    for (file in originalFiles) {
                                        if (file.isVideo()) {
                                            videoFiles.add(file)
                                        }
                                    }
                                    val imageFiles = arrayListOf<String>()
                                    for (path in originalFiles) {
                                        if (!path.isVideo()) {
                                            imageFiles.add(path)
                                        }
                                    }
                                    if (videoFiles.isEmpty().not()) {
                                        if (imageFiles.isEmpty()) {
                                            if (videoFiles.isEmpty()) {
                                                val mergedEmptyPaths = ArrayList<File>().map { file -> file.absolutePath }
                                                completeWorkOrderBody.localFile = mergedEmptyPaths
                                                na.viewModel.completeWorkOrder(workOrderId, completeWorkOrderBody)
                                            } else {
                                                if (videoFiles[0].isVideo()) {
                                                    val videoSources = ArrayList<File>()
                                                    val loadingDialog = LoadingDialog(na)
                                                    loadingDialog.show()
                                                    for (videoPath in videoFiles) {
                                                        // Videos only: one CompressVideoRetryTask per video
                                                        // runs on its own Thread, sharing videoSources and
                                                        // the loading dialog. Each task receives the body,
                                                        // the activity and the id, and this method makes no
                                                        // completeWorkOrder call in this case.
                                                        val thread = CompressVideoRetryTask(videoPath, na, loadingDialog, videoSources, videoFiles, completeWorkOrderBody, na, workOrderId)
                                                        Thread(thread).start()
                                                    }
                                                } else {
                                                    val videoSources = videoFiles.map(::File)
                                                    val mergedPaths = videoSources.map { file -> file.absolutePath }
                                                    completeWorkOrderBody.localFile = mergedPaths
                                                    na.viewModel.completeWorkOrder(workOrderId, completeWorkOrderBody)
                                                }
                                            }
                                        } else {
                                            if (imageFiles.isEmpty()) {
                                                val imageSources = ArrayList<File>()
                                                if (videoFiles.isEmpty()) {
                                                    val allFiles = ArrayList<File>().apply {
                                                        addAll(imageSources)
                                                        addAll(emptyList())
                                                    }
                                                    val mergedPaths = allFiles.map { file -> file.absolutePath }
                                                    completeWorkOrderBody.localFile = mergedPaths
                                                    na.viewModel.completeWorkOrder(workOrderId, completeWorkOrderBody)
                                                } else {
                                                    if (videoFiles[0].isVideo()) {
                                                        val videoSources = ArrayList<File>()
                                                        val loadingDialog = LoadingDialog(na)
                                                        loadingDialog.show()
                                                        for (videoPath in videoFiles) {
                                                            val task = CompressAndMergeVideoTask(videoPath, na, loadingDialog, videoSources, videoFiles, imageSources, completeWorkOrderBody, na, workOrderId)
                                                            Thread(task).start()
                                                        }
                                                    } else {
                                                        val videoSources = videoFiles.map(::File)
                                                        val allFiles = ArrayList<File>().apply {
                                                            addAll(imageSources)
                                                            addAll(videoSources)
                                                        }
                                                        val mergedPaths = allFiles.map { file -> file.absolutePath }
                                                        completeWorkOrderBody.localFile = mergedPaths
                                                        na.viewModel.completeWorkOrder(workOrderId, completeWorkOrderBody)
                                                    }
                                                }
                                            } else if (!imageFiles[0].isVideo()) {
                                                val imageSources = arrayListOf<File>()
                                                // Invalid image paths are dropped first. When none
                                                // remains, the toast replaces the submission and the
                                                // videos are not sent either.
                                                val validPaths = imageFiles.filter { !TextUtils.isEmpty(it) && File(it).isFile && File(it).exists() }
                                                if (validPaths.isEmpty()) {
                                                    showToastMessage("压缩图片失败，请检查图片是否有效")
                                                } else {
                                                    // Videos and images: valid images go through Luban,
                                                    // and ImageCompressionCallback also receives
                                                    // videoFiles. Submitting both groups therefore
                                                    // depends on that callback.
                                                    Luban.with(na)
                                                        .ignoreBy(300)
                                                        .load(validPaths)
                                                        .setTargetDir(CacheDirUtils.getCompressDir(na).absolutePath)
                                                        .setCompressListener(ImageCompressionCallback(imageSources, validPaths, na, videoFiles, completeWorkOrderBody, na, workOrderId))
                                                        .launch()
                                                }
                                            } else if (imageFiles.isEmpty()) {
                                                val imageSources = ArrayList<File>()
                                                if (videoFiles.isEmpty()) {
                                                    val allFiles = ArrayList<File>().apply {
                                                        addAll(imageSources)
                                                        addAll(emptyList())
                                                    }
                                                    val mergedPaths = allFiles.map { file -> file.absolutePath }
                                                    completeWorkOrderBody.localFile = mergedPaths
                                                    na.viewModel.completeWorkOrder(workOrderId, completeWorkOrderBody)
                                                } else {
                                                    if (videoFiles[0].isVideo()) {
                                                        val videoSources = ArrayList<File>()
                                                        val loadingDialog = LoadingDialog(na)
                                                        loadingDialog.show()
                                                        for (videoPath in videoFiles) {
                                                            val task = CompressAndMergeVideoTask(videoPath, na, loadingDialog, videoSources, videoFiles, imageSources, completeWorkOrderBody, na, workOrderId)
                                                            Thread(task).start()
                                                        }
                                                    } else {
                                                        val videoSources = videoFiles.map(::File)
                                                        val allFiles = ArrayList<File>().apply {
                                                            addAll(imageSources)
                                                            addAll(videoSources)
                                                        }
                                                        val mergedPaths = allFiles.map { file -> file.absolutePath }
                                                        completeWorkOrderBody.localFile = mergedPaths
                                                        na.viewModel.completeWorkOrder(workOrderId, completeWorkOrderBody)
                                                    }
                                                }
                                            } else if (imageFiles[0].isVideo()) {
                                                val imageSources = ArrayList<File>()
                                                val loadingDialog = LoadingDialog(na)
                                                loadingDialog.show()
                                                for (imagePath in imageFiles) {
                                                    val task = ImageVideoCompressTask(imagePath, na, loadingDialog, imageSources, imageFiles, na, videoFiles, completeWorkOrderBody, na, workOrderId)
                                                    Thread(task).start()
                                                }
                                            } else {
                                                val imageSources = imageFiles.map(::File)
                                                if (videoFiles.isEmpty()) {
                                                    val allFiles = ArrayList<File>().apply {
                                                        addAll(imageSources)
                                                        addAll(emptyList())
                                                    }
                                                    val mergedPaths = allFiles.map { file -> file.absolutePath }
                                                    completeWorkOrderBody.localFile = mergedPaths
                                                    na.viewModel.completeWorkOrder(workOrderId, completeWorkOrderBody)
                                                } else {
                                                    if (videoFiles[0].isVideo()) {
                                                        val videoSources = ArrayList<File>()
                                                        val loadingDialog = LoadingDialog(na)
                                                        loadingDialog.show()
                                                        for (videoPath in videoFiles) {
                                                            val task = CompressAndMergeVideoRetryTask(videoPath, na, loadingDialog, videoSources, videoFiles, imageSources, completeWorkOrderBody, na, workOrderId)
                                                            Thread(task).start()
                                                        }
                                                    } else {
                                                        val videoSources = videoFiles.map(::File)
                                                        val allFiles = ArrayList<File>().apply {
                                                            addAll(imageSources)
                                                            addAll(videoSources)
                                                        }
                                                        val mergedPaths = allFiles.map { file -> file.absolutePath }
                                                        completeWorkOrderBody.localFile = mergedPaths
                                                        na.viewModel.completeWorkOrder(workOrderId, completeWorkOrderBody)
                                                    }
                                                }
                                            }
                                        }
                                    } else if (imageFiles.isEmpty()) {
                                        val mergedEmptyPaths = ArrayList<File>().map { file -> file.absolutePath }
                                        completeWorkOrderBody.localFile = mergedEmptyPaths
                                        na.viewModel.completeWorkOrder(workOrderId, completeWorkOrderBody)
                                    } else if (!imageFiles[0].isVideo()) {
                                        val imageSources = ArrayList<File>()
                                        // Images only: invalid paths are dropped, and an empty
                                        // remainder shows the toast instead of submitting.
                                        val validPaths = imageFiles.filter { !TextUtils.isEmpty(it) && File(it).isFile && File(it).exists() }
                                        if (validPaths.isEmpty()) {
                                            showToastMessage("压缩图片失败，请检查图片是否有效")
                                        } else {
                                            // ImageCompressCallback is given the output list, the
                                            // valid paths, the body, the activity and the id; this
                                            // method does not submit here.
                                            Luban.with(na)
                                                .ignoreBy(300)
                                                .load(validPaths)
                                                .setTargetDir(CacheDirUtils.getCompressDir(na).absolutePath)
                                                .setCompressListener(ImageCompressCallback(imageSources, validPaths, completeWorkOrderBody, na, workOrderId))
                                                .launch()
                                        }
                                    } else if (imageFiles.isEmpty()) {
                                        val mergedEmptyPaths = ArrayList<File>().map { file -> file.absolutePath }
                                        completeWorkOrderBody.localFile = mergedEmptyPaths
                                        na.viewModel.completeWorkOrder(workOrderId, completeWorkOrderBody)
                                    } else if (imageFiles[0].isVideo()) {
                                        val imageSources = ArrayList<File>()
                                        val loadingDialog = LoadingDialog(na)
                                        loadingDialog.show()
                                        for (imagePath in imageFiles) {
                                            val task = CompressAndCollectVideoTask(imagePath, na, loadingDialog, imageSources, imageFiles, completeWorkOrderBody, na, workOrderId)
                                            Thread(task).start()
                                        }
                                    } else {
                                        val imageSources = imageFiles.map(::File)
                                        val mergedPaths = imageSources.map { file -> file.absolutePath }
                                        completeWorkOrderBody.localFile = mergedPaths
                                        na.viewModel.completeWorkOrder(workOrderId, completeWorkOrderBody)
                                    }
                                }
                            }

                        }
                    })

                elevatorCompleteDialog?.show(supportFragmentManager)
            } else {
                // Non-elevator counterpart of the block above, with the same routing, except that
                // the videos-only case uses CompressAndCollectVideoTask.
                confirmDialog = WorkOrderCompleteDialog(orderVo.sourceValue, orderVo.orderTypeValue, object : WorkOrderCompleteDialog.CompleteSubmitListener {
                    override fun onSubmit(completeWorkOrderBody: CompleteWorkOrderBody) {
                        val orderId = resolveOrderId() ?: return
                        val na = this@WorkOrderDetailActivity
                        // As in the elevator flow, an attachment-free body is sent at once with
                        // the id from resolveOrderId.
                        if (completeWorkOrderBody.localFile.isNullOrEmpty()) {
                            na.viewModel.completeWorkOrder(orderId, completeWorkOrderBody)
                            return
                        }

                        val attachments = completeWorkOrderBody.localFile
                        if (attachments != null) {
                            if (attachments.isEmpty()) {
                                val mergedEmptyPaths = ArrayList<File>().map { file -> file.absolutePath }
                                completeWorkOrderBody.localFile = mergedEmptyPaths
                                na.viewModel.completeWorkOrder(orderId, completeWorkOrderBody)
                            } else {
                                val videos = arrayListOf<String>()
                                for (file in attachments) {
                                    if (file.isVideo()) {
                                        videos.add(file)
                                    }
                                }
                                val images = arrayListOf<String>()
                                for (path in attachments) {
                                    if (!path.isVideo()) {
                                        images.add(path)
                                    }
                                }
                                if (videos.isEmpty().not()) {

                                    if (images.isEmpty()) {

                                        if (videos.isEmpty()) {
                                            val mergedEmptyPaths = ArrayList<File>().map { file -> file.absolutePath }
                                            completeWorkOrderBody.localFile = mergedEmptyPaths
                                            na.viewModel.completeWorkOrder(orderId, completeWorkOrderBody)
                                        } else {
                                            if (videos[0].isVideo()) {
                                                val videoFiles = ArrayList<File>()
                                                val dialog = LoadingDialog(na)
                                                dialog.show()
                                                for (s in videos) {
                                                    // Videos only: one CompressAndCollectVideoTask per
                                                    // video runs on its own Thread, sharing videoFiles
                                                    // and the dialog. completeWorkOrder is left to the
                                                    // tasks.
                                                    val thread = CompressAndCollectVideoTask(s, na, dialog, videoFiles, videos, completeWorkOrderBody, na, orderId)
                                                    Thread(thread).start()
                                                }
                                            } else {
                                                val videoFiles = videos.map(::File)
                                                val mergedPaths = videoFiles.map { file -> file.absolutePath }
                                                completeWorkOrderBody.localFile = mergedPaths
                                                na.viewModel.completeWorkOrder(orderId, completeWorkOrderBody)
                                            }
                                        }

                                    } else {

                                        if (images.isEmpty()) {
                                            val completeList = ArrayList<File>()
                                            if (videos.isEmpty()) {
                                                val allFiles = ArrayList<File>().apply {
                                                    addAll(completeList)
                                                    addAll(emptyList())
                                                }
                                                val mergedPaths = allFiles.map { file -> file.absolutePath }
                                                completeWorkOrderBody.localFile = mergedPaths
                                                na.viewModel.completeWorkOrder(orderId, completeWorkOrderBody)
                                            } else {
                                                if (videos[0].isVideo()) {
                                                    val completeList2 = ArrayList<File>()
                                                    val dialog = LoadingDialog(na)
                                                    dialog.show()
                                                    for (s in videos) {
                                                        val task = CompressAndMergeVideoTask(s, na, dialog, completeList2, videos, completeList, completeWorkOrderBody, na, orderId)
                                                        Thread(task).start()
                                                    }
                                                } else {
                                                    val videoFiles = videos.map(::File)
                                                    val allFiles = ArrayList<File>().apply {
                                                        addAll(completeList)
                                                        addAll(videoFiles)
                                                    }
                                                    val mergedPaths = allFiles.map { file -> file.absolutePath }
                                                    completeWorkOrderBody.localFile = mergedPaths
                                                    na.viewModel.completeWorkOrder(orderId, completeWorkOrderBody)
                                                }
                                            }

                                        } else if (!images[0].isVideo()) {
                                            val imageFiles = ArrayList<File>()
                                            val validPaths = images.filter { !TextUtils.isEmpty(it) && File(it).isFile && File(it).exists() }
                                            if (validPaths.isEmpty()) {
                                                showToastMessage("压缩图片失败，请检查图片是否有效")
                                            } else {
                                                // Videos and images: the same hand-off as in the
                                                // elevator flow, through ImageCompressionCallback
                                                // with the video list.
                                                Luban.with(na)
                                                    .ignoreBy(300)
                                                    .load(validPaths)
                                                    .setTargetDir(CacheDirUtils.getCompressDir(na).absolutePath)
                                                    .setCompressListener(ImageCompressionCallback(imageFiles, validPaths, na, videos, completeWorkOrderBody, na, orderId))
                                                    .launch()
                                            }

                                        } else if (images.isEmpty()) {
                                            val imageFiles = ArrayList<File>()
                                            if (videos.isEmpty()) {
                                                val allFiles = ArrayList<File>().apply {
                                                    addAll(imageFiles)
                                                    addAll(emptyList())
                                                }
                                                val mergedPaths = allFiles.map { file -> file.absolutePath }
                                                completeWorkOrderBody.localFile = mergedPaths
                                                na.viewModel.completeWorkOrder(orderId, completeWorkOrderBody)
                                            } else {
                                                if (videos[0].isVideo()) {
                                                    val videoFiles = ArrayList<File>()
                                                    val dialog = LoadingDialog(na)
                                                    dialog.show()
                                                    for (s in videos) {
                                                        val task = CompressAndMergeVideoTask(s, na, dialog, videoFiles, videos, imageFiles, completeWorkOrderBody, na, orderId)
                                                        Thread(task).start()
                                                    }
                                                } else {
                                                    val videoFiles = videos.map(::File)
                                                    val allFiles = ArrayList<File>().apply {
                                                        addAll(imageFiles)
                                                        addAll(videoFiles)
                                                    }
                                                    val mergedPaths = allFiles.map { file -> file.absolutePath }
                                                    completeWorkOrderBody.localFile = mergedPaths
                                                    na.viewModel.completeWorkOrder(orderId, completeWorkOrderBody)
                                                }
                                            }
                                        } else if (images[0].isVideo()) {
                                            val imageFiles = ArrayList<File>()
                                            val dialog = LoadingDialog(na)
                                            dialog.show()
                                            for (s in images) {
                                                val task = ImageVideoCompressTask(s, na, dialog, imageFiles, images, na, videos, completeWorkOrderBody, na, orderId)
                                                Thread(task).start()
                                            }
                                        } else {
                                            val imageFiles = images.map(::File)
                                            if (videos.isEmpty()) {
                                                val allFiles = ArrayList<File>().apply {
                                                    addAll(imageFiles)
                                                    addAll(emptyList())
                                                }
                                                val mergedPaths = allFiles.map { file -> file.absolutePath }
                                                completeWorkOrderBody.localFile = mergedPaths
                                                na.viewModel.completeWorkOrder(orderId, completeWorkOrderBody)
                                            } else {
                                                if (videos[0].isVideo()) {
                                                    val videoFiles = ArrayList<File>()
                                                    val dialog = LoadingDialog(na)
                                                    dialog.show()
                                                    for (s in videos) {
                                                        val task =
                                                            CompressAndMergeVideoTask(s, na, dialog, videoFiles, videos, imageFiles, completeWorkOrderBody, na, orderId)
                                                        Thread(task).start()
                                                    }
                                                } else {
                                                    val videoFiles = videos.map(::File)
                                                    val allFiles = ArrayList<File>().apply {
                                                        addAll(imageFiles)
                                                        addAll(videoFiles)
                                                    }
                                                    val mergedPaths = allFiles.map { file -> file.absolutePath }
                                                    completeWorkOrderBody.localFile = mergedPaths
                                                    na.viewModel.completeWorkOrder(orderId, completeWorkOrderBody)
                                                }
                                            }
                                        }

                                    }
                                } else if (images.isEmpty()) {
                                    val mergedEmptyPaths = ArrayList<File>().map { file -> file.absolutePath }
                                    completeWorkOrderBody.localFile = mergedEmptyPaths
                                    na.viewModel.completeWorkOrder(orderId, completeWorkOrderBody)
                                } else if (!images[0].isVideo()) {
                                    val imageFiles = ArrayList<File>()
                                    val validPaths = images.filter { !TextUtils.isEmpty(it) && File(it).isFile && File(it).exists() }
                                    if (validPaths.isEmpty()) {
                                        showToastMessage("压缩图片失败，请检查图片是否有效")
                                    } else {
                                        // Images only: ImageCompressCallback receives the valid
                                        // paths. When no path is valid, the toast is shown and
                                        // nothing is sent.
                                        Luban.with(na)
                                            .ignoreBy(300)
                                            .load(validPaths)
                                            .setTargetDir(CacheDirUtils.getCompressDir(na).absolutePath)
                                            .setCompressListener(ImageCompressCallback(imageFiles, validPaths, completeWorkOrderBody, na, orderId))
                                            .launch()
                                    }
                                } else if (images.isEmpty()) {
                                    val mergedEmptyPaths = ArrayList<File>().map { file -> file.absolutePath }
                                    completeWorkOrderBody.localFile = mergedEmptyPaths
                                    na.viewModel.completeWorkOrder(orderId, completeWorkOrderBody)
                                } else if (images[0].isVideo()) {
                                    val imageFiles = ArrayList<File>()
                                    val dialog = LoadingDialog(na)
                                    dialog.show()
                                    for (s in images) {
                                        val task = CompressAndCollectVideoTask(s, na, dialog, imageFiles, images, completeWorkOrderBody, na, orderId)
                                        Thread(task).start()
                                    }
                                } else {
                                    val imageFiles = images.map(::File)
                                    val mergedPaths = imageFiles.map { file -> file.absolutePath }
                                    completeWorkOrderBody.localFile = mergedPaths
                                    na.viewModel.completeWorkOrder(orderId, completeWorkOrderBody)
                                }
                            }
                        }

                    }
                })

                confirmDialog?.show(supportFragmentManager)
            }
        }
    }

    /**
     * Redeploy for functional tickets. A request whose redeployUserId equals the signed-in staffId
     * is rejected with a toast. Otherwise the boolean is passed unchanged as the third argument of
     * submitFunctionalRedeploy. handleAction passes true only when showEditOrderTypeInfo() holds
     * and validation passed.
     */
    private fun showRedeployDialog(mTicketFileIds: Boolean) {
        closeDialog = RedeployDialog(object : RedeployDialog.RedeployCallback {
            override fun onRedeployRequested(request: TicketOrderFunctionalRedeployRequest) {
                if (TextUtils.equals(request.redeployUserId, Settings.Account.staffId)) {
                    showToastMessage("不能转派给自己")
                    return
                }
                val orderId = resolveOrderId() ?: return
                viewModel.submitFunctionalRedeploy(orderId, request, mTicketFileIds)
            }
        })
        closeDialog?.show(supportFragmentManager)
    }

    // Works out which operator buttons the work order status and the
    // current user's role allow, then shows them or hides the operator layouts.
    private fun refreshOperatorLayout(status: Int) {
        // Both bottom areas start hidden on every call. Each branch therefore only turns on what
        // it uses, and any early return or unmatched status leaves nothing shown.
        mDataBind.operatorLayout.setVisibility(View.GONE)
        mDataBind.bottomLayout.setVisibility(View.GONE)
        // PENDING and DELAY are checked before the role test. A user holding TICKET_UNPENDING or
        // TICKET_UNDELAY gets that single button, whoever handles the order. Without the
        // permission, control falls through to the branches below, which show a disabled
        // take-order button instead.
        if (status == WorkOrderStatusEnum.PENDING.code) {
            if (checkReserveStatus("TICKET_UNPENDING")) {
                mDataBind.bottomLayout.setVisibility(View.GONE)
                mDataBind.operatorLayout.setVisibility(View.VISIBLE)
                putBottomOpTypes(listOf(getString(TicketStrings.ticket_work_order_operate_unpending)), true)
                return
            }
        } else if (status == WorkOrderStatusEnum.DELAY.code) {
            if (checkReserveStatus("TICKET_UNDELAY")) {
                mDataBind.bottomLayout.setVisibility(View.GONE)
                mDataBind.operatorLayout.setVisibility(View.VISIBLE)
                putBottomOpTypes(listOf(getString(TicketStrings.ticket_work_order_operate_undelay)), true)
                return
            }
        }
        val value = viewModel.orderDetail.getValue()
        val `val` = value?.orderVo
        // The status table below applies when the detail is not loaded or the current user is the
        // handle person; any other user sees neither area. The status comes from the caller, so
        // each call rebuilds the buttons from scratch for it.
        if (value == null || `val` == null || `val`.isCurrentUserHandlePerson()) {
            // New or sent orders: with TICKET_SEND the user gets accept-immediately and send.
            // Without it, the plain bottom bar with the take-order button appears.
            if (status == WorkOrderStatusEnum.CREATE.code || status == WorkOrderStatusEnum.SEND.code) {
                if (checkReserveStatus("TICKET_SEND")) {
                    mDataBind.bottomLayout.setVisibility(View.GONE)
                    mDataBind.operatorLayout.setVisibility(View.VISIBLE)
                    val bottomTextRes = ArrayList<String>()
                    bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_accept_immediate))
                    bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_send))
                    putBottomOpTypes(bottomTextRes)
                } else {
                    mDataBind.bottomLayout.setVisibility(View.VISIBLE)
                }
            } else if (status == WorkOrderStatusEnum.ARRIVE.code) {
                // Arrived orders. isNoneDealUser() hides everything. Until done feedback exists, a
                // complaint deal user gets report plus the arrive or reserve items, and for
                // elevator orders the notify-maintenance reminder as well. This list is passed
                // with needShow false.
                mDataBind.operatorLayout.setVisibility(View.VISIBLE)
                val view = viewModel.orderDetail.getValue()
                if (view != null) {
                    val orderVo = view.orderVo
                    if (orderVo != null) {
                        if (orderVo.isNoneDealUser()) {
                            mDataBind.operatorLayout.setVisibility(View.GONE)
                            return
                        }
                        if (orderVo.isComplainOrderDealUser()) {
                            val bottomTextRes = ArrayList<String>()
                            if (orderVo.elevator == true) {
                                if (orderVo.hasDoneFeedBack() == false) {
                                    bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_report))
                                    addOperateItems(bottomTextRes)
                                    collectMissingNotices(bottomTextRes)
                                }
                            } else {
                                if (orderVo.hasDoneFeedBack() == false) {
                                    bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_report))
                                    addOperateItems(bottomTextRes)
                                }
                            }
                            putBottomOpTypes(bottomTextRes, false)
                        } else {
                            // Other users. The principal gets delay or cancel-delay, hang-up for
                            // non-complaints, and turn-other. A non-principal gets the
                            // arrive/reserve items, delay or cancel-delay, turn-other, and hang-up
                            // for non-complaints. For elevator orders, report comes first for
                            // complaints and the reminder follows the arrive items. Example: a
                            // non-principal, non-elevator, non-complaint custom ticket with
                            // reserve status 1 and no pending delay gives [arrive, reserved, apply
                            // delay, turn other, hang up].
                            val bottomTextRes = ArrayList<String>()
                            if (orderVo.isComplainPrincipal()) {
                                if (orderVo.elevator == true) {
                                    if (orderVo.isDelayApply()) {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_cancel_delay_apply))
                                    } else {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_delay))
                                    }
                                    if (orderVo.isComplaintOrder() == false) {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_hang_up))
                                    }
                                } else {
                                    if (orderVo.isDelayApply()) {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_cancel_delay_apply))
                                    } else {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_delay))
                                    }
                                    if (orderVo.isComplaintOrder() == false) {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_hang_up))
                                    }
                                }
                                bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_turn_other))
                            } else {
                                if (orderVo.elevator == true) {
                                    if (orderVo.isComplaintOrder()) {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_report))
                                    }
                                    addOperateItems(bottomTextRes)
                                    collectMissingNotices(bottomTextRes)
                                    if (orderVo.isDelayApply()) {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_cancel_delay_apply))
                                    } else {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_delay))
                                    }
                                    bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_turn_other))
                                    if (orderVo.isComplaintOrder() == false) {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_hang_up))
                                    }
                                } else {
                                    addOperateItems(bottomTextRes)
                                    if (orderVo.isDelayApply()) {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_cancel_delay_apply))
                                    } else {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_delay))
                                    }
                                    bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_turn_other))
                                    if (orderVo.isComplaintOrder() == false) {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_hang_up))
                                    }
                                }
                            }
                            putBottomOpTypes(bottomTextRes)
                        }
                    }
                }
            } else if (status == WorkOrderStatusEnum.COMPLETED.code) {
                // Completed orders. A complaint deal user without done feedback gets report,
                // preceded by done feedback when a report exists. Others get done, and for
                // complaints only once a report exists. They also get report for complaints, then
                // delay, add-person, turn-other, hang-up and force-close as the principal and
                // elevator flags allow. Example: a non-principal, non-elevator, non-complaint
                // order with no pending delay gives [done, apply delay, add person, turn other,
                // hang up, force close].
                mDataBind.operatorLayout.setVisibility(View.VISIBLE)
                val vvv = viewModel.orderDetail.getValue()
                if (vvv != null) {
                    val ooo = vvv.orderVo
                    if (ooo != null) {
                        if (ooo.isNoneDealUser()) {
                            mDataBind.operatorLayout.setVisibility(View.GONE)
                            return
                        }
                        if (ooo.isComplainOrderDealUser()) {
                            val list = ArrayList<String>()
                            if (ooo.hasDoneFeedBack() == false) {
                                if (ooo.hasReport()) {
                                    list.add(getString(TicketStrings.ticket_work_order_operate_done_feedback))
                                }
                                list.add(getString(TicketStrings.ticket_work_order_operate_report))
                            }
                            putBottomOpTypes(list, false)
                        } else {
                            val bottomTextRes = ArrayList<String>()
                            if (ooo.isComplainPrincipal()) {
                                if (ooo.hasDoneFeedBack()) {
                                    bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_done))
                                }
                                if (ooo.elevator == true) {
                                    if (ooo.isComplaintOrder() == false) {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_hang_up))
                                    }
                                } else {
                                    if (ooo.isDelayApply()) {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_cancel_delay_apply))
                                    } else {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_delay))
                                    }
                                    bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_add_person))
                                    if (ooo.isComplaintOrder() == false) {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_hang_up))
                                    }
                                    bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_force_close))
                                }
                                bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_turn_other))
                            } else {
                                if (ooo.elevator == true) {
                                    if (ooo.isComplaintOrder()) {
                                        if (ooo.hasReport()) {
                                            bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_done))
                                        }
                                    } else {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_done))
                                    }
                                    if (ooo.isComplaintOrder()) {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_report))
                                    }
                                    bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_turn_other))
                                    if (ooo.isComplaintOrder() == false) {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_hang_up))
                                    }
                                    putBottomOpTypes(bottomTextRes)
                                } else {
                                    if (ooo.isComplaintOrder()) {
                                        if (ooo.hasReport()) {
                                            bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_done))
                                        }
                                    } else {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_done))
                                    }
                                    if (ooo.isComplaintOrder()) {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_report))
                                    }
                                    if (ooo.isDelayApply()) {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_cancel_delay_apply))
                                    } else {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_delay))
                                    }
                                    bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_add_person))
                                    bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_turn_other))
                                    if (ooo.isComplaintOrder() == false) {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_hang_up))
                                    }
                                    bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_force_close))
                                }
                            }
                            putBottomOpTypes(bottomTextRes)
                        }
                    }
                }
            } else if (status == WorkOrderStatusEnum.TURN_AUDIT.code) {
                // Audit statuses for turn, pending, delay, add-people and close all follow one
                // rule. Users flagged by isNoneDealUser() or isComplainOrderDealUser() see
                // nothing, and everyone else gets one cancel-apply button.
                val vv = viewModel.orderDetail.getValue()
                if (vv != null) {
                    val oo = vv.orderVo
                    if (oo != null) {
                        if (oo.isNoneDealUser()) {
                            mDataBind.operatorLayout.setVisibility(View.GONE)
                            return
                        }
                        if (oo.isComplainOrderDealUser()) {
                            return
                        }
                        mDataBind.operatorLayout.setVisibility(View.VISIBLE)
                        putBottomOpTypes(arrayOf(getString(TicketStrings.ticket_work_order_operate_cancel_apply)).toMutableList())
                    }
                }
            } else if (status == WorkOrderStatusEnum.PENDING_AUDIT.code) {
                val vv = viewModel.orderDetail.getValue()
                if (vv != null) {
                    val oo = vv.orderVo
                    if (oo != null) {
                        if (oo.isNoneDealUser()) {
                            mDataBind.operatorLayout.setVisibility(View.GONE)
                            return
                        }
                        if (oo.isComplainOrderDealUser()) {
                            return
                        }
                        mDataBind.operatorLayout.setVisibility(View.VISIBLE)
                        putBottomOpTypes(arrayOf(getString(TicketStrings.ticket_work_order_operate_cancel_apply)).toMutableList())
                    }
                }
            } else if (status == WorkOrderStatusEnum.PENDING.code) {
                // Reached only when the TICKET_UNPENDING check at the top failed. The take-order
                // button is shown disabled, with its text set to the suspended label. DELAY and
                // CLOSED below do the same with their own labels.
                val vv = viewModel.orderDetail.getValue()
                if (vv != null) {
                    val oo = vv.orderVo
                    if (oo != null) {
                        if (oo.isNoneDealUser()) {
                            mDataBind.operatorLayout.setVisibility(View.GONE)
                            return
                        }
                        if (oo.isComplainOrderDealUser()) {
                            return
                        }
                        mDataBind.bottomLayout.setVisibility(View.VISIBLE)
                        mDataBind.mTvTakeOrderImmediate.isEnabled = false
                        mDataBind.mTvTakeOrderImmediate.text = "已挂起"
                    }
                }
            } else if (status == WorkOrderStatusEnum.DELAY_AUDIT.code) {
                val vv = viewModel.orderDetail.getValue()
                if (vv != null) {
                    val oo = vv.orderVo
                    if (oo != null) {
                        if (oo.isNoneDealUser()) {
                            mDataBind.operatorLayout.setVisibility(View.GONE)
                            return
                        }
                        if (oo.isComplainOrderDealUser()) {
                            return
                        }
                        mDataBind.operatorLayout.setVisibility(View.VISIBLE)
                        putBottomOpTypes(arrayOf(getString(TicketStrings.ticket_work_order_operate_cancel_apply)).toMutableList())
                    }
                }
            } else if (status == WorkOrderStatusEnum.DELAY.code) {
                val vv = viewModel.orderDetail.getValue()
                if (vv != null) {
                    val oo = vv.orderVo
                    if (oo != null) {
                        if (oo.isNoneDealUser()) {
                            mDataBind.operatorLayout.setVisibility(View.GONE)
                            return
                        }
                        if (oo.isComplainOrderDealUser()) {
                            return
                        }
                        mDataBind.bottomLayout.setVisibility(View.VISIBLE)
                        mDataBind.mTvTakeOrderImmediate.isEnabled = false
                        mDataBind.mTvTakeOrderImmediate.text = "已延期"
                    }
                }
            } else if (status == WorkOrderStatusEnum.ADD_PEOPLE_AUDIT.code) {
                val vv = viewModel.orderDetail.getValue()
                if (vv != null) {
                    val oo = vv.orderVo
                    if (oo != null) {
                        if (oo.isNoneDealUser()) {
                            mDataBind.operatorLayout.setVisibility(View.GONE)
                            return
                        }
                        if (oo.isComplainOrderDealUser()) {
                            return
                        }
                        mDataBind.operatorLayout.setVisibility(View.VISIBLE)
                        putBottomOpTypes(arrayOf(getString(TicketStrings.ticket_work_order_operate_cancel_apply)).toMutableList())
                    }
                }
            } else if (status == WorkOrderStatusEnum.MAN_HOUR_AUDIT.code) {
                // Man-hour audit gets the cancel-work-time button instead of cancel-apply.
                val vv = viewModel.orderDetail.getValue()
                if (vv != null) {
                    val oo = vv.orderVo
                    if (oo != null) {
                        if (oo.isNoneDealUser()) {
                            mDataBind.operatorLayout.setVisibility(View.GONE)
                            return
                        }
                        if (oo.isComplainOrderDealUser()) {
                            return
                        }
                        mDataBind.operatorLayout.setVisibility(View.VISIBLE)
                        putBottomOpTypes(arrayOf(getString(TicketStrings.ticket_work_order_operate_cancel_apply_work_time)).toMutableList())
                    }
                }
            } else if (status == WorkOrderStatusEnum.CONFIRM.code) {
                // The confirm, to-visit, unsolved and done statuses each offer only the work-time
                // apply button, passed with needShow false.
                val vv = viewModel.orderDetail.getValue()
                if (vv != null) {
                    val oo = vv.orderVo
                    if (oo != null) {
                        if (oo.isNoneDealUser()) {
                            mDataBind.operatorLayout.setVisibility(View.GONE)
                            return
                        }
                        if (oo.isComplainOrderDealUser()) {
                            return
                        }
                        mDataBind.operatorLayout.setVisibility(View.VISIBLE)
                        putBottomOpTypes(arrayOf(getString(TicketStrings.ticket_work_order_operate_apply_work_time)).toMutableList(), false)
                    }
                }
            } else if (status == WorkOrderStatusEnum.TO_VISIT.code) {
                val vv = viewModel.orderDetail.getValue()
                if (vv != null) {
                    val oo = vv.orderVo
                    if (oo != null) {
                        if (oo.isNoneDealUser()) {
                            mDataBind.operatorLayout.setVisibility(View.GONE)
                            return
                        }
                        if (oo.isComplainOrderDealUser()) {
                            return
                        }
                        mDataBind.operatorLayout.setVisibility(View.VISIBLE)
                        putBottomOpTypes(arrayOf(getString(TicketStrings.ticket_work_order_operate_apply_work_time)).toMutableList(), false)
                    }
                }
            } else if (status == WorkOrderStatusEnum.CLOSE_AUDIT.code) {
                val vv = viewModel.orderDetail.getValue()
                if (vv != null) {
                    val oo = vv.orderVo
                    if (oo != null) {
                        if (oo.isNoneDealUser()) {
                            mDataBind.operatorLayout.setVisibility(View.GONE)
                            return
                        }
                        if (oo.isComplainOrderDealUser()) {
                            return
                        }
                        mDataBind.operatorLayout.setVisibility(View.VISIBLE)
                        putBottomOpTypes(arrayOf(getString(TicketStrings.ticket_work_order_operate_cancel_apply)).toMutableList())
                    }
                }
            } else if (status == WorkOrderStatusEnum.CLOSED.code) {
                val vv = viewModel.orderDetail.getValue()
                if (vv != null) {
                    val oo = vv.orderVo
                    if (oo != null) {
                        if (oo.isNoneDealUser()) {
                            mDataBind.operatorLayout.setVisibility(View.GONE)
                            return
                        }
                        if (oo.isComplainOrderDealUser()) {
                            return
                        }
                        mDataBind.bottomLayout.setVisibility(View.VISIBLE)
                        mDataBind.mTvTakeOrderImmediate.isEnabled = false
                        mDataBind.mTvTakeOrderImmediate.text = "已关闭"
                    }
                }
            } else if (status == WorkOrderStatusEnum.UNSOLVED.code) {
                val vv = viewModel.orderDetail.getValue()
                if (vv != null) {
                    val oo = vv.orderVo
                    if (oo != null) {
                        if (oo.isNoneDealUser()) {
                            mDataBind.operatorLayout.setVisibility(View.GONE)
                            return
                        }
                        if (oo.isComplainOrderDealUser()) {
                            return
                        }
                        mDataBind.bottomLayout.setVisibility(View.GONE)
                        mDataBind.operatorLayout.setVisibility(View.VISIBLE)
                        putBottomOpTypes(arrayOf(getString(TicketStrings.ticket_work_order_operate_apply_work_time)).toMutableList(), false)
                    }
                }
            } else if (status == WorkOrderStatusEnum.STAFF_ARRIVE.code) {
                // Staff-arrived orders show buttons only when the order is flagged as elevator;
                // otherwise both areas stay hidden. The maintenance-unit-arrive item appears only
                // after maintenance has been notified. collectMissingNotices adds the notify
                // reminder while a known unit has not yet been notified.
                val vv = viewModel.orderDetail.getValue()
                if (vv != null) {
                    val oo = vv.orderVo
                    if (oo != null) {
                        if (oo.isNoneDealUser()) {
                            mDataBind.operatorLayout.setVisibility(View.GONE)
                            return
                        }
                        if (oo.elevator == true) {
                            mDataBind.operatorLayout.setVisibility(View.VISIBLE)
                            if (oo.isComplainOrderDealUser()) {
                                val list = ArrayList<String>()
                                if (oo.hasDoneFeedBack() == false) {
                                    list.add(getString(TicketStrings.ticket_work_order_operate_report))
                                    if (oo.hasNoticeMaintenance()) {
                                        list.add(getString(TicketStrings.ticket_work_order_operate_maintenance_unit_arrive))
                                    }
                                    collectMissingNotices(list)
                                }
                                putBottomOpTypes(list)
                            } else {
                                val list = ArrayList<String>()
                                if (oo.isComplainPrincipal()) {
                                    if (oo.isComplaintOrder() == false) {
                                        list.add(getString(TicketStrings.ticket_work_order_operate_apply_hang_up))
                                    }
                                    if (oo.isDelayApply()) {
                                        list.add(getString(TicketStrings.ticket_work_order_operate_cancel_delay_apply))
                                    } else {
                                        list.add(getString(TicketStrings.ticket_work_order_operate_apply_delay))
                                    }
                                    list.add(getString(TicketStrings.ticket_work_order_operate_apply_turn_other))
                                } else {
                                    if (oo.isComplaintOrder()) {
                                        list.add(getString(TicketStrings.ticket_work_order_operate_report))
                                    }
                                    if (oo.hasNoticeMaintenance()) {
                                        list.add(getString(TicketStrings.ticket_work_order_operate_maintenance_unit_arrive))
                                    }
                                    collectMissingNotices(list)
                                    if (oo.isComplaintOrder() == false) {
                                        list.add(getString(TicketStrings.ticket_work_order_operate_apply_hang_up))
                                    }
                                    if (oo.isDelayApply()) {
                                        list.add(getString(TicketStrings.ticket_work_order_operate_cancel_delay_apply))
                                    } else {
                                        list.add(getString(TicketStrings.ticket_work_order_operate_apply_delay))
                                    }
                                    list.add(getString(TicketStrings.ticket_work_order_operate_apply_turn_other))
                                }
                                putBottomOpTypes(list)
                            }
                        }
                    }
                }
            } else if (status == WorkOrderStatusEnum.DONE.code) {
                val vv = viewModel.orderDetail.getValue()
                if (vv != null) {
                    val oo = vv.orderVo
                    if (oo != null) {
                        if (oo.isNoneDealUser()) {
                            mDataBind.operatorLayout.setVisibility(View.GONE)
                            return
                        }
                        if (oo.isComplainOrderDealUser()) {
                            return
                        }
                        mDataBind.bottomLayout.setVisibility(View.GONE)
                        mDataBind.operatorLayout.setVisibility(View.VISIBLE)
                        putBottomOpTypes(arrayOf(getString(TicketStrings.ticket_work_order_operate_apply_work_time)).toMutableList(), false)
                    }
                }
            } else if (status == WorkOrderStatusEnum.ACCEPT.code) {
                // Accepted orders show the take-order bar only to the HANDLER and
                // PRINCIPAL_HANDLER roles. Tapping it leads to onClick, which validates and then
                // accepts.
                val vv = viewModel.orderDetail.getValue()
                if (vv != null) {
                    val oo = vv.orderVo
                    if (oo != null) {
                        val workOrderDealRoleEnum = oo.getDealUserRole()
                        if (workOrderDealRoleEnum == WorkOrderDealRoleEnum.HANDLER || workOrderDealRoleEnum == WorkOrderDealRoleEnum.PRINCIPAL_HANDLER) {
                            mDataBind.bottomLayout.setVisibility(View.VISIBLE)
                        } else {
                            mDataBind.bottomLayout.setVisibility(View.GONE)
                        }
                    }
                }
            }
        }
    }
    /**
     * WorkOrderTransferDialog from showTransferDialog. onCloseDialogsDone clears it together with
     * closeDialog.
     */
    private var transferDialog: WorkOrderTransferDialog? = null

    /**
     * Shows the accept toast only while isResume is true and an order is loaded. It is called
     * after acceptedOrderId emits, and once on the first detail when the type extra was set.
     */
    private fun showAcceptSuccess() {
        val detail = viewModel.orderDetail.value
        if (detail?.orderVo != null && isResume) {
            showToastMessage(getString(R.string.work_order_accept_order_success))
        }
    }

    /**
     * 倒计时信息
     */
    private fun updateOvertimeInfo() {
        // Shown only to the current handle person, and only when getOvertimeShowInfo() says so;
        // otherwise the banner is hidden. The overtime flag swaps the whole set of background,
        // text colour, icon and time-box drawables. Each branch sets every one of these views, so
        // nothing is left over from the other state. Runs on each bind and on every timer tick.
        viewModel.orderDetail.value?.orderVo?.let { vo ->
            if (vo.isCurrentUserHandlePerson()) {
                val info = vo.getOvertimeShowInfo()
                if (info.isShow) {
                    mDataBind.mLLOvertimeInfo.visibility = View.VISIBLE
                    mDataBind.mTvOrderOverTimeDesc.text = info.desc
                    mDataBind.mTvOverTimeHour.text = info.showHour()
                    mDataBind.mTvOverTimeMinute.text = info.showMinute()
                    // 设置颜色
                    if (info.isOvertime) {
                        mDataBind.mLLOvertimeInfo.setBackgroundColor(
                            ContextCompat.getColor(
                                this@WorkOrderDetailActivity,
                                R.color.overtime_bg
                            )
                        )
                        mDataBind.mTvOrderOverTimeDesc.setTextColorRes(R.color.overtime_text)
                        mDataBind.mTvOrderOverTimeDesc.setLeftIcon(R.mipmap.ic_overtime)
                        mDataBind.mTvOverTimeHour.setTextColorRes(R.color.overtime_text)
                        mDataBind.mTvOverTimeHour.setBackgroundResource(R.drawable.bg_overtime_time)
                        mDataBind.mTvOverTimeMinute.setTextColorRes(R.color.overtime_text)
                        mDataBind.mTvOverTimeMinute.setBackgroundResource(R.drawable.bg_overtime_time)
                    } else {
                        mDataBind.mLLOvertimeInfo.setBackgroundColor(
                            ContextCompat.getColor(
                                this@WorkOrderDetailActivity,
                                R.color.in_time_bg
                            )
                        )
                        mDataBind.mTvOrderOverTimeDesc.setTextColorRes(R.color.in_time_text)
                        mDataBind.mTvOrderOverTimeDesc.setLeftIcon(R.mipmap.ic_in_time)
                        mDataBind.mTvOverTimeHour.setTextColorRes(R.color.in_time_text)
                        mDataBind.mTvOverTimeHour.setBackgroundResource(R.drawable.bg_in_time_time)
                        mDataBind.mTvOverTimeMinute.setTextColorRes(R.color.in_time_text)
                        mDataBind.mTvOverTimeMinute.setBackgroundResource(R.drawable.bg_in_time_time)
                    }
                } else {
                    mDataBind.mLLOvertimeInfo.visibility = View.GONE
                }
            } else {
                mDataBind.mLLOvertimeInfo.visibility = View.GONE
            }
        }
    }

    /**
     * 移交
     */
    private fun showTransferDialog(
        toOtherUser: Boolean,
        reason: String,
    ) {
        // The dialog's first argument is the reason parameter, which handleAction fills with the
        // order's project id.
        transferDialog =
            WorkOrderTransferDialog(reason, object : WorkOrderApplyAddPersonCallback {
                override fun onPersonAdded(result: WorkOrderApplyAddPerson) {
                    // The self-transfer check looks only at the first handler. When no handler was
                    // chosen, the request goes ahead without the check.
                    if (!result.handlers.isNullOrEmpty()) {
                        val handler = result.handlers?.get(0)
                        if (handler != null && TextUtils.equals(
                                handler.staffId,
                                Settings.Account.staffId
                            )
                        ) {
                            showToastMessage("不能转派给自己")
                            return
                        }
                    }
                    val key = resolveOrderId() ?: return
                    // Type 1 orders send a complaint turn-other body built from the first
                    // handler's staff id, name and phone, plus the remark. Every other type sends
                    // the dialog result as it is through submitWorkOrderApplyPendingFlag. In both
                    // cases toOtherUser is forwarded unchanged.
                    if (isOrderTypeOne()) {
                        val model = viewModel
                        model.workOrderComplainApplyTurnOther(
                            key,
                            WorkOrderComplainApplyTurnOtherBody().apply {
                                if (result.handlers.isNullOrEmpty()
                                    .not()
                                ) {
                                    val handler = result.handlers?.get(0)
                                    handler?.let { handler ->
                                        redeployUserId = handler.staffId
                                        redeployUserName = handler.staffName
                                        redeployUserPhone = handler.getStarffPhone()
                                    }
                                }
                                remark = result.remark
                            }, toOtherUser
                        )
                    } else {
                        val model = viewModel
                        model.submitWorkOrderApplyPendingFlag(key, result, toOtherUser)
                    }
                }
            })
        transferDialog?.show(supportFragmentManager)
    }

    /**
     * 验证提交表单的必要参数
     *
     * @return true-可以提交，false-不可以提交
     */
    private fun validateSubmitForm(): Boolean {
        // The switch state is written into updateParams before any check, so it is stored even
        // when validation fails. The checks stop at the first failure with one toast: the line
        // always, the subject unless the order is type 3, and the elevator equipment text only
        // when the switch is on. Example: a type 3 order with a line, no subject and the switch
        // off passes.
        val isElevator = mDataBind.mLayoutOrderType.mSbEvaluator.isChecked
        viewModel.updateParams.value?.elevator = isElevator
        // 检查专业条线
        if (TextUtils.isEmpty(
                viewModel.updateParams.value?.lineValue
            )
        ) {
            showToastMessage("请选择专业条线")
            return false
        }
        // 检查课目
        if (TextUtils.isEmpty(
                viewModel.updateParams.value?.subjectId
            ) && !isOrderTypeThree()
        ) {
            showToastMessage("请选择科目")
            return false
        }
        // 检查电梯
        if (isElevator && TextUtils.isEmpty(mDataBind.mLayoutOrderType.equipmentItem.getSecondText())) {
            showToastMessage("请选择电梯设备")
            return false
        }
        return true
    }

    /**
     * 设置缺陷
     */
    private fun bindDefectFromIntent(intent: Intent?) {
        // A null intent, or one without key_bean, changes nothing. The extra is cast to DefectVo,
        // and its name is shown in three places. selectedDefect then sends later scans to the
        // mark-problem page. Fed by the router callbacks and by onActivityResult.
        intent ?: return
        if (intent.hasExtra("key_bean")) {
            selectedDefect =
                intent.getSerializableExtra("key_bean") as DefectVo
            mDataBind.mLayoutWorkOrderBaseInfo.valueText3.text = selectedDefect?.defectName
            mDataBind.mLayoutWorkOrderBaseInfo.settingRow.setSecondText(selectedDefect?.defectName)
            mDataBind.mLayoutWorkOrderBaseInfo.defectIcon.setImageResource(R.mipmap.ic_defect_selected)
        }
    }

    /**
     * 已有维保单位但尚未通知时，加入通知维保单位的提示
     */
    private fun collectMissingNotices(messages: MutableList<String>) {
        // A unit counts when the order already has one, or when updateParams holds one picked on
        // this screen. So a unit filled in by selectMaintenanceUnit brings up the reminder before
        // anything is saved. Once hasNoticeMaintenance() is true, no reminder is added.
        viewModel.orderDetail.value?.orderVo?.let { vo ->
            val hasMaintenance: Boolean =
                TextUtils.isEmpty(vo.maintenanceUnitId).not() ||
                        TextUtils.isEmpty(
                            viewModel.updateParams.value?.maintenanceUnitId
                        ).not()
            if (hasMaintenance && vo.hasNoticeMaintenance().not()) {
                messages.add(getString(R.string.ticket_work_order_operate_notify_maintenance_unit))
            }
        }
    }


    /**
     * transferredOrderId handler: reloads and broadcasts, with no dialog to close.
     */
    private fun onOrderOperated(result: String?) {
        refreshDetail()
        postOrderStateChange()
    }

    /**
     * notifiedOrderId handler: closes the notify dialog, then reloads and broadcasts.
     */
    private fun onNotifyMaintenanceSuccess(result: String?) {
        notifyMaintenanceDialog?.dismissAllowingStateLoss()
        refreshDetail()
        postOrderStateChange()
    }

    /**
     * elevatorArrivedOrderId handler: closes the dialog that the complete-order action and the
     * elevator case of showCompleteDialog both keep in completeDialog.
     */
    private fun onCompleteSuccess(result: String?) {
        completeDialog?.dismissAllowingStateLoss()
        refreshDetail()
        postOrderStateChange()
    }

    /**
     * reportedOrderId handler: closes the report dialog from the report-order action.
     */
    private fun onPostponeSuccess(result: String?) {
        postponeDialog?.dismissAllowingStateLoss()
        refreshDetail()
        postOrderStateChange()
    }

    /**
     * pendingOrderId handler for the cancel-delay text dialog. onResumeSuccess below handles
     * deletedOrderId for the release-suspend dialog, and both close the shared contentAdapter.
     */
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
     * Reloads when another screen posts on channel_send_work_order_success, without broadcasting a
     * state change.
     */
    private fun onOrderChanged(event: Any?) {
        refreshDetail()
    }

    /**
     * complainDoneSuccess handler: closes the complain-done feedback dialog, then reloads and
     * broadcasts.
     */
    private fun onSubmitSuccess(submitSuccess: Boolean?) {
        showToastMessage("提交成功")
        complainDoneDialog?.dismissAllowingStateLoss()
        refreshDetail()
        postOrderStateChange()
    }

    /**
     * redeploySuccess handler: closes the house-binding dialog and reloads, without broadcasting
     * the state change.
     */
    private fun onBindSuccess(success: Boolean?) {
        showToastMessage("绑定成功")
        bindDialog?.dismissAllowingStateLoss()
        refreshDetail()
    }

    /**
     * Result of a scanned-equipment lookup, delivered through equipmentBean. The equipment is
     * applied with its own elevator flag. The mark-problem page then opens with the scanned id,
     * name and address, the reporter's name and phone joined by a space, the order source type and
     * the intent id. canEdit falls back to true when no order is loaded, whereas startMarkProblem
     * needs a loaded order.
     */
    private fun onEquipmentSelected(bean: EquipmentInfoBean?) {
        bean?.let {
            val equipmentBean = NameAndValueBean(it.equipmentName, it.equipmentId)
            equipmentBean.args1 = it.address
            updateEquipment(equipmentBean, it.isElevatorFlag())
            val mOrderType = viewModel.orderDetail.value?.orderVo?.getMarkOrderType() ?: ""

            val params = HashMap<String, Any?>()
            //设备id
            params["key_id"] = it.equipmentId
            params["equipmentName"] = it.equipmentName ?: ""
            params["equipmentAddress"] = it.address ?: ""
            params["dealUser"] =
                (viewModel.orderDetail.value?.orderVo?.informant ?: "") + " " + (viewModel.orderDetail.value?.orderVo?.phone ?: "")
            params["orderSource"] = mOrderType
            params["orderId"] = workOrderId ?: ""

            if (selectedDefect != null) {
                params["hasBindProblemBean"] = selectedDefect
            }
            // A null order gives canEdit true here.
            params["canEdit"] = viewModel.orderDetail.value?.orderVo?.canEditProblem() ?: true

            // INTENT_OPEN_SELECT_DEFECT is shared with startMarkProblem, and both results go to
            // onMarkProblemResult.
            RouterHelper.navigateForResult(
                this,
                INTENT_OPEN_SELECT_DEFECT,
                "MarkEquipmentProblemActivity",
                "engineering",
                params as Map<String, Any>
            ) { resultIntent: Intent ->
                bindDefectFromIntent(resultIntent)
            }
        }
    }

    /**
     * Only a true result counts. This activity also observes channel_work_order_reserve_success,
     * through onDetailRefreshEvent in subscribe, so a successful reservation reloads the detail
     * here as well.
     */
    private fun onReserveSuccessEvent(reserveSuccess: Boolean?) {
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

    /**
     * Custom tickets pair arrive with a reservation label chosen by reserveStatusValue(): 0 and 2
     * give reserve, and 1 gives reserved. Any other value adds nothing, not even arrive.
     * Non-custom tickets get arrive alone.
     */
    private fun addOperateItems(menuItems: MutableList<String>) {
        val mOrderVo = viewModel.orderDetail.value?.orderVo ?: return
        if (mOrderVo.isCustomTicket()) {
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

    /**
     * Looks up the maintenance unit bound to the equipment id. When one returns, its id, name,
     * contact and phone are copied into updateParams and shown, and an order-info update is
     * flagged. The buttons are rebuilt even on a null result, because collectMissingNotices reads
     * updateParams.maintenanceUnitId.
     */
    private fun selectMaintenanceUnit(id: String) {
        repository.loadEquipmentMaintenanceUnit(id) { equipment ->
            equipment?.let {
                viewModel.updateParams.value?.let { body ->
                    body.maintenanceUnitId = it.id
                    body.maintenanceUnitName = it.maintenanceUnitName
                    body.maintenanceStaffName = it.contact
                    body.maintenanceStaffPhone = it.contactPhone
                }
                mDataBind.mLayoutOrderType.maintenanceUnitItem.setSecondText(it.maintenanceUnitName)
                mDataBind.mLayoutOrderType.maintenanceStaffItem.setSecondText(it.contact)
                mDataBind.mLayoutOrderType.maintenanceStaffPhoneItem.setSecondText(it.contactPhone)
                viewModel.updateParams.value?.needUpdateOrderInfo = true
            }
            viewModel.orderDetail.value?.orderVo?.let { orderVo ->
                refreshOperatorLayout(orderVo.orderStatus.value.toInt())
            }
        }
    }

    /**
     * Fetches the house fee check only once. It is skipped when the order has no house id or
     * checkHouseFee already holds a value, so reloads do not repeat it. The response toggles the
     * arrearage row in onArrearageUpdated.
     */
    private fun requestHouseInfo() {
        viewModel.orderDetail.value?.orderVo?.houseId?.let {
            if (!TextUtils.isEmpty(it) && viewModel.checkHouseFee.value == null) {
                viewModel.loadCheckHouseFee(it)
            }
        }
    }


    /**
     * Reloads by resolveOrderId. With no id in the intent and no detail loaded yet, nothing is
     * requested.
     */
    private fun refreshDetail() {
        val id = resolveOrderId()
        id?.let { viewModel.loadWorkOrderDetail(it) }
    }

    /**
     * INTENT_OPEN_SELECT_HANDLED_ORDER_PAGE tags the project selection result.
     */
    private fun startChooseProject() {
        // Passes the order's project id and the current lineValue from updateParams. The chosen
        // SubjectBean comes back through onActivityResult.
        ChooseWorkOrderProjectActivity.startPage(
            this,
            INTENT_OPEN_SELECT_HANDLED_ORDER_PAGE,
            viewModel.orderDetail.value?.orderVo?.projectId,
            viewModel.updateParams.value?.lineValue
        )
    }

    /**
     * Needs a loaded order. Opens the mark-problem page for the order's stored equipment, with the
     * same parameter set as onEquipmentSelected and with canEdit from canEditProblem(). The
     * returned intent goes to bindDefectFromIntent.
     */
    private fun startMarkProblem() {
        val mOrderVo = viewModel.orderDetail.value?.orderVo ?: return
        val mOrderType = mOrderVo.getMarkOrderType()
        val params = HashMap<String, Any?>()
        //设备id
        params["key_id"] = mOrderVo.equipmentNumber ?: ""
        params["equipmentName"] = mOrderVo.equipmentName ?: ""
        params["equipmentAddress"] = mOrderVo.equipmentAddress ?: ""
        params["dealUser"] = (mOrderVo.informant ?: "") + " " + (mOrderVo.phone ?: "")
        params["orderSource"] = mOrderType
        params["orderId"] = workOrderId ?: ""

        if (selectedDefect != null) {
            params["hasBindProblemBean"] = selectedDefect
        }
        // Unlike onEquipmentSelected, canEdit here always comes from the loaded order.
        params["canEdit"] = mOrderVo.canEditProblem()

        RouterHelper.navigateForResult(
            this,
            INTENT_OPEN_SELECT_DEFECT,
            "MarkEquipmentProblemActivity",
            "engineering",
            params as Map<String, Any>
        ) { resultIntent: Intent ->
            bindDefectFromIntent(resultIntent)
        }
    }


    /**
     * Delegates the check for the given permission code to hasOperateAuthorization.
     */
    private fun checkReserveStatus(status: String): Boolean {
        return viewModel.hasOperateAuthorization(status)
    }

    /**
     * Binds the loaded detail into the views and reseeds updateParams from it. Every reload runs
     * this, so picks held only in updateParams are replaced by the server values each time the
     * detail arrives.
     */
    private fun bindWorkOrderDetail() {
        hideSpecialtyFields()
        // Cancelled first, so repeated reloads never leave two timers refreshing the banner.
        countDownTimer?.cancel()
        viewModel.orderDetail.value?.let { orderDetail ->
            orderDetail.orderVo?.let { order ->
                viewModel.updateParams.value?.let {
                    // The saved elevator flag seeds updateParams, with null read as false, before
                    // any view is bound.
                    it.elevator = order.elevator ?: false
                }
                mDataBind.mLayoutWorkOrderBaseInfo.apply {
                    valueText4.text = order.orderNo
                    rowB.setSecondText(order.projectName)
                    rowC.setSecondText(order.projectFullName)
                    rowA.setSecondText(order.communityName)
                    valueText6.text = order.address
                    // 处理 owner 的布尔值
                    order.owner?.let {
                        // An owner value of true shows the customer label and false shows the
                        // staff label. Null leaves the previous text.
                        rowD.setSecondText(if (it) "顾客" else "员工")
                    }
                    valueText5.text = order.planCompleteAt
                    bindReportUser(
                        mDataBind.mLayoutWorkOrderBaseInfo.mTvReportUser,
                        mDataBind.mLayoutWorkOrderBaseInfo.mTvReportUserTel,
                        order.informant,
                        order.phone
                    )
                    valueText7.text = order.remark
                    // Complaint orders always show the complaint-type row, editable when
                    // showEditOrderType() holds. Other orders show it read-only, and only when a
                    // type name exists.
                    if (order.isComplaintOrder()) {
                        inputItemA.visibility = View.VISIBLE
                        inputItemA.setEditMode(order.showEditOrderType())
                    } else {
                        inputItemA.setEditMode(false)
                        inputItemA.visibility = if (!TextUtils.isEmpty(order.ownerOrderTypeName)) View.VISIBLE else View.GONE
                    }
                    inputItemA.setRightText(order.ownerOrderTypeName)

                    // 处理 files 的可空性并检查是否为空
                    mGroupPic.visibility = if (order.files.isNullOrEmpty()) View.GONE else View.VISIBLE

                    //填写报事人信息
                    mTvReportPersonEdit.visibility = if (order.showEditOrderTypeInfo()) View.VISIBLE else View.GONE

                    //是否绑定房屋
                    if (order.hasBindHouse != null) {
                        // The bind-house link needs all three: the editable-info flag, a house not
                        // yet bound, and the TICKET_BIND_HOUSE permission. A null hasBindHouse
                        // hides it.
                        val hasBindHouseValue = order.hasBindHouse ?: false
                        val hasAuth = viewModel.hasOperateAuthorization("TICKET_BIND_HOUSE")
                        mTvReportPersonBindHouse.visibility = if (order.showEditOrderTypeInfo() && !hasBindHouseValue && hasAuth) View.VISIBLE else View.GONE
                    } else {
                        mTvReportPersonBindHouse.visibility = View.GONE
                    }

                    inputItemB.setRightText(order.lineName)
                    inputItemC.setRightText(order.subjectNameShow())

                    //填写投诉工单事项
                    viewModel.updateParams.value?.lineName = order.lineName
                    // These seeds are what validateSubmitForm checks, so a freshly loaded order
                    // that already has a line and a subject passes without any chooser being
                    // opened.
                    viewModel.updateParams.value?.lineValue = order.lineValue
                    viewModel.updateParams.value?.subjectId = order.subjectId

                    // The elevator block shows when the order asks for it or is already an
                    // elevator order.
                    mDataBind.mLayoutOrderType.mLLElevatorDepInfo.visibility = if (order.showElevatorInfo() || order.elevator == true) View.VISIBLE else View.GONE

                    //填写投诉工单事项信息
                    mDataBind.mLayoutOrderType.maintenanceUnitItem.setIconShow(order.showEditOrderTypeInfo())
                    mDataBind.mLayoutOrderType.equipmentItem.setIconShow(order.showEditOrderTypeInfo())

                    //填写投诉工单的是否是电梯客诉
                    mDataBind.mLayoutOrderType.mSbEvaluator.visibility = if (order.showEditOrderTypeInfo()) View.VISIBLE else View.GONE
                    mDataBind.mLayoutOrderType.mSbEvaluator.isEnabled = order.isCurrentUserHandlePerson()

                    //是否电梯文本
                    mDataBind.mLayoutOrderType.mTvIsElevator.visibility = if (order.showEditOrderTypeInfo()) View.GONE else View.VISIBLE
                    mDataBind.mLayoutOrderType.mTvIsElevator.text = if (order.elevator == true) "是" else "否"

                    // Editable line info makes both chooser rows editable. Otherwise the
                    // order-type block stays visible only for elevator orders, and the rows are
                    // read-only.
                    if (order.showEditOrderLineInfo()) {
                        mDataBind.mLayoutOrderType.mClEditOrderType.visibility = View.VISIBLE
                        inputItemB.setEditMode(true)
                        inputItemC.setEditMode(true)
                    } else {
                        mDataBind.mLayoutOrderType.mClEditOrderType.visibility = if (order.elevator == true) View.VISIBLE else View.GONE
                        inputItemB.setEditMode(false)
                        inputItemC.setEditMode(false)
                    }

                    //  设置图片/视频数据
                    order.files?.takeIf { it.isNotEmpty() }?.let { fileList ->
                        val files = fileList.map {
                            WorkOrderPicVideoData(
                                it.url ?: "",
                                FileExtensions.isVideoFile(it.url)
                            )
                        }
                        // Each file becomes a thumbnail entry, flagged as a video by its url, with
                        // null urls turned into empty strings. When the order has no files, the
                        // adapter keeps its previous list and only the group is hidden.
                        adapter.setList(files)
                    }

                    // 设置电梯客诉
                    mDataBind.mLayoutOrderType.mSbEvaluator.isChecked = order.elevator ?: false

                    // Rebuilt here after the switch has been set from the saved elevator flag.
                    refreshOperatorLayout(order.orderStatus.value.toInt())
                }
                //  维保单位Id/维保单位名称
                viewModel.updateParams.value?.maintenanceUnitId = order.maintenanceUnitId
                // The maintenance unit, complaint type, equipment fields and elevatorEquipment are
                // copied from the order into updateParams. Note that equipmentNumber is filled
                // from the order's equipmentId.
                viewModel.updateParams.value?.maintenanceUnitName = order.maintenanceUnitName

                //工单事项
                viewModel.updateParams.value?.ownerOrderTypeName = order.ownerOrderTypeName
                viewModel.updateParams.value?.ownerOrderTypeValue = order.ownerOrderTypeValue

                //  设备所在场所
                viewModel.updateParams.value?.equipmentAddress = order.equipmentAddress
                viewModel.updateParams.value?.equipmentName = order.equipmentName
                viewModel.updateParams.value?.equipmentNumber = order.equipmentId

                viewModel.updateParams.value?.elevatorEquipment = order.elevatorEquipment
                // The equipment row text is set only when elevatorEquipmentValue() holds.
                if (order.elevatorEquipmentValue())
                    mDataBind.mLayoutOrderType.equipmentItem.setSecondText(order.equipmentName)

                mDataBind.mLayoutOrderType.maintenanceUnitItem.setSecondText(order.maintenanceUnitName)
                mDataBind.mLayoutOrderType.maintenanceStaffItem.setSecondText(order.maintenanceStaffName)
                mDataBind.mLayoutOrderType.maintenanceStaffPhoneItem.setSecondText(order.maintenanceStaffPhone)
                mDataBind.mLayoutOrderType.noticeResultItem.setSecondText(order.noticeMaintenanceUnitResult())

                // The timeline list is made visible for orders that show flow info, and otherwise
                // keeps its current visibility. initView starts it hidden.
                if (order.showWorkOrderFlowInfo()) {
                    mDataBind.recyclerView.visibility = if (order.showWorkOrderFlowInfo()) View.VISIBLE else View.GONE
                }

                // 更新超时处理信息的显示状态
                updateOvertimeInfo()
                //每隔30秒刷新一次超时信息
                if (order.isCurrentUserHandlePerson() && order.getOvertimeShowInfo().isShow) {
                    // A duration of Long.MAX_VALUE with a 30000 ms interval makes the timer tick
                    // every 30 seconds until it is cancelled; onFinish is left empty. The timer
                    // starts only for the handle person while the overtime info is shown.
                    countDownTimer = object : CountDownTimer(Long.MAX_VALUE, 30000) {
                        override fun onTick(millisUntilFinished: Long) {
                            updateOvertimeInfo()
                        }

                        override fun onFinish() {

                        }
                    }
                    countDownTimer?.start()

                }

                // Runs after the equipment fields are in place and after hideSpecialtyFields, so
                // its choices decide the final visibility of the equipment rows.
                refreshEquipmentViews()
            }
        }

        // 处理记录非空时设置时间线
        val timeLine = viewModel.orderDetail.value?.orderRecordVo
        // A new adapter replaces the timeline only when records exist; otherwise the previous one
        // stays.
        if (!timeLine.isNullOrEmpty()) {
            mTimeLineAdapter = OrderRecordAdapter(
                this,
                viewModel.orderDetail.value?.orderRecordVo?.toList()
            )

            mDataBind.recyclerView.adapter = mTimeLineAdapter
        }
    }

    override fun getLayoutId(): Int = R.layout.ticket_activity_work_order_detail

    /**
     * Reads the dirty flag, routes every operator-layout tap to handleAction by its label, and
     * starts the first load.
     */
    override fun initData() {
        super.initData()
        // Read here, before the first load, so the first detail emission can show the accept
        // toast.
        dirty = intent.getBooleanExtra("type", false)
        mDataBind.operatorLayout.setChildViewCLickListener(object : WorkOrderBottomOperatorLayout.OnChildViewClickListener {
            override fun onChildViewClick(itemBean: NameAndValueBean, view: View) {
                handleAction(itemBean.name ?: "")
            }
        })
        // The first load; every later reload goes through the same method after a successful
        // action.
        refreshDetail()
    }

    override fun initView() {
        // The two androidx view models get the base loading handling; viewModel itself is not
        // passed here.
        initViewModelLoading(equipmentViewModel)
        initViewModelLoading(reserveViewModel)
        mDataBind.mClArrearageInfo.setSafeClickListener(this)
        mDataBind.mTvTakeOrderImmediate.setSafeClickListener(this)

        with(mDataBind.mLayoutWorkOrderBaseInfo.inputItemA.getEditTextView()) {
            setSafeClickListener {
                onOwnerOrderTypeClick(it)
            }
        }
        mDataBind.mLayoutWorkOrderBaseInfo.mTvCopy.setSafeClickListener {
            copyOrderNo(it)
        }
        mDataBind.mLayoutWorkOrderBaseInfo.mIvScanEquip.setSafeClickListener {
            onScanButtonClick(it)
        }
        mDataBind.mLayoutWorkOrderBaseInfo.mTvMarkProblemEquipName.setSafeClickListener {
            onEquipmentScanClick(it)
        }
        mDataBind.mLayoutWorkOrderBaseInfo.mIdMarkProblem.setSafeClickListener {
            onEquipmentEditClick(it)
        }
        mDataBind.mLayoutWorkOrderBaseInfo.mSrlGoMarkEquipProblem.setSafeClickListener {
            onMarkProblemClick(it)
        }
        mDataBind.mLayoutWorkOrderBaseInfo.mTvReportPersonEdit.setSafeClickListener {
            showReportUserDialog(it)
        }
        mDataBind.mLayoutWorkOrderBaseInfo.mTvReportPersonBindHouse.setSafeClickListener {
            onSubmitClick(it)
        }
        mDataBind.mLayoutWorkOrderBaseInfo.picList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        this.dividerBuilder().size(10, 1).asSpace().build().addTo(mDataBind.mLayoutWorkOrderBaseInfo.picList)
        mDataBind.mLayoutWorkOrderBaseInfo.picList.adapter = adapter
        mDataBind.mLayoutWorkOrderBaseInfo.inputItemA.visibility = View.GONE
        mDataBind.mLayoutOrderType.mClEditOrderType.visibility = View.GONE
        // Switch changes go through onElevatorCheckedChanged, which also rebuilds the buttons.
        mDataBind.mLayoutOrderType.mSbEvaluator.setOnCheckedChangeListener { button, isChecked ->
            onElevatorCheckedChanged(mDataBind, button, isChecked)
        }
        mDataBind.recyclerView.visibility = View.GONE
        mDataBind.bottomLayout.visibility = View.GONE
        mDataBind.mLayoutWorkOrderBaseInfo.inputItemB.getEditTextView().setSafeClickListener {
            onLineValueClick(it)
        }
        mDataBind.mLayoutWorkOrderBaseInfo.inputItemC.getEditTextView().setSafeClickListener {
            onHandleOrderClick(it)
        }
        // The timeline starts with an empty adapter and a hidden list, which bindWorkOrderDetail
        // fills and reveals.
        with(mDataBind.recyclerView) {
            layoutManager = LinearLayoutManager(this@WorkOrderDetailActivity)
            mTimeLineAdapter = OrderRecordAdapter(this@WorkOrderDetailActivity)
            adapter = mTimeLineAdapter
            visibility = View.GONE
        }
        mDataBind.mLayoutOrderType.maintenanceUnitItem.setSafeClickListener(this)
        mDataBind.mLayoutOrderType.equipmentItem.setSafeClickListener(this)
        mDataBind.mLayoutWorkOrderBaseInfo.mWidgetEquipmentName.setSafeClickListener {
            openEquipmentInfo(it)
        }
        onInitComplete()
        // Analytics visit event keyed by the intent id, which is empty when absent.
        reportEventWithParams("ticket_order_detail_visit", hashMapOf("order_id" to workOrderId.orEmpty()))
    }

    /**
     * Handles chooser results only on RESULT_OK, so a cancelled chooser leaves updateParams
     * untouched. The request codes are the companion constants.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                INTENT_OPEN_SELECT_LINE_VALUE_LIST_PAGE -> {
                    val namePair = data?.getSerializableExtra("key_bean") as NameAndValueBean?
                    namePair?.let {
                        // Example: with line A current, picking B clears the subject text and
                        // subjectId, while picking A again keeps the subject.
                        if (!TextUtils.equals(viewModel.updateParams.value?.lineValue, namePair.value)) {
                            mDataBind.mLayoutWorkOrderBaseInfo.inputItemC.setRightText("")
                            viewModel.updateParams.value?.subjectId = null
                        }
                        mDataBind.mLayoutWorkOrderBaseInfo.inputItemB.setRightText(namePair.name)
                        viewModel.updateParams.value?.lineName = namePair.name
                        viewModel.updateParams.value?.lineValue = namePair.value
                        viewModel.updateParams.value?.needUpdateOrderInfo = true
                    }
                }
                // The complaint-type pick replaces name and value together and flags an order-info
                // update, which unblocks the completion and take-order checks.
                INTENT_OPEN_SELECT_ORDER_TYPE_PAGE -> {
                    val namePair = data?.getSerializableExtra("key_bean") as NameAndValueBean?
                    namePair?.let {
                        mDataBind.mLayoutWorkOrderBaseInfo.inputItemA.setRightText(namePair.name)
                        viewModel.updateParams.value?.ownerOrderTypeName = namePair.name
                        viewModel.updateParams.value?.ownerOrderTypeValue = namePair.value
                        viewModel.updateParams.value?.needUpdateOrderInfo = true
                    }
                }

                // The subject pick sets subjectId and the shown subject, satisfying the subject
                // check in validateSubmitForm.
                INTENT_OPEN_SELECT_HANDLED_ORDER_PAGE -> {
                    val subjectBean = data?.getSerializableExtra("key_bean") as SubjectBean?
                    subjectBean?.let {
                        mDataBind.mLayoutWorkOrderBaseInfo.inputItemC.setRightText(subjectBean.showContent())
                        viewModel.updateParams.value?.subjectId = subjectBean.id
                        viewModel.updateParams.value?.needUpdateOrderInfo = true
                    }
                }

                // DeviceIdParser turns the scan into an equipment id. A non-empty id is looked up,
                // and the answer arrives through equipmentBean in onEquipmentSelected. An empty id
                // shows the no-device toast.
                INTENT_OPEN_SCAN -> {
                    val scanResult = KQScanUtils.getScanResult(data)
                    val equipId = DeviceIdParser.getEquipId(scanResult)
                    if (!TextUtils.isEmpty(equipId)) {
                        equipmentViewModel.getEquipmentInfo(equipId ?: "")
                    } else {
                        showToastMessage("未找到有效设备")
                    }
                }

                // A chosen equipment is always applied with the flag true, which also looks up its
                // maintenance unit.
                INTENT_OPEN_SELECT_EQUIPMENT -> {
                    val namePair = data?.getSerializableExtra("key_bean") as NameAndValueBean?
                    namePair?.let {
                        updateEquipment(namePair, true)
                    }
                }
                // Results from the mark-problem page under this code update the defect in the same
                // way as the router callbacks.
                INTENT_OPEN_SELECT_DEFECT -> {
                    bindDefectFromIntent(data)
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Opens the fee page for the checked house with type "-1". Nothing happens until the
            // house fee check has returned.
            mDataBind.mClArrearageInfo.id -> {
                viewModel.checkHouseFee.value?.let {
                    val params = HashMap<String?, String?>()
                    params["key_id"] = it.houseId.orEmpty()
                    params["type"] = "-1"
                    RouterHelper.navigate(
                        this,
                        "PropertyFeeLinkedHouseListActivity",
                        "fee_called",
                        params as Map<String, Any>
                    )
                }
            }
            // Same split as the accept action in handleAction, with one extra rule: a complaint
            // order in ACCEPT must have a complaint type before validation runs. Any other status
            // only reloads the records.
            R.id.mTvTakeOrderImmediate -> {
                val orderId = resolveOrderId()
                if (orderId != null) {
                    viewModel.orderDetail.value?.orderVo?.let { orderVo ->
                        if (TextUtils.equals(orderVo.orderStatus.value, WorkOrderStatusEnum.ACCEPT.code.toString())) {
                            val ownerOrderType = orderVo.isComplaintOrder()
                            if (ownerOrderType) {
                                val ownerOrderTypeValue = viewModel.updateParams.value?.ownerOrderTypeValue
                                if (TextUtils.isEmpty(ownerOrderTypeValue)) {
                                    showToastMessage("请选择投诉类型")
                                    return
                                }
                            }
                            if (validateSubmitForm()) {
                                viewModel.acceptWorkOrder(orderId)
                            }
                        } else {
                            viewModel.loadOrderRecords(orderId)
                        }
                    }
                }
            }
            // Opens the equipment chooser scoped to the order's project and community, passing the
            // current equipment number. The pick returns under INTENT_OPEN_SELECT_EQUIPMENT.
            mDataBind.mLayoutOrderType.equipmentItem.id -> {
                val orderVo = viewModel.orderDetail.value
                val projectId = orderVo?.orderVo?.projectId.orEmpty()
                val communityId = orderVo?.orderVo?.communityId.orEmpty()
                val equipmentCode = viewModel.orderDetail.value?.orderVo?.equipmentNumber
                TicketChooseEquipmentActivity.startForResult(this, INTENT_OPEN_SELECT_EQUIPMENT, projectId, communityId, equipmentCode)
            }
        }
    }

    override fun subscribe() {
        // Every detail emission rebinds the whole screen through onDetailUpdated.
        viewModel.orderDetail.observe(this) { onDetailUpdated(this, it) }
        viewModel.checkHouseFee.observe(this) { onArrearageUpdated(this, it) }
        // acceptedOrderId and arrivedOrderId lead to the accept toast and to closing the arrive
        // dialog. The Boolean results that follow each close the dialog named in their companion
        // handler.
        viewModel.acceptedOrderId.observe(this) { onTurnSuccess(this, it) }
        viewModel.arrivedOrderId.observe(this) { onArriveSuccess(this, it) }
        viewModel.completedOrderId.observe(this) { onTurnDialogsDone(this, it) }
        viewModel.operateEnabled.observe(this) { onAcceptDialogDone(this, it) }
        viewModel.completeSuccess.observe(this) { onOvertimeDialogDone(this, it) }
        viewModel.applyDelaySuccess.observe(this) { onCompleteDialogDone(this, it) }
        viewModel.applyPendingSuccess.observe(this) { onCancelDialogDone(this, it) }
        viewModel.reportSuccess.observe(this) { onReassignDialogDone(this, it) }
        viewModel.applyCloseSuccess.observe(this) { onCloseDialogsDone(this, it) }
        viewModel.notifySuccess.observe(this) { onCancelDialogsDismissed(this, it) }
        // These six handlers are member methods. Each closes its own dialog, where there is one,
        // before reloading and broadcasting.
        viewModel.transferredOrderId.observe(this, this::onOrderOperated)
        viewModel.notifiedOrderId.observe(this, this::onNotifyMaintenanceSuccess)
        viewModel.elevatorArrivedOrderId.observe(this, this::onCompleteSuccess)
        viewModel.reportedOrderId.observe(this, this::onPostponeSuccess)
        viewModel.pendingOrderId.observe(this, this::onCancelPostponeSuccess)
        viewModel.deletedOrderId.observe(this, this::onResumeSuccess)
        // Events posted on this bus channel by other screens reload the detail without
        // broadcasting.
        LiveEventBus.get("channel_send_work_order_success", Any::class.java).observe(this, this::onOrderChanged)
        viewModel.redeploySuccess.observe(this, this::onBindSuccess)
        viewModel.complainDoneSuccess.observe(this, this::onSubmitSuccess)
        // equipmentBean carries the lookup started by a scan, and reserveResult carries
        // ticketReserve results.
        equipmentViewModel.equipmentBean.observe(this, this::onEquipmentSelected)
        reserveViewModel.reserveResult.observe(this, this::onReserveSuccessEvent)
        // Also receives this activity's own post from onReserveSuccessEvent.
        LiveEventBus.get("channel_work_order_reserve_success", Any::class.java).observe(this, this::onDetailRefreshEvent)
    }

    /**
     * Prefers a non-empty intent id and otherwise asks the loaded detail. Example: with key_id ""
     * and no detail yet, it returns null.
     */
    fun resolveOrderId(): String? {
        if (!TextUtils.isEmpty(workOrderId)) {
            return workOrderId
        }
        return viewModel.orderDetail.value?.getOrderId()
    }

    private fun onInitComplete() {
    }

    /**
     * Stops the overtime timer so that it no longer calls updateOvertimeInfo after the activity is
     * gone.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }



    /**
     * Nested, non-inner classes that finish a work order completion after its attachments are
     * processed. They hold the activity explicitly and reach its view model through
     * getViewModelOf.
     */
    class CompressFlow {
        /**
         * Luban listener for the images of a completion, collecting them in compressed. When their
         * count equals sources, the remote list decides the rest. An empty list submits the images
         * alone. If the first entry is a video, one CompressImageItem thread per entry starts, and
         * those threads submit later. Anything else is appended as plain files before
         * completeWorkOrder.
         */
        class CompressListenerImpl(
            private val compressed: ArrayList<File>,
            private val sources: List<String>,
            private val context: Context,
            private val remotePaths: List<String>?,
            private val body: CompleteWorkOrderBody,
            private val activity: WorkOrderDetailActivity,
            private val requestKey: String,
        ) : OnCompressListener {
            override fun onSuccess(index: Int, file: File?) {
                val imageFile = file ?: return
                compressed.add(imageFile)
                // Counted against sources, so every source must produce a non-null file before
                // anything is submitted.
                if (compressed.size == sources.size) {
                    if (remotePaths.isNullOrEmpty()) {
                        val localFiles = mutableListOf<File>()
                        localFiles.addAll(compressed)
                        localFiles.addAll(mutableListOf())
                        body.localFile = localFiles.map { it.absolutePath }
                    } else if (FileExtensions.isVideoFile(remotePaths[0])) {
                        // 图片压缩完成后，继续逐个压缩视频
                        val localFiles = ArrayList<File>()
                        val loadingDialog = LoadingDialog(context)
                        loadingDialog.show()
                        // The threads take over the submission, so this method returns without
                        // calling completeWorkOrder. The new list collects their outputs, and
                        // compressed is passed along so that it ends up first.
                        remotePaths.forEach { remote ->
                            Thread(
                                CompressImageItem(
                                    remote,
                                    context,
                                    loadingDialog,
                                    localFiles,
                                    remotePaths,
                                    compressed,
                                    body,
                                    activity,
                                    requestKey
                                )
                            ).start()
                        }
                        return
                    } else {
                        val remoteFiles = remotePaths.map { File(it) }
                        val localFiles = mutableListOf<File>()
                        localFiles.addAll(compressed)
                        localFiles.addAll(remoteFiles)
                        body.localFile = localFiles.map { it.absolutePath }
                    }

                    // Reached for the image-only and plain-file cases; the body already holds the
                    // merged absolute paths.
                    getViewModelOf(activity).completeWorkOrder(requestKey, body)
                }
            }

            override fun onStart() {

            }

            override fun onError(index: Int, e: Throwable?) {
                e?.printStackTrace()
                // An error only logs and shows a toast. The failed source is never added, so the
                // count check in onSuccess never passes and nothing is submitted.
                ActivityUtils.getTopActivity()?.runOnUiThread { showToastMessage("压缩图片失败,请检查该图片是否有效") }
            }
        }

        /**
         * Transcodes one video. The last thread of its batch submits the earlier files from
         * compressed1 first, then every transcoded video.
         */
        class CompressImageItem(
            private val path: String, private val context: Context,
            private val loadingDialog: LoadingDialog?,
            private val compressed: ArrayList<File>,
            private val videos: List<String>,
            private val compressed1: MutableList<File>,
            private val body: CompleteWorkOrderBody,
            private val activity: WorkOrderDetailActivity,
            private val requestKey: String,
        ) : Runnable {
            /**
             * Runs on its own thread. The retriever is released in finally on both outcomes.
             */
            override fun run() {
                val srcUri = Uri.fromFile(File(path))
                // 使用当前时间和线程id保证输出文件名不重复
                val newTime = System.currentTimeMillis()
                val fileExt = CacheDirUtils.getExtension(path)
                // The output name is the current time in milliseconds plus the thread id and the
                // source extension. Threads started in the same millisecond therefore still write
                // different files.
                val cachedPath = File(CacheDirUtils.getVideoCacheRoot(context), "${newTime}_${Thread.currentThread().id}.$fileExt").absolutePath
                val mmd = MediaMetadataRetriever()
                try {
                    mmd.setDataSource(context, srcUri)
                    val w = Integer.parseInt(mmd.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!.toString())
                    val h = Integer.parseInt(mmd.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!.toString())
                    val bt = Integer.parseInt(mmd.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!.toString())
                    // Halves width, height and bitrate with integer division. Example: 1920x1080
                    // at 8000000 bit/s becomes 960x540 at 4000000, and an odd 1279 becomes 639. A
                    // missing metadata value makes the !! throw, and the catch turns that into the
                    // failure path.
                    val width = w / 2
                    val height = h / 2
                    val bitrate = bt / 2
                    VideoProcessor.processor(context)
                        .input(srcUri)
                        .output(cachedPath)
                        .outWidth(width)
                        .outHeight(height)
                        .bitrate(bitrate)
                        .process()
                    true
                } catch (e: Exception) {
                    // On failure the dialog closes and a toast is posted to the top activity. The
                    // result is false, so this video is never counted, the batch never reaches its
                    // total and nothing is submitted.
                    loadingDialog?.dismiss()
                    e.printStackTrace()
                    ActivityUtils.getTopActivity()?.runOnUiThread(VideoCompressFailToastLast)
                    false
                } finally {
                    mmd.release()
                }.let {
                    if (it) {
                        // The add and the size check happen under the list's monitor, so only the
                        // thread that adds the last file sees allDone.
                        val allDone = synchronized(compressed) {
                            compressed.add(File(cachedPath))
                            compressed.size == videos.size
                        }
                        if (allDone) {
                            loadingDialog?.dismiss()
                            val localFiles = mutableListOf<File>()
                            localFiles.addAll(compressed1)
                            localFiles.addAll(compressed)
                            body.localFile = localFiles.map { it.absolutePath }
                            getViewModelOf(activity).completeWorkOrder(requestKey, body)
                        }
                    }
                }
            }

            object VideoCompressFailToastLast : Runnable {

                override fun run() {
                    showToastMessage("视频压缩失败，请重试")
                }
            }
        }

        /**
         * Transcodes one video of the first round. The thread that completes the round either
         * submits or appends the remote paths and submits. When the first remote path is a video,
         * it instead starts a second round of CompressVideoItem threads under a new loading
         * dialog, and those threads submit.
         */
        class CompressVideoList(
            private val path: String, private val context: Context,
            private val loadingDialog: LoadingDialog?,
            private val compressed: ArrayList<File>,
            private val videos: List<String>,
            private val dialogContext: Context,
            private val remotePaths: List<String>?,
            private val body: CompleteWorkOrderBody,
            private val activity: WorkOrderDetailActivity,
            private val requestKey: String
        ) : Runnable {
            /**
             * Same transcode as CompressImageItem: half size and bitrate, output named by time and
             * thread id.
             */
            override fun run() {
                val srcUri = Uri.fromFile(File(path))
                // 使用当前时间和线程id保证输出文件名不重复
                val newTime = System.currentTimeMillis()
                val fileExt = CacheDirUtils.getExtension(path)
                val cachedPath = File(CacheDirUtils.getVideoCacheRoot(context), "${newTime}_${Thread.currentThread().id}.$fileExt").absolutePath
                val mmd = MediaMetadataRetriever()
                try {
                    mmd.setDataSource(context, srcUri)
                    val w = Integer.parseInt(mmd.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!.toString())
                    val h = Integer.parseInt(mmd.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!.toString())
                    val bt = Integer.parseInt(mmd.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!.toString())
                    val width = w / 2
                    val height = h / 2
                    val bitrate = bt / 2
                    VideoProcessor.processor(context)
                        .input(srcUri)
                        .output(cachedPath)
                        .outWidth(width)
                        .outHeight(height)
                        .bitrate(bitrate)
                        .process()
                    true
                } catch (e: Exception) {
                    loadingDialog?.dismiss()
                    e.printStackTrace()
                    ActivityUtils.getTopActivity()?.runOnUiThread(VideoCompressFailToast)
                    false
                } finally {
                    mmd.release()
                }.let {
                    if (it) {
                        val allDone = synchronized(compressed) {
                            compressed.add(File(cachedPath))
                            compressed.size == videos.size
                        }
                        if (allDone) {
                            loadingDialog?.dismiss()
                            // With no remote paths only the transcoded videos are sent. With plain
                            // remote files, those files are appended after the videos.
                            if (remotePaths.isNullOrEmpty()) {
                                val localFiles = mutableListOf<File>()
                                localFiles.addAll(compressed)
                                localFiles.addAll(mutableListOf())
                                body.localFile = localFiles.map { it.absolutePath }
                            } else if (FileExtensions.isVideoFile(remotePaths[0])) {
                                // A new loading dialog covers the second round, since the first
                                // round's dialog was just dismissed.
                                val localFiles = ArrayList<File>()
                                val loadingDialog = LoadingDialog(dialogContext)
                                loadingDialog.show()
                                remotePaths.forEach { remote ->
                                    Thread(
                                        CompressVideoItem(
                                            remote,
                                            dialogContext,
                                            loadingDialog,
                                            localFiles,
                                            remotePaths,
                                            compressed,
                                            body,
                                            activity, requestKey
                                        )
                                    ).start()
                                }
                                // The second round takes over the submission.
                                return
                            } else {
                                val remoteFiles = remotePaths.map { File(it) }
                                val localFiles = mutableListOf<File>()
                                localFiles.addAll(compressed)
                                localFiles.addAll(remoteFiles)
                                body.localFile = localFiles.map { it.absolutePath }
                            }

                            getViewModelOf(activity).completeWorkOrder(requestKey, body)
                        }
                    }
                }
            }

            object VideoCompressFailToast : Runnable {

                override fun run() {
                    showToastMessage("视频压缩失败，请重试")
                }

            }

            /**
             * Second-round transcoder with the same steps. Its last thread submits the first-round
             * videos followed by its own.
             */
            class CompressVideoItem(
                private val path: String, private val context: Context,
                private val loadingDialog: LoadingDialog?,
                private val compressed: ArrayList<File>,
                private val videos: List<String>,
                private val compressed1: MutableList<File>,
                private val body: CompleteWorkOrderBody,
                private val activity: WorkOrderDetailActivity,
                private val requestKey: String
            ) : Runnable {
                /**
                 * Runs on its own thread like the first round, writing to a separately named cache
                 * file.
                 */
                override fun run() {
                    val srcUri = Uri.fromFile(File(path))
                    // 使用当前时间和线程id保证输出文件名不重复
                    val newTime = System.currentTimeMillis()
                    val fileExt = CacheDirUtils.getExtension(path)
                    val cachedPath = File(CacheDirUtils.getVideoCacheRoot(context), "${newTime}_${Thread.currentThread().id}.$fileExt").absolutePath
                    val mmd = MediaMetadataRetriever()
                    try {
                        mmd.setDataSource(context, srcUri)
                        val w = Integer.parseInt(mmd.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!.toString())
                        val h = Integer.parseInt(mmd.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!.toString())
                        val bt = Integer.parseInt(mmd.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!.toString())
                        val width = w / 2
                        val height = h / 2
                        val bitrate = bt / 2
                        VideoProcessor.processor(context)
                            .input(srcUri)
                            .output(cachedPath)
                            .outWidth(width)
                            .outHeight(height)
                            .bitrate(bitrate)
                            .process()
                        true
                    } catch (e: Exception) {
                        loadingDialog?.dismiss()
                        e.printStackTrace()
                        ActivityUtils.getTopActivity()?.runOnUiThread(VideoCompressFailToast)
                        false
                    } finally {
                        mmd.release()
                    }.let {
                        if (it) {
                            val allDone = synchronized(compressed) {
                                compressed.add(File(cachedPath))
                                compressed.size == videos.size
                            }
                            if (allDone) {
                                loadingDialog?.dismiss()
                                // Second-round files are appended after the first-round files held
                                // in compressed1.
                                val localFiles = mutableListOf<File>()
                                localFiles.addAll(compressed1)
                                localFiles.addAll(compressed)
                                body.localFile = localFiles.map { it.absolutePath }
                                getViewModelOf(activity).completeWorkOrder(requestKey, body)
                            }
                        }
                    }
                }

                object VideoCompressFailToast: Runnable {

                    override fun run() {
                        showToastMessage("视频压缩失败，请重试")
                    }
                }
            }

        }

        /**
         * Same steps and submission as CompressImageItem: transcode one video, and the last thread
         * submits compressed1 followed by all transcoded videos.
         */
        class CompressVideoSingle(
            private val path: String, private val context: Context,
            private val loadingDialog: LoadingDialog?,
            private val compressed: ArrayList<File>,
            private val videos: List<String>,
            private val compressed1: MutableList<File>,
            private val body: CompleteWorkOrderBody,
            private val activity: WorkOrderDetailActivity,
            private val requestKey: String
        ) : Runnable {
            override fun run() {
                val srcUri = Uri.fromFile(File(path))
                // 使用当前时间和线程id保证输出文件名不重复
                val newTime = System.currentTimeMillis()
                val fileExt = CacheDirUtils.getExtension(path)
                val cachedPath = File(CacheDirUtils.getVideoCacheRoot(context), "${newTime}_${Thread.currentThread().id}.$fileExt").absolutePath
                val mmd = MediaMetadataRetriever()
                try {
                    mmd.setDataSource(context, srcUri)
                    val w = Integer.parseInt(mmd.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!.toString())
                    val h = Integer.parseInt(mmd.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!.toString())
                    val bt = Integer.parseInt(mmd.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!.toString())
                    val width = w / 2
                    val height = h / 2
                    val bitrate = bt / 2
                    VideoProcessor.processor(context)
                        .input(srcUri)
                        .output(cachedPath)
                        .outWidth(width)
                        .outHeight(height)
                        .bitrate(bitrate)
                        .process()
                    true
                } catch (e: Exception) {
                    loadingDialog?.dismiss()
                    e.printStackTrace()
                    ActivityUtils.getTopActivity()?.runOnUiThread(VideoCompressFailToastLast)
                    false
                } finally {
                    mmd.release()
                }.let {
                    if (it) {
                        val allDone = synchronized(compressed) {
                            compressed.add(File(cachedPath))
                            compressed.size == videos.size
                        }
                        if (allDone) {
                            loadingDialog?.dismiss()
                            val localFiles = mutableListOf<File>()
                            localFiles.addAll(compressed1)
                            localFiles.addAll(compressed)
                            body.localFile = localFiles.map { it.absolutePath }
                            getViewModelOf(activity).completeWorkOrder(requestKey, body)
                        }
                    }
                }
            }

            object VideoCompressFailToastLast : Runnable {

                override fun run() {
                    showToastMessage("视频压缩失败，请重试")
                }
            }
        }
    }

    /**
     * Holds only a failure-toast runnable.
     */
    class RetryFlow {
        class RetryAction {
            object VideoCompressFailToast : Runnable {
                override fun run() {
                    showToastMessage("视频压缩失败，请重试")
                }
            }
        }
    }

    /** The charge dialog has no callbacks. */
    internal class WorkOrderDetailCallback : ChargeWorkOrderDialog.ChargeCallback

    /**
     * getViewModelOf lets the static nested classes reach the activity's view model. The private
     * extensions below are declared here and called from the activity's own code as if they were
     * members.
     */
    companion object {
        fun getViewModelOf(activity: WorkOrderDetailActivity): WorkOrderDetailViewModel = activity.viewModel


        /** 复制工单编号到剪切板 */
        private fun WorkOrderDetailActivity.copyOrderNo(view: View) {
            // Copies the order number only when it is not empty.
            val w = this.viewModel.orderDetail.value ?: return
            val ow = w.orderVo ?: return
            if (!TextUtils.isEmpty(ow.orderNo)) {
                AppStringUtils.copy(this, ow.orderNo ?: "")
            }
        }

        /** 预约到达 */
        private fun WorkOrderDetailActivity.startReserveArrive(view: View) {
            // Passes the intent id and false, whereas the reserve-arrive action passes
            // resolveOrderId and true.
            val w = viewModel.orderDetail.value ?: return
            val ow = w.orderVo ?: return
            TicketReserveArriveActivity.start(
                    this,
                    this.workOrderId ?: "",
                    ow.informant ?: "",
                    ow.phone ?: "",
                    false
            )
            this.alertDialog?.dismiss()
        }

        /**
         * The scan button, the equipment name and the mark-problem icon all lead to scanEquipment.
         */
        private fun WorkOrderDetailActivity.onScanButtonClick(view: View) {
            this.scanEquipment()
        }

        private fun WorkOrderDetailActivity.onEquipmentScanClick(view: View) {
            this.scanEquipment()
        }

        private fun WorkOrderDetailActivity.onEquipmentEditClick(view: View) {
            this.scanEquipment()
        }

        /**
         * 标记故障
         */
        private fun WorkOrderDetailActivity.onMarkProblemClick(view: View) {
            this.startMarkProblem()
        }

        /** 编辑报修人 */
        private fun WorkOrderDetailActivity.showReportUserDialog(view: View) {
            // Only for the current handle person. The submit updates the visible name and phone
            // with the same masking rules, and stores them in updateParams with
            // needUpdateOrderInfo set. Nothing is sent to the server from here.
            val w = viewModel.orderDetail.value ?: return
            val ow = w.orderVo ?: return
            if (!ow.isCurrentUserHandlePerson()) {
                return
            }
            val dialog = ReportContactDialog(ow.informant ?: "", ow.phone
                    ?: "", object : ReportContactDialog.ReportContactCallback {
                override fun onReportSubmitted(name: String, phone: String) {
                    this@showReportUserDialog.bindReportUser(
                            this@showReportUserDialog.mDataBind.mLayoutWorkOrderBaseInfo.mTvReportUser,
                            this@showReportUserDialog.mDataBind.mLayoutWorkOrderBaseInfo.mTvReportUserTel, name, phone)
                    this@showReportUserDialog.viewModel.updateParams.value?.let {
                        it.informant = name;
                        it.phone = phone;
                        it.needUpdateOrderInfo = true;
                    }
                }
            })
            dialog.show(this@showReportUserDialog.supportFragmentManager)
        }

        private fun WorkOrderDetailActivity.onSubmitClick(view: View) {
            this.showContactDialog()
        }

        /**
         * 拨打电话
         */
        private fun WorkOrderDetailActivity.callReportUser(phone: String?) {
            // Empty numbers are ignored; callReportUserTel below behaves the same way.
            if (TextUtils.isEmpty(phone)) {
                return
            }
            CallPhoneDialog.newInstance(phone).show(this.supportFragmentManager, "CallPhoneDialog")
        }

        private fun WorkOrderDetailActivity.callReportUserTel(phone: String?) {
            if (TextUtils.isEmpty(phone)) {
                return
            }
            CallPhoneDialog.newInstance(phone).show(this.supportFragmentManager, "CallPhoneDialog")
        }

        private fun WorkOrderDetailActivity.openEquipmentInfo(view: View) {
            val w = viewModel.orderDetail.value ?: return
            val ow = w.orderVo ?: return
            // Only orders with an equipment number open the equipment info page.
            if (TextUtils.isEmpty(ow.equipmentNumber)) {
                return
            }
            val param: MutableMap<String, String> = HashMap<String, String>().apply {
                this["key_id"] = ow.equipmentNumber ?: ""
            }
            RouterHelper.navigate(this, "EquipmentInfoActivity", "main", param)
        }

        /**
         * Sends a reservation request with reserve false. Its result comes back through
         * reserveResult to onReserveSuccessEvent.
         */
        private fun WorkOrderDetailActivity.onReserveClick(view: View) {
            this.reserveViewModel.ticketReserve(this.workOrderId ?: "", TicketReserveParam().apply {
                reserve = false
            })
        }
        private fun onDetailUpdated(
            activity: WorkOrderDetailActivity,
            detail: WorkOrderDetailBean
        ) {
            // Order matters. The binding object gets the order first, then bindWorkOrderDetail
            // reseeds updateParams and the buttons, and then the type labels are set. After that
            // comes the one-time house fee check, and last the one-shot accept toast if the type
            // extra asked for it.
            activity.mDataBind.setOrder(detail.orderVo)
            activity.bindWorkOrderDetail()
            detail.orderVo?.orderTypeValue?.let { activity.setOrderTypeLabels(it) }
            activity.requestHouseInfo()
            if (activity.dirty) {
                activity.dirty = false
                activity.showAcceptSuccess()
            }
        }

        private fun onArrearageUpdated(
            activity: WorkOrderDetailActivity,
            response: WorkOrderCheckHouseFeeResponseV1
        ) {
            // 0 and 8 are View.VISIBLE and View.GONE.
            activity.mDataBind.mClArrearageInfo.visibility = if (response.feeResult()) 0 else 8
        }

        /**
         * acceptedOrderId handler: shows the accept toast, broadcasts and reloads, with no dialog
         * to close.
         */
        private fun onTurnSuccess(
            activity: WorkOrderDetailActivity,
            message: String
        ) {
            activity.showAcceptSuccess()
            activity.postOrderStateChange()
            activity.refreshDetail()
        }

        /**
         * arrivedOrderId handler: shows a toast, closes the arrive dialog, broadcasts and reloads.
         */
        private fun onArriveSuccess(
            activity: WorkOrderDetailActivity,
            message: String
        ) {
            showToastMessage("到场成功")
            activity.arriveDialog?.dismissAllowingStateLoss()
            activity.postOrderStateChange()
            activity.refreshDetail()
        }

        /**
         * completedOrderId handler: closes both completion dialogs, since either may be the one
         * open.
         */
        private fun onTurnDialogsDone(
            activity: WorkOrderDetailActivity,
            message: String
        ) {
            activity.confirmDialog?.dismissAllowingStateLoss()
            activity.elevatorCompleteDialog?.dismissAllowingStateLoss()
            activity.postOrderStateChange()
            activity.refreshDetail()
        }

        /**
         * operateEnabled handler: closes the add-person dialog.
         */
        private fun onAcceptDialogDone(
            activity: WorkOrderDetailActivity,
            message: Boolean?
        ) {
            activity.acceptDialog?.dismissAllowingStateLoss()
            activity.postOrderStateChange()
            activity.refreshDetail()
        }

        /**
         * completeSuccess handler: closes the dialog kept in complainDialog.
         */
        private fun onOvertimeDialogDone(
            activity: WorkOrderDetailActivity,
            message: Boolean?
        ) {
            activity.complainDialog?.dismissAllowingStateLoss()
            activity.postOrderStateChange()
            activity.refreshDetail()
        }

        /**
         * applyDelaySuccess handler: closes the delay dialog.
         */
        private fun onCompleteDialogDone(
            activity: WorkOrderDetailActivity,
            message: Boolean?
        ) {
            activity.delayApplyDialog?.dismissAllowingStateLoss()
            activity.postOrderStateChange()
            activity.refreshDetail()
        }

        /**
         * applyPendingSuccess handler: closes the work-time dialog in assignDialog; the
         * notifySuccess handler below does the same.
         */
        private fun onCancelDialogDone(
            activity: WorkOrderDetailActivity,
            message: Boolean?
        ) {
            activity.assignDialog?.dismissAllowingStateLoss()
            activity.postOrderStateChange()
            activity.refreshDetail()
        }

        /**
         * reportSuccess handler: closes the dialog kept in reassignDialog.
         */
        private fun onReassignDialogDone(
            activity: WorkOrderDetailActivity,
            message: Boolean?
        ) {
            activity.reassignDialog?.dismissAllowingStateLoss()
            activity.postOrderStateChange()
            activity.refreshDetail()
        }

        /**
         * applyCloseSuccess handler: closes the transfer and redeploy dialogs and clears both
         * fields.
         */
        private fun onCloseDialogsDone(
            activity: WorkOrderDetailActivity,
            message: Boolean?
        ) {
            activity.transferDialog?.apply { dismissAllowingStateLoss() }
            activity.transferDialog = null
            activity.closeDialog?.apply { dismissAllowingStateLoss() }
            activity.closeDialog = null
            activity.postOrderStateChange()
            activity.refreshDetail()
        }

        private fun onCancelDialogsDismissed(
            activity: WorkOrderDetailActivity,
            message: Boolean?
        ) {
            activity.assignDialog?.dismissAllowingStateLoss()
            activity.postOrderStateChange()
            activity.refreshDetail()
        }
        /**
         * Request codes matched in onActivityResult; each must stay unique among them.
         */
        private const val INTENT_OPEN_SELECT_LINE_VALUE_LIST_PAGE = 2
        private const val INTENT_OPEN_SELECT_ORDER_TYPE_PAGE = 4
        private const val INTENT_OPEN_SELECT_HANDLED_ORDER_PAGE = 3
        private const val INTENT_OPEN_SELECT_DEFECT = 5
        private const val INTENT_OPEN_SELECT_EQUIPMENT = 6
        private const val INTENT_OPEN_SCAN = 100
    }
}
