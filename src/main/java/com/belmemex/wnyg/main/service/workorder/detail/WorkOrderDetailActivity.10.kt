/*
 * Shows one work order's detail screen and lets staff act on it: take or grab the order, pick a
 * line, subject, complaint type, equipment or defect, and view arrears. Launch goes through start,
 * which stores the order id and edit flag as intent extras; orderIdArg reads the id lazily and
 * initData reads the flag. initView wires clicks and lists, initData triggers the first detail
 * refresh, and subscribe binds the view model results and two event-bus channels to handlers.
 * Picker results come back through onActivityResult, which writes the choices into the view
 * model's pending update body and marks it for sending. Server results arrive as LiveData, and
 * most handlers dismiss the open dialog, refresh the detail and notify a state change.
 */
package com.belmemex.wnyg.main.service.workorder.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.belmemex.wnyg.R
import app.ui.base.activity.BaseActivity
import com.belmemex.wnyg.binding.ActivityWorkOrderDetailBinding
import com.belmemex.wnyg.entity.datasource.WorkOrderStatusEnum
import com.belmemex.wnyg.entity.response.InspectionTaskRecordDetailBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.entity.response.SubjectBean
import com.belmemex.wnyg.ext.bindClick
import com.belmemex.wnyg.ext.toast
import com.belmemex.wnyg.main.service.equip.EquipViewModel
import com.belmemex.wnyg.main.service.pay.linkedhouse.PropertyFeeLinkedHouseListActivity
import com.belmemex.wnyg.main.service.rental.bargain.PicAdapter
import com.belmemex.wnyg.main.service.scan.parser.ScanCodeParser
import com.belmemex.wnyg.main.service.ticket.adapter.TimelineAdapter
import com.belmemex.wnyg.main.service.ticket.dialog.ArriveDialog
import com.belmemex.wnyg.main.service.ticket.dialog.AttachPhotoDialog
import com.belmemex.wnyg.main.service.ticket.dialog.ComplainFeedbackDialog
import com.belmemex.wnyg.main.service.rental.housesource.ContactDialog
import com.taltatix.baseui.widget.dialog.ItemAdapter
import com.taltatix.ticket.workorder.dialog.MaintenanceUnitDialog
import com.belmemex.wnyg.main.service.ticket.dialog.OrderActionHandler
import com.belmemex.wnyg.main.service.ticket.dialog.OrderHeaderView
import com.belmemex.wnyg.main.service.ticket.dialog.RateAdapter
import com.belmemex.wnyg.main.service.workorder.line.ChooseWorkOrderLineActivity
import com.belmemex.wnyg.main.service.workorder.reserve.TicketReserveViewModel
import com.belmemex.wnyg.activityresult.ScanHelper
import com.belmemex.wnyg.widget.WorkOrderBottomOperatorLayout
import com.belmemex.wnyg.widget.dialog.MessageDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements View.OnClickListener so that views bound with bindClick(view, this) end up in
 * onClick, while other views get their own lambdas.
 */
class WorkOrderDetailActivity : BaseActivity<ActivityWorkOrderDetailBinding>(), View.OnClickListener {

    /**
     * Three Koin-provided view models share this screen, but only the detail model is returned
     * from getViewModel.
     */
    private val workOrderViewModel by viewModel<WorkOrderDetailViewModel>()
    private val equipmentViewModel by viewModel<EquipViewModel>()
    private val reserveViewModel by viewModel<TicketReserveViewModel>()

    /**
     * Read once, on first access. It is null when the launch intent carried no key_id, and in that
     * case getOrderId falls back to the loaded detail.
     */
    private val orderIdArg by lazy { intent.getStringExtra("key_id") }

    private val equipmentAdapter = PicAdapter()
    /**
     * Set from the "type" extra in initData and defaults to false when that extra is absent.
     */
    private var canEditFlag = false
    private lateinit var mTimeLineAdapter: TimelineAdapter

    /**
     * Holds the defect chosen in the picker that returns request code 5 and stays null until such
     * a result arrives.
     */
    private var defect: InspectionTaskRecordDetailBean.DefectVo? = null
    private var countDownTimer: CountDownTimer? = null
    private var contactDialog: ContactDialog? = null
    private var arriveDialog: ArriveDialog? = null
    private var maintenanceUnitDialog: MaintenanceUnitDialog? = null
    private var itemAdapter: ItemAdapter? = null
    private var attachPhotoDialog: AttachPhotoDialog? = null
    private var rateAdapter: RateAdapter? = null
    private var elevatorCompleteDialog: OrderHeaderView? = null
    private var dialog: MessageDialog? = null
    private var actionHandler: OrderActionHandler? = null
    private var complainFeedbackDialog: ComplainFeedbackDialog? = null

    /**
     * Prefers the id passed at launch. If that is null or empty, it uses the orderId of the detail
     * already loaded, and it returns null when neither exists. Example: launched with key_id ""
     * and a loaded orderId "A1", it gives "A1".
     */
    fun getOrderId(): String? {
        if (!TextUtils.isEmpty(orderIdArg)) return orderIdArg
        return workOrderViewModel.mWorkOrderDetailLiveData.value?.orderId
    }

    // Loads the arrearage info of the order's house if it has not been loaded yet.
    private fun requestArrearageInfo() {
        // Skips the request when the order has no house id or when arrears info is already held,
        // so once a value is present, repeated calls do nothing.
        val houseId = workOrderViewModel.mWorkOrderDetailLiveData.value?.orderVo?.houseId
        if (houseId != null && !TextUtils.isEmpty(houseId) && workOrderViewModel.mArrearageInfoLiveData.value == null) {
            workOrderViewModel.checkHouseFee(houseId)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_work_order_detail
    override fun getViewModel(): WorkOrderDetailViewModel = workOrderViewModel

    override fun initData() {
        super.initData()
        canEditFlag = intent.getBooleanExtra("type", false)
        // Every bottom-bar item only forwards its name to showOperationTip. An item with a null
        // name passes an empty string.
        binding.mBottomOperationLayout.setChildViewCLickListener(object : WorkOrderBottomOperatorLayout.OnChildViewClickListener {
            override fun onChildViewClick(itemBean: NameAndValueBean, view: View) {
                showOperationTip(this@WorkOrderDetailActivity, itemBean.name.orEmpty())
            }
        })
        // Starts the first detail load once the edit flag has been read.
        refreshDetail()
    }

    override fun initView() {
        // Only the two secondary view models are registered here. The detail model is exposed
        // through getViewModel instead.
        initViewModelLoading(equipmentViewModel)
        initViewModelLoading(reserveViewModel)

        // These two views and the two elevator rows further down route to onClick. The remaining
        // views get dedicated lambdas.
        bindClick(binding.mClArrearageInfo, this)
        bindClick(binding.mTvTakeOrderImmediate, this)

        bindClick(binding.mLayoutWorkOrderBaseInfo.mWidgetOrderType.editTextView) { view -> onComplaintLineClick(this, view) }
        bindClick(binding.mLayoutWorkOrderBaseInfo.mTvCopy) { view -> copyOrderNo(this, view) }
        bindClick(binding.mLayoutWorkOrderBaseInfo.mIvScanEquip) { view -> onSubmitClick(this, view) }
        bindClick(binding.mLayoutWorkOrderBaseInfo.mTvMarkProblemEquipName) { view -> onDefectClick(this, view) }
        bindClick(binding.mLayoutWorkOrderBaseInfo.mIdMarkProblem) { view -> onEquipmentClick(this, view) }
        bindClick(binding.mLayoutWorkOrderBaseInfo.mSrlGoMarkEquipProblem) { view -> onFinishClick(this, view) }
        bindClick(binding.mLayoutWorkOrderBaseInfo.mTvReportPersonEdit) { view -> showInformantDialog(this, view) }
        bindClick(binding.mLayoutWorkOrderBaseInfo.mTvReportPersonBindHouse) { view -> onCheckClick(this, view) }
        // Sets up a horizontal strip of pictures, fed by equipmentAdapter.
        binding.mLayoutWorkOrderBaseInfo.mRvPicture.apply {
            layoutManager = LinearLayoutManager(this@WorkOrderDetailActivity, LinearLayoutManager.HORIZONTAL, false)
            val divider = f.i.a.f.a(this@WorkOrderDetailActivity)
                .m(10, 1)
                .a()
                .b()
            divider.a(this)
            adapter = equipmentAdapter
        }
        // The order type widget, the edit panel, the timeline and the bottom operator area all
        // start hidden, and nothing in this method makes them visible again.
        binding.mLayoutWorkOrderBaseInfo.mWidgetOrderType.visibility = View.GONE
        binding.mLayoutOrderType.mClEditOrderType.visibility = View.GONE
        // Each toggle passes the button, its new checked state and the binding to
        // onElevatorSwitched.
        binding.mLayoutOrderType.mSwitchElevator.setOnCheckedChangeListener { button, checked ->
            onElevatorSwitched(this, binding, button, checked)
        }
        binding.mRecyclerView.visibility = View.GONE
        binding.mClBottomOperatorLayout.visibility = View.GONE
        bindClick(binding.mLayoutWorkOrderBaseInfo.mWidgetOrderLine.editTextView) { view ->
            onLineClick(this, view)
        }
        bindClick(binding.mLayoutWorkOrderBaseInfo.mWidgetOrderSubject.editTextView) { view ->
            onActionClick(this, view)
        }

        binding.mRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@WorkOrderDetailActivity)
            // mTimeLineAdapter is lateinit and is assigned only here, so it must not be read
            // before initView runs.
            mTimeLineAdapter = TimelineAdapter(this@WorkOrderDetailActivity)
            adapter = mTimeLineAdapter
            visibility = View.GONE
        }

        bindClick(binding.mLayoutOrderType.srlElevatorMaintenanceDepartment, this)
        bindClick(binding.mLayoutOrderType.srlElevatorName, this)
        binding.mLayoutWorkOrderComment.mLLWorkOrderCommentQrCode.visibility = View.GONE

        bindClick(binding.mLayoutWorkOrderBaseInfo.mWidgetEquipmentName) { view ->
            openEquipmentInfo(this, view)
        }

        // Runs after the QR code block above has been hidden.
        showQrCode()
        // Logs a visit keyed by the launch id. An absent id is sent as an empty string, because
        // the loaded detail is not consulted here.
        AnalyticsTracker.track("ticket_order_detail_visit", mapOf("order_id" to orderIdArg.orEmpty()))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result that is not OK, including a cancelled picker, returns before the switch, so
        // both the screen and the pending update body stay untouched.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            100 -> {
                // The scan data is decoded and then reduced to an equipment code. Only a non-empty
                // code triggers a lookup, whose answer reaches onEquipmentLoaded through
                // equipmentInfoLiveData. Otherwise a toast says no valid equipment was found.
                val content = ScanCodeParser.parseEquipmentCode(ScanHelper.parse(data))
                if (!TextUtils.isEmpty(content)) {
                    equipmentViewModel.queryEquipmentByCode(content.orEmpty())
                } else {
                    toast("未找到有效设备")
                }
            }
            // 6 is the same number passed to ChooseWorkOrderLineActivity.start from the
            // elevator-name row. A missing bean is ignored.
            6 -> {
                val bean = data?.getSerializableExtra("key_bean") as NameAndValueBean?
                bean?.let { updateEquipment(it, true) }
            }
            2 -> {
                val bean = data?.getSerializableExtra("key_bean") as NameAndValueBean?
                bean?.let {
                    // Changing the line invalidates the chosen subject. Picking value B while the
                    // body holds A clears the subject text and subjectId, but re-picking A keeps
                    // them.
                    if (!TextUtils.equals(workOrderViewModel.mUpdateWorkOrderBodyLiveData.value?.lineValue, it.value)) {
                        binding.mLayoutWorkOrderBaseInfo.mWidgetOrderSubject.setRightText("")
                        workOrderViewModel.mUpdateWorkOrderBodyLiveData.value?.subjectId = null
                    }
                    binding.mLayoutWorkOrderBaseInfo.mWidgetOrderLine.setRightText(it.name)
                    // These fields are set on the object held inside the LiveData, which does not
                    // notify its observers. needUpdateOrderInfo marks the body as changed. If the
                    // LiveData holds no body, these writes are skipped and only the label changes.
                    workOrderViewModel.mUpdateWorkOrderBodyLiveData.value?.lineName = it.name
                    workOrderViewModel.mUpdateWorkOrderBodyLiveData.value?.lineValue = it.value
                    workOrderViewModel.mUpdateWorkOrderBodyLiveData.value?.needUpdateOrderInfo = true
                }
            }
            3 -> {
                val bean = data?.getSerializableExtra("key_bean") as SubjectBean?
                bean?.let {
                    // The label shows the subject's showContent text, while only its id goes into
                    // the update body.
                    binding.mLayoutWorkOrderBaseInfo.mWidgetOrderSubject.setRightText(it.showContent())
                    workOrderViewModel.mUpdateWorkOrderBodyLiveData.value?.subjectId = it.id
                    workOrderViewModel.mUpdateWorkOrderBodyLiveData.value?.needUpdateOrderInfo = true
                }
            }
            5 -> {
                // The extra is checked before the cast, so a result without key_bean leaves the
                // previous defect in place.
                if (data?.hasExtra("key_bean") == true) {
                    defect = data.getSerializableExtra("key_bean") as InspectionTaskRecordDetailBean.DefectVo
                    binding.mLayoutWorkOrderBaseInfo.mTvMarkProblemEquipName.text = defect?.defectName
                    binding.mLayoutWorkOrderBaseInfo.mSrlGoMarkEquipProblem.setSecondText(defect?.defectName)
                    // Once a defect is picked, the scan icon is swapped for a different image.
                    binding.mLayoutWorkOrderBaseInfo.mIvScanEquip.setImageResource(R.mipmap.piturearrespleft)
                }
            }
            4 -> {
                val bean = data?.getSerializableExtra("key_bean") as NameAndValueBean?
                bean?.let {
                    // Follows the same pattern as the line case, except that no dependent field
                    // needs clearing.
                    binding.mLayoutWorkOrderBaseInfo.mWidgetOrderType.setRightText(it.name)
                    workOrderViewModel.mUpdateWorkOrderBodyLiveData.value?.ownerOrderTypeName = it.name
                    workOrderViewModel.mUpdateWorkOrderBodyLiveData.value?.ownerOrderTypeValue = it.value
                    workOrderViewModel.mUpdateWorkOrderBodyLiveData.value?.needUpdateOrderInfo = true
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mClArrearageInfo -> {
                // Does nothing until arrears info has arrived. After that, it opens the
                // linked-house fee list for the house in that info.
                val houseFee = workOrderViewModel.mArrearageInfoLiveData.value ?: return
                PropertyFeeLinkedHouseListActivity.start(this, houseFee.houseId.orEmpty())
            }
            R.id.mTvTakeOrderImmediate -> {
                // Needs both an order id and a loaded orderVo. Without either, the tap is ignored.
                val order = getOrderId() ?: return
                val detail = workOrderViewModel.mWorkOrderDetailLiveData.value?.orderVo ?: return
                // The status is compared as text against the ACCEPT code converted to a string. A
                // matching value takes the accept path; anything else, including null, grabs the
                // order.
                if (TextUtils.equals(detail.orderStatus.value, WorkOrderStatusEnum.ACCEPT.code.toString())) {
                    // A complaint order needs a complaint type, which the request code 4 branch of
                    // onActivityResult writes. Without one, a toast asks for it and nothing is
                    // sent.
                    if (detail.isComplaintOrder == true) {
                        val typeValue = workOrderViewModel.mUpdateWorkOrderBodyLiveData.value?.ownerOrderTypeValue.orEmpty()
                        if (TextUtils.isEmpty(typeValue)) {
                            toast("请选择投诉类型")
                            return
                        }
                    }
                    // acceptOrder is called only when validateSubmit returns true.
                    if (validateSubmit()) {
                        workOrderViewModel.acceptOrder(order)
                    }
                } else {
                    workOrderViewModel.grabOrder(order)
                }
            }
            R.id.srlElevatorName -> {
                // Passes 10 and 6 as the first two numbers, along with the project id (empty if
                // missing), the order's equipment number and the community id.
                ChooseWorkOrderLineActivity.start(
                    this@WorkOrderDetailActivity,
                    10,
                    6,
                    workOrderViewModel.mWorkOrderDetailLiveData.value?.orderVo?.projectId.orEmpty(),
                    workOrderViewModel.mWorkOrderDetailLiveData.value?.orderVo?.equipmentNumber,
                    communityId = workOrderViewModel.mWorkOrderDetailLiveData.value?.orderVo?.communityId.orEmpty(),
                    fromWorkOrder = true
                )
            }
        }
    }

    override fun onDestroy() {
        // Cancels any running timer before the base teardown, so it cannot tick into a destroyed
        // screen.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun subscribe() {
        // activity is simply this, passed explicitly to each handler. Every observer below is tied
        // to this lifecycle, so callbacks stop once the screen is destroyed.
        val activity = this
        workOrderViewModel.mWorkOrderDetailLiveData.observe(this) { bean -> handleDetailLoaded(activity, bean) }

        workOrderViewModel.mArrearageInfoLiveData.observe(this) { houseFee -> handleArrearageInfo(activity, houseFee) }
        workOrderViewModel.liveDataConfirm.observe(this) { msg -> onOperationSuccess(activity, msg) }
        workOrderViewModel.liveDataArrive.observe(this) { msg -> onArriveSuccess(activity, msg) }
        workOrderViewModel.liveDataAccept.observe(this) { msg -> onAcceptSuccess(activity, msg) }
        workOrderViewModel.liveDataElevatorAuthenticate.observe(this) { ok -> onElevatorDone(activity, ok) }
        workOrderViewModel.liveDataPayRecord.observe(this) { ok -> onFeeDone(activity, ok) }
        workOrderViewModel.liveDataCancel.observe(this) { ok -> onCancelDone(activity, ok) }
        workOrderViewModel.liveDataRefuseAccept.observe(this) { ok -> onRefuseDone(activity, ok) }
        workOrderViewModel.liveDataOvertime.observe(this) { ok -> onOvertimeDone(activity, ok) }
        workOrderViewModel.liveDataReceiptTransfer.observe(this) { ok -> onTransferDone(activity, ok) }
        workOrderViewModel.liveDataConfirmationRejected.observe(this) { ok -> onRejectDone(activity, ok) }
        workOrderViewModel.liveDataReserveOrder.observe(this) { msg -> onReserveDone(activity, msg) }
        workOrderViewModel.liveDataComplete.observe(this) { msg -> onCompleteDone(activity, msg) }
        workOrderViewModel.liveDataAddMaintenanceBuild.observe(this) { msg -> onMaintenanceDone(activity, msg) }
        workOrderViewModel.mPostponeOrderResultLiveData.observe(this) { msg -> refreshAfterDialog(activity, msg) }
        workOrderViewModel.liveDataCancelPostpone.observe(this) { msg -> onPostponeCancelled(activity, msg) }
        workOrderViewModel.liveDataUnhang.observe(this) { msg -> onUnhangSuccess(activity, msg) }
        // Another screen can report a sent work order on this channel, and this screen answers
        // only with a refresh.
        LiveEventBus.get("channel_send_work_order_success", Any::class.java).observe(this, Observer<Any> { payload ->
            onSendSuccess(activity, payload)
        })
        workOrderViewModel.liveDataModifyReporter.observe(this) { ok -> onSubmitSuccess2(activity, ok) }
        workOrderViewModel.mBindHouseResultLiveData.observe(this) { ok -> onBindSuccess(activity, ok) }
        equipmentViewModel.equipmentInfoLiveData.observe(this) { bean -> onEquipmentLoaded(activity, bean) }
        reserveViewModel.reserveResultLiveData.observe(this) { ok -> onSubmitSuccess(activity, ok) }
        // A reservation reported on this channel goes to onRefreshEvent, separately from the
        // reserve view model's own result above.
        LiveEventBus.get("channel_work_order_reserve_success", Any::class.java).observe(this, Observer<Any> { payload ->
            onRefreshEvent(activity, payload)
        })
    }

    /**
     * Runs on a postpone result: it closes rateAdapter, reloads the detail and notifies a state
     * change. The message itself is not used.
     */
    private fun refreshAfterDialog(activity: WorkOrderDetailActivity, message: String) {
        activity.rateAdapter?.dismissAllowingStateLoss()
        activity.refreshDetail()
        activity.notifyStateChange()
    }

    /**
     * Like the unhang handler below, it closes actionHandler rather than rateAdapter before
     * refreshing. The message argument is ignored.
     */
    private fun onPostponeCancelled(activity: WorkOrderDetailActivity, message: String) {
        toast("已取消延期")
        activity.actionHandler?.dismissAllowingStateLoss()
        activity.refreshDetail()
        activity.notifyStateChange()
    }

    private fun onUnhangSuccess(activity: WorkOrderDetailActivity, message: String) {
        toast("已解挂")
        activity.actionHandler?.dismissAllowingStateLoss()
        activity.refreshDetail()
        activity.notifyStateChange()
    }

    /**
     * Only reloads the detail. Unlike the neighbouring handlers, it does not call
     * notifyStateChange.
     */
    private fun onSendSuccess(activity: WorkOrderDetailActivity, payload: Any?) {
        activity.refreshDetail()
    }

    /**
     * After a reporter change, shows a toast saying it was submitted, closes
     * complainFeedbackDialog, then refreshes and notifies a state change.
     */
    private fun onSubmitSuccess2(activity: WorkOrderDetailActivity, ok: Boolean) {
        toast("提交成功")
        activity.complainFeedbackDialog?.dismissAllowingStateLoss()
        activity.refreshDetail()
        activity.notifyStateChange()
    }

    companion object {
        /**
         * Puts the order id under key_id and canEdit under type, the two extras that orderIdArg
         * and initData read.
         */
        fun start(context: Context, orderId: String, canEdit: Boolean = false) {
            context.startActivity(
                Intent(context, WorkOrderDetailActivity::class.java).apply {
                    putExtra("key_id", orderId)
                    putExtra("type", canEdit)
                }
            )
        }
    }
}
