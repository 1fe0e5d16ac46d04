package com.taltatix.ticket.feature.detail

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.utils.KQScanUtils
import com.taltatix.baseui.widget.dialog.ConfirmDialog3
import com.taltatix.ticket.R
import com.taltatix.ticket.databinding.WorkOrderDetailBinding
import com.taltatix.ticket.entity.WorkOrderStatusEnum
import com.taltatix.ticket.feature.choose.TicketChooseEquipmentActivity
import com.taltatix.ticket.orderrecord.OrderRecordAdapter
import com.taltatix.ticket.workorder.dialog.TextInputDialog
import com.taltatix.ticket.workorder.dialog.WorkTimeApplyDialog
import com.pelmeza.basecore.analytics.EventTracker
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.entity.response.DefectVo
import com.pelmeza.basecore.entity.response.SubjectBean
import com.pelmeza.basecore.util.device.DeviceIdParser
import com.pelmeza.router.RouterHelper
import com.xiaojinzi.component.anno.RouterAnno
import workorder.pic.WorkOrderPicAdapter
import app.ui.base.activity.BindingActivity
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import f.i.a.f_2

@RouterAnno(path = "WorkOrderDetailActivity")
class WorkOrderDetailActivity : BindingActivity<WorkOrderDetailBinding>(), View.OnClickListener {

    private lateinit var mTimeLineAdapter: OrderRecordAdapter
    private var contentAdapter: TextInputDialog? = null
    private var alertDialog: ConfirmDialog3? = null
    private var assignDialog: WorkTimeApplyDialog? = null
    private var selectedDefect: DefectVo? = null
    private var dirty = false
    private var countDownTimer: CountDownTimer? = null
    private var adapter: WorkOrderPicAdapter? = null

    override fun initView() {
        // Loading state is wired for the equipment and reserve view models here; the detail view
        // model is supplied through getViewModel.
        initViewModelLoading(getEquipmentViewModel())
        initViewModelLoading(getReserveViewModel())
        mDataBind.mClArrearageInfo.setSafeClickListener(this)
        mDataBind.mTvTakeOrderImmediate.setSafeClickListener(this)

        with(mDataBind.mLayoutWorkOrderBaseInfo.mWidgetOrderType.getEditTextView()) {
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
        f_2.a(this).k(10, 1).a().b().a(mDataBind.mLayoutWorkOrderBaseInfo.picList)
        mDataBind.mLayoutWorkOrderBaseInfo.picList.adapter = adapter
        mDataBind.mLayoutWorkOrderBaseInfo.mWidgetOrderType.visibility = View.GONE
        mDataBind.mLayoutOrderType.mClEditOrderType.visibility = View.GONE
        mDataBind.mLayoutOrderType.elevatorSwitch.setOnCheckedChangeListener { button, isChecked ->
            onElevatorCheckedChanged(mDataBind, button, isChecked)
        }
        // The record list and the bottom operator bar start hidden.
        mDataBind.mRecyclerView.visibility = View.GONE
        mDataBind.mClBottomOperatorLayout.visibility = View.GONE
        mDataBind.mLayoutWorkOrderBaseInfo.inputItemB.getEditTextView().setSafeClickListener {
            onLineValueClick(it)
        }
        mDataBind.mLayoutWorkOrderBaseInfo.inputItemC.getEditTextView().setSafeClickListener {
            onHandleOrderClick(it)
        }
        // Assigns the lateinit mTimeLineAdapter; anything reading it must run after initView.
        with(mDataBind.mRecyclerView) {
            layoutManager = LinearLayoutManager(this@WorkOrderDetailActivity)
            mTimeLineAdapter = OrderRecordAdapter(this@WorkOrderDetailActivity)
            adapter = mTimeLineAdapter
            visibility = View.GONE
        }
        mDataBind.mLayoutOrderType.srlElevatorMaintenanceDepartment.setSafeClickListener(this)
        mDataBind.mLayoutOrderType.srlElevatorName.setSafeClickListener(this)
        mDataBind.mLayoutWorkOrderBaseInfo.mWidgetEquipmentName.setSafeClickListener {
            openEquipmentInfo(it)
        }
        onInitComplete()
        // An absent order id is reported as an empty string instead of skipping the event.
        EventTracker.reportEventWithParams("ticket_order_detail_visit", hashMapOf("order_id" to getOrderId().orEmpty()))
    }

    override fun getViewModel(): WorkOrderDetailViewModel = getWorkOrderViewModel()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so a cancelled picker leaves the current selections
        // untouched.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                INTENT_OPEN_SELECT_LINE_VALUE_LIST_PAGE -> {
                    // A missing extra gives null and the pick is ignored. An extra of another type
                    // throws here, since the cast is not a safe cast.
                    val namePair = data?.getSerializableExtra("key_bean") as NameAndValueBean?
                    namePair?.let {
                        // A changed line value clears the chosen subject (text and subjectId), so
                        // a subject picked under the old line is not kept with the new one.
                        // TextUtils.equals treats two nulls as equal, so a first pick over a null
                        // line clears only if the new value is non-null.
                        if (!TextUtils.equals(getWorkOrderViewModel().updateBody.value?.lineValue, namePair.value)) {
                            mDataBind.mLayoutWorkOrderBaseInfo.inputItemC.setRightText("")
                            getWorkOrderViewModel().updateBody.value?.subjectId = null
                        }
                        mDataBind.mLayoutWorkOrderBaseInfo.inputItemB.setRightText(namePair.name)
                        getWorkOrderViewModel().updateBody.value?.lineName = namePair.name
                        getWorkOrderViewModel().updateBody.value?.lineValue = namePair.value
                        // Every accepted pick sets needUpdateOrderInfo, even when the same value
                        // is chosen again.
                        getWorkOrderViewModel().updateBody.value?.needUpdateOrderInfo = true
                    }
                }
                INTENT_OPEN_SELECT_ORDER_TYPE_PAGE -> {
                    val namePair = data?.getSerializableExtra("key_bean") as NameAndValueBean?
                    namePair?.let {
                        mDataBind.mLayoutWorkOrderBaseInfo.mWidgetOrderType.setRightText(namePair.name)
                        getWorkOrderViewModel().updateBody.value?.ownerOrderTypeName = namePair.name
                        getWorkOrderViewModel().updateBody.value?.ownerOrderTypeValue = namePair.value
                        getWorkOrderViewModel().updateBody.value?.needUpdateOrderInfo = true
                    }
                }

                INTENT_OPEN_SELECT_HANDLED_ORDER_PAGE -> {
                    val subjectBean = data?.getSerializableExtra("key_bean") as SubjectBean?
                    subjectBean?.let {
                        mDataBind.mLayoutWorkOrderBaseInfo.inputItemC.setRightText(subjectBean.showContent())
                        // Unlike a line change, picking a subject only overwrites subjectId and
                        // leaves the line fields as they are.
                        getWorkOrderViewModel().updateBody.value?.subjectId = subjectBean.id
                        getWorkOrderViewModel().updateBody.value?.needUpdateOrderInfo = true
                    }
                }

                INTENT_OPEN_SCAN -> {
                    val scanResult = KQScanUtils.getScanResult(data)
                    // An empty or null id shows a toast and sends no request. The elvis fallback
                    // only satisfies the type, because emptiness is already checked.
                    val equipId = DeviceIdParser.getEquipId(scanResult)
                    if (!TextUtils.isEmpty(equipId)) {
                        getEquipmentViewModel().getEquipmentInfo(equipId ?: "")
                    } else {
                        showToastMessage("未找到有效设备")
                    }
                }

                INTENT_OPEN_SELECT_EQUIPMENT -> {
                    val namePair = data?.getSerializableExtra("key_bean") as NameAndValueBean?
                    namePair?.let {
                        updateEquipment(namePair, true)
                    }
                }
                INTENT_OPEN_SELECT_DEFECT -> {
                    bindDefectFromIntent(data)
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mClArrearageInfo -> {
                // Does nothing until a fee check result has been loaded.
                getWorkOrderViewModel().checkHouseFee.value?.let {
                    val params = HashMap<String?, String?>()
                    // A missing houseId is sent as an empty string rather than skipping
                    // navigation.
                    params["key_id"] = it.houseId.orEmpty()
                    params["type"] = "-1"
                    RouterHelper.navigate(
                        this,
                        "PropertyFeeLinkedHouseListActivity",
                        "fee_called",
                        params
                    )
                }
            }
            // Takes the order only when the loaded status string equals the ACCEPT code. Any other
            // status reloads the records instead. Nothing happens if no order id resolves or the
            // detail is not loaded yet.
            R.id.mTvTakeOrderImmediate -> {
                val orderId = resolveOrderId()
                if (orderId != null) {
                    getWorkOrderViewModel().orderDetail.value?.orderVo?.let { orderVo ->
                        if (TextUtils.equals(orderVo.orderStatus.value, WorkOrderStatusEnum.ACCEPT.code.toString())) {
                            // Complaint orders need a complaint type before the form check; the
                            // early return leaves onClick without accepting.
                            val ownerOrderType = orderVo.isComplaintOrder
                            if (ownerOrderType) {
                                val ownerOrderTypeValue = getWorkOrderViewModel().updateBody.value?.ownerOrderTypeValue
                                if (TextUtils.isEmpty(ownerOrderTypeValue)) {
                                    showToastMessage("请选择投诉类型")
                                    return
                                }
                            }
                            if (validateSubmitForm()) {
                                getWorkOrderViewModel().acceptWorkOrder(orderId)
                            }
                        } else {
                            getWorkOrderViewModel().loadOrderRecords(orderId)
                        }
                    }
                }
            }
            R.id.srlElevatorName -> {
                // Project and community ids fall back to empty strings when the detail is not
                // loaded; the equipment code may be passed as null.
                val orderVo = getWorkOrderViewModel().orderDetail.value
                val projectId = orderVo?.orderVo?.projectId.orEmpty()
                val communityId = orderVo?.orderVo?.communityId.orEmpty()
                val equipmentCode = getWorkOrderViewModel().orderDetail.value?.orderVo?.equipmentNumber
                TicketChooseEquipmentActivity.startForResult(this, INTENT_OPEN_SELECT_EQUIPMENT, projectId, communityId, equipmentCode)
            }
        }
    }

    /**
     * All observers are bound to this activity's lifecycle, so they stop delivering once it is
     * destroyed. The two LiveEventBus channels let other screens trigger a reload here.
     */
    override fun subscribe() {
        getWorkOrderViewModel().orderDetail.observe(this, ::onDetailUpdated)
        getWorkOrderViewModel().checkHouseFee.observe(this, ::onArrearageUpdated)
        getWorkOrderViewModel().acceptedOrderId.observe(this, ::onTurnSuccess)
        getWorkOrderViewModel().arrivedOrderId.observe(this, ::onArriveSuccess)
        getWorkOrderViewModel().completedOrderId.observe(this, ::onTurnDialogsDone)
        getWorkOrderViewModel().operateEnabled.observe(this, ::onAcceptDialogDone)
        getWorkOrderViewModel().completeSuccess.observe(this, ::onOvertimeDialogDone)
        getWorkOrderViewModel().applyDelaySuccess.observe(this, ::onCompleteDialogDone)
        getWorkOrderViewModel().applyPendingSuccess.observe(this, ::onCancelDialogDone)
        getWorkOrderViewModel().reportSuccess.observe(this, ::onReassignDialogDone)
        getWorkOrderViewModel().applyCloseSuccess.observe(this, ::onCloseDialogsDone)
        getWorkOrderViewModel().notifySuccess.observe(this, ::onCancelDialogsDismissed)
        getWorkOrderViewModel().transferredOrderId.observe(this, ::onPostponeRefresh)
        getWorkOrderViewModel().notifiedOrderId.observe(this, ::onReserveRefresh)
        getWorkOrderViewModel().elevatorArrivedOrderId.observe(this, ::onMaintenanceRefresh)
        getWorkOrderViewModel().reportedOrderId.observe(this, ::onDispatchRefresh)
        getWorkOrderViewModel().pendingOrderId.observe(this, ::onPostponeCancelled)
        getWorkOrderViewModel().deletedOrderId.observe(this, ::onUnhangSuccess)
        // Any payload on this channel is accepted; only the arrival of the event matters.
        LiveEventBus.get("channel_send_work_order_success", Any::class.java).observe(this, ::onRefreshEvent)
        getWorkOrderViewModel().redeploySuccess.observe(this, ::onSubmitSuccess)
        getWorkOrderViewModel().complainDoneSuccess.observe(this, ::onBindSuccess)
        getEquipmentViewModel().equipmentBean.observe(this, ::onEquipmentSelected)
        getReserveViewModel().reserveResult.observe(this, ::onReserveSuccessEvent)
        LiveEventBus.get("channel_work_order_reserve_success", Any::class.java).observe(this, ::onReloadEvent)
    }

    /**
     * The id passed in takes precedence over the loaded detail's id; returns null when neither is
     * present.
     */
    fun resolveOrderId(): String? {
        if (!TextUtils.isEmpty(getOrderId())) {
            return getOrderId()
        }
        return getWorkOrderViewModel().orderDetail.value?.orderId
    }

    private fun onInitComplete() {
    }

    override fun onDestroy() {
        // Cancelled before super so no tick runs against a destroyed activity.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * onActivityResult dispatches on these codes, so each must stay unique among the results this
     * screen starts.
     */
    companion object {
        private const val INTENT_OPEN_SELECT_LINE_VALUE_LIST_PAGE = 2
        private const val INTENT_OPEN_SELECT_ORDER_TYPE_PAGE = 4
        private const val INTENT_OPEN_SELECT_HANDLED_ORDER_PAGE = 3
        private const val INTENT_OPEN_SELECT_DEFECT = 5
        private const val INTENT_OPEN_SELECT_EQUIPMENT = 6
        private const val INTENT_OPEN_SCAN = 100
    }
}
