/*
 * Shows one work order's details and routes each operation the user can perform on it through a
 * dialog to the detail view model. A loaded WorkOrderDetailBean flows into onDetailChanged, which
 * binds orderVo, refreshes the labels and rebuilds the list of available operations. Edits not yet
 * submitted collect in viewModel.updateBody, which validateSubmit, addNoticeMaintenanceOption and
 * selectMaintenanceUnit read or write. The result callbacks reload the detail and broadcast a
 * state change, and most of them first dismiss the dialog that started the request. Other screens
 * open this one through the companion start method, which passes the order id and the reserve flag
 * as intent extras.
 */
package com.belmemex.wnyg.main.service.workorder.detail

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScanBase
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.ext.setTextColorRes
import com.pelmeza.basecore.utils.DensityUtils
import app.ui.base.activity.BaseActivity
import com.belmemex.wnyg.binding.ActivityWorkOrderDetailBinding
import com.belmemex.wnyg.entity.request.WorkOrderApplyAddPerson
import com.belmemex.wnyg.entity.request.WorkOrderComplainApplyTurnOtherBody
import com.belmemex.wnyg.entity.response.WorkOrderCheckHouseFeeResponseV1
import com.belmemex.wnyg.entity.response.WorkOrderDetailBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.ext.setDrawableLeft
import com.belmemex.wnyg.main.service.order.dialog.AcceptDialog
import com.taltatix.ticket.workorder.dialog.AddPersonDialog
import com.belmemex.wnyg.main.service.order.dialog.ArriveDialog
import com.belmemex.wnyg.main.service.order.dialog.AssignDialog
import com.belmemex.wnyg.main.service.order.dialog.AttachFileDialog
import com.belmemex.wnyg.main.service.order.dialog.AttachPhotoDialog
import com.belmemex.wnyg.main.service.order.dialog.CancelDialog
import com.belmemex.wnyg.main.service.order.dialog.ChangeHourDialog
import com.belmemex.wnyg.main.service.order.dialog.CompleteDialog
import com.belmemex.wnyg.main.service.rental.housesource.ContactDialog
import com.belmemex.wnyg.main.service.order.dialog.ElevatorCompleteDialog
import com.belmemex.wnyg.main.service.order.dialog.HandlerSelectDialog
import com.taltatix.ticket.workorder.dialog.MaintenanceUnitDialog
import com.belmemex.wnyg.main.service.order.dialog.TransferDialog
import com.belmemex.wnyg.main.service.order.presenter.WorkOrderPresenter
import com.belmemex.wnyg.widget.dialog.MessageDialog

/**
 * Each dialog field holds the most recently created instance of that dialog, so a result callback
 * can dismiss it; when a field is still null, the safe-call dismiss does nothing.
 */
class WorkOrderDetailActivity : BaseActivity<ActivityWorkOrderDetailBinding>(),
    View.OnClickListener {

    private var messageDialog: MessageDialog? = null
    /**
     * When set, the next onDetailChanged clears this flag and shows the accept-success toast once,
     * after the refreshed detail has arrived.
     */
    private var needAcceptTip : Boolean = false
    private var arriveDialog: ArriveDialog? = null
    private var completeDialog: CompleteDialog? = null
    private var maintenanceUnitDialog: MaintenanceUnitDialog? = null
    private var transferDialog: TransferDialog? = null
    private var assignDialog: AssignDialog? = null
    private var addPersonDialog: AddPersonDialog? = null
    private var attachPhotoDialog: AttachPhotoDialog? = null
    private var attachFileDialog: AttachFileDialog? = null
    private var changeHourDialog: ChangeHourDialog? = null
    private var cancelDialog: CancelDialog? = null
    private var acceptDialog: AcceptDialog? = null
    private var elevatorCompleteDialog: ElevatorCompleteDialog? = null
    private var contactDialog: ContactDialog? = null

    /**
     * Created lazily without locking, so its first access must come from a single thread;
     * ViewModelProvider scoped to this activity keeps the same instance across configuration
     * changes.
     */
    private val viewModel: WorkOrderDetailViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[WorkOrderDetailViewModel::class.java]
    }

    /**
     * A second view model scoped to the same activity; here it supplies the maintenance-unit
     * picker used by selectMaintenanceUnit.
     */
    private val workOrderViewModel: WorkOrderPresenter by lazy {
        ViewModelProvider(this)[WorkOrderPresenter::class.java]
    }

    /**
     * Shows the toast only when the detail has an orderVo and isResume() is true; otherwise it is
     * silently skipped.
     */
    private fun showAcceptSuccessTip() {
        val value = viewModel.detail.value
        if (value?.orderVo != null && isResume()) {
            ToastUtils.showSuccessToast(this, getString(2131887136))
        }
    }

    // The overtime countdown is only shown to the current handler of the order
    private fun updateOvertimeInfo() {
        // If the detail or its orderVo is still null, the panel keeps its current visibility.
        viewModel.detail.value?.orderVo?.let { orderVo ->
            if (orderVo.isCurrentUserHandlePerson()) {
                val overtimeShowInfo = orderVo.overtimeShowInfo
                if (overtimeShowInfo.isShow()) {
                    mDataBind.mLLOvertimeInfo.visibility = View.VISIBLE
                    mDataBind.mTvOrderOverTimeDesc.text = overtimeShowInfo.desc
                    mDataBind.mTvOverTimeHour.text = overtimeShowInfo.showHour()
                    mDataBind.mTvOverTimeMinute.text = overtimeShowInfo.showMinute()
                    // Overtime and in-time states use two parallel resource sets, covering the
                    // panel background, the text colours, the left icon and the digit backgrounds,
                    // so every property is set on both branches.
                    if (overtimeShowInfo.isOvertime()) {
                        mDataBind.mLLOvertimeInfo.setBackgroundColor(ContextCompat.getColor(this, 2131100060))
                        mDataBind.mTvOrderOverTimeDesc.setTextColorRes(2131099914)
                        mDataBind.mTvOrderOverTimeDesc.setDrawableLeft(2131624442)
                        mDataBind.mTvOverTimeHour.setTextColorRes(2131099914)
                        mDataBind.mTvOverTimeHour.setBackgroundResource(2131231050)
                        mDataBind.mTvOverTimeMinute.setTextColorRes(2131099914)
                        mDataBind.mTvOverTimeMinute.setBackgroundResource(2131231050)
                    } else {
                        mDataBind.mLLOvertimeInfo.setBackgroundColor(ContextCompat.getColor(this, 2131100064))
                        mDataBind.mTvOrderOverTimeDesc.setTextColorRes(2131099994)
                        mDataBind.mTvOrderOverTimeDesc.setDrawableLeft(2131624447)
                        mDataBind.mTvOverTimeHour.setTextColorRes(2131099994)
                        mDataBind.mTvOverTimeHour.setBackgroundResource(2131231052)
                        mDataBind.mTvOverTimeMinute.setTextColorRes(2131099994)
                        mDataBind.mTvOverTimeMinute.setBackgroundResource(2131231052)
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
     * Builds a fresh dialog on each call and stores it in transferDialog so onTransferResult
     * dismisses this instance. The submission uses getOrderId() rather than the orderId parameter,
     * and nothing is sent when getOrderId() returns null.
     */
    private fun showTransferDialog(isTransferOther: Boolean, orderId: String) {
        transferDialog = TransferDialog(orderId, object : HandlerSelectDialog.TransferSubmitListener {
            override fun onSubmit(body: WorkOrderApplyAddPerson) {
                if (!body.handlers.isNullOrEmpty()) {
                    val handle = body.handlers?.get(0)
                    // Only the first handler is compared with the logged-in staffId, so a list
                    // [self, other] is rejected while [other, self] passes.
                    if (handle != null && TextUtils.equals(handle.staffId, Settings.Account.staffId)) {
                        ToastUtils.showToast("不能转派给自己")
                        return
                    }
                }
                getOrderId()?.let { id ->
                    if (isOrderTypeOne()) {
                        val turnBody = WorkOrderComplainApplyTurnOtherBody()
                        if (!body.handlers.isNullOrEmpty()) {
                            val handle = body.handlers?.get(0)
                            if (handle != null) {
                                turnBody.redeployUserId = handle.staffId
                                turnBody.redeployUserName = handle.staffName
                                turnBody.redeployUserPhone = handle.starffPhone
                            }
                        }
                        turnBody.remark = body.remark
                        viewModel.applyComplainTurnOther(id, turnBody, isTransferOther)
                    } else {
                        viewModel.applyTransfer(id, body, isTransferOther)
                    }
                }
            }
        })
        transferDialog?.show(supportFragmentManager)
    }

    /**
     * The order matters: the binding gets orderVo before updateOrderInfo reads from it, type
     * labels are applied only when orderTypeValue is non-null, and the operations are rebuilt
     * before the one-time tip.
     */
    private fun onDetailChanged(bean: WorkOrderDetailBean) {
        mDataBind.setOrderVo(bean.orderVo)
        updateOrderInfo()
        bean.orderVo?.orderTypeValue?.let {
            applyReportTypeLabels(it)
        }
        refreshOperations()
        if (needAcceptTip) {
            // Cleared before the toast so that later emissions of the same detail do not repeat
            // it.
            needAcceptTip = false
            showAcceptSuccessTip()
        }
    }

    private fun onHouseFeeChecked(result: WorkOrderCheckHouseFeeResponseV1) {
        // The arrears panel is visible only when feeResult() is true and is hidden in every other
        // case.
        mDataBind.mClArrearageInfo.visibility = if (result.feeResult()) View.VISIBLE else View.GONE
    }

    private fun onAcceptSuccess(message: String) {
        showAcceptSuccessTip()
        refreshDetail()
        notifyStateChange()
    }

    private fun onArriveSuccess(message: String) {
        ToastUtils.showToast("到场成功")
        arriveDialog?.dismissAllowingStateLoss()
        refreshDetail()
        notifyStateChange()
    }

    private fun onAcceptResult(message: String) {
        // Dismisses both dialogs whichever one is open; a field that is null is skipped by the
        // safe call.
        acceptDialog?.dismissAllowingStateLoss()
        elevatorCompleteDialog?.dismissAllowingStateLoss()
        refreshDetail()
        notifyStateChange()
    }

    private fun onAddPersonResult(success: Boolean) {
        addPersonDialog?.dismissAllowingStateLoss()
        refreshDetail()
        notifyStateChange()
    }

    private fun onAttachFileResult(success: Boolean) {
        attachFileDialog?.dismissAllowingStateLoss()
        refreshDetail()
        notifyStateChange()
    }

    private fun onCancelResult(success: Boolean) {
        cancelDialog?.dismissAllowingStateLoss()
        refreshDetail()
        notifyStateChange()
    }

    private fun onChangeHourResult(success: Boolean) {
        changeHourDialog?.dismissAllowingStateLoss()
        refreshDetail()
        notifyStateChange()
    }

    private fun onAttachPhotoResult(success: Boolean) {
        attachPhotoDialog?.dismissAllowingStateLoss()
        refreshDetail()
        notifyStateChange()
    }

    /**
     * Writes the elevator checkbox state into updateBody before any check, so the write happens
     * even when validation fails. Checks run in this order: line, subject (skipped for order type
     * three), then the elevator device, which is checked only when the box is ticked. If
     * updateBody.value is null, lineValue is null, TextUtils.isEmpty(null) is true, and the first
     * check fails.
     */
    private fun validateSubmit(): Boolean {
        val hasElevator = mDataBind.mIncludeElevator.mCbElevator.isChecked
        viewModel.updateBody.value?.elevator = hasElevator

        if (TextUtils.isEmpty(viewModel.updateBody.value?.lineValue)) {
            ToastUtils.showToast("请选择专业条线")
            return false
        }

        if (TextUtils.isEmpty(viewModel.updateBody.value?.subjectId) && !isOrderTypeThree()) {
            ToastUtils.showToast("请选择科目")
            return false
        }

        if (hasElevator && TextUtils.isEmpty(mDataBind.mIncludeElevator.mTvElevatorDevice.secondText)) {
            ToastUtils.showToast("请选择电梯设备")
            return false
        }

        return true
    }

    private fun onTransferResult(success: Boolean) {
        // Each field is set to null after dismissal so a later result cannot dismiss an old
        // dialog; transfer and assign share this callback, so both fields are cleared.
        if (transferDialog != null) {
            transferDialog?.dismissAllowingStateLoss()
            transferDialog = null
        }
        if (assignDialog != null) {
            assignDialog?.dismissAllowingStateLoss()
            assignDialog = null
        }
        refreshDetail()
        notifyStateChange()
    }

    private fun addNoticeMaintenanceOption(array: MutableList<String>) {
        viewModel.detail.value?.orderVo?.let {
            // A unit counts as selected if it is on the saved order or in the pending updateBody.
            // For example, an empty orderVo.maintenanceUnitId with body id "u1" and no notice sent
            // yet adds the option.
            var hasSelect = !TextUtils.isEmpty(it.maintenanceUnitId)
            if (!hasSelect) {
                val body = viewModel.updateBody.value
                hasSelect = !TextUtils.isEmpty(body?.maintenanceUnitId)
            }
            if (hasSelect && !it.hasNoticeMaintenance()) {
                array.add(getString(2131887209))
            }
        }
    }

    private fun onChangeHourApplied(success: Boolean) {
        changeHourDialog?.dismissAllowingStateLoss()
        refreshDetail()
        notifyStateChange()
    }

    /**
     * Appends to the given list without clearing it. Custom tickets with reserve status "0" or "2"
     * get arrive plus reserve, status "1" gets arrive plus reserved, and any other status adds
     * nothing; non-custom tickets get arrive only.
     */
    private fun addOperationOptions(array: MutableList<String>) {
        viewModel.detail.value?.orderVo?.let {
            if (it.isCustomTicket()) {
                when (it.reserveStatusValue()) {
                    "0" -> {
                        array.add(getString(R.string.work_order_operate_arrive))
                        array.add(getString(R.string.work_order_operate_reserve))
                    }
                    "1" -> {
                        array.add(getString(R.string.work_order_operate_arrive))

                        array.add(getString(R.string.work_order_operate_reserved))
                    }
                    "2" -> {
                        array.add(getString(R.string.work_order_operate_arrive))
                        array.add(getString(R.string.work_order_operate_reserve))
                    }
                    else -> {
                    }
                }
            } else {
                array.add(getString(R.string.work_order_operate_arrive))
            }
        }
    }

    private fun onOperateSuccess(message: String) {
        notifyStateChange()
        refreshDetail()
    }

    /**
     * Renders a square QR bitmap of 160 dp with a 15 dp margin, black on white, with the logo
     * bitmap in the centre.
     */
    private fun showQrCode() {
        val ivQRCode = mDataBind.mIncludeQrCode.ivQrCode
        val w = DensityUtils.dpToPx(160f)
        try {
            val logoDrawable = ContextCompat.getDrawable(this, 2131624568)
            // If the drawable is null or not a BitmapDrawable, this cast throws; the catch below
            // logs the error and leaves the image view unchanged.
            val logo = (logoDrawable as BitmapDrawable).bitmap
            var option: HmsBuildBitmapOption = HmsBuildBitmapOption.Creator()
                .setBitmapMargin(DensityUtils.dpToPx(15f))
                .setBitmapBackgroundColor(ContextCompat.getColor(this, com.just.agentweb.R.color.white))
                .setBitmapColor(ContextCompat.getColor(this, android.R.color.black))
                .setQRLogoBitmap(logo)
                .create()
            var aaaa = "orderId=123123"
            val bitmap: Bitmap = ScanUtil.buildBitmap(
                aaaa,
                HmsScanBase.QRCODE_SCAN_TYPE,
                w,
                w,
                option
            )
            ivQRCode.setImageBitmap(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onMaintenanceUnitResult(message: String) {
        maintenanceUnitDialog?.dismissAllowingStateLoss()
        notifyStateChange()
        refreshDetail()
    }

    private fun selectMaintenanceUnit(workOrderId: String) {
        // When the picker returns null, updateBody is left as it was, but the operator layout
        // below is still refreshed.
        workOrderViewModel.pickUnit(workOrderId) { bean ->
            if (bean != null) {
                viewModel.updateBody.value?.maintenanceUnitId = bean.id
                viewModel.updateBody.value?.maintenanceUnitName = bean.maintenanceUnitName
                mDataBind.mIncludeElevator.mTvMaintenanceUnit.secondText =
                    bean.maintenanceUnitName
                // Marks the pending body so that the selected unit is sent with the next
                // order-info update.
                viewModel.updateBody.value?.needUpdateOrderInfo = true
            }
            viewModel.detail.value?.orderVo?.let {

                // orderStatus.value is parsed with toInt(), so it must be a numeric string.
                updateOperatorLayout(it.orderStatus.value.toInt())
            }

        }
    }

    private fun onCompleteResult(message: String) {
        completeDialog?.dismissAllowingStateLoss()
        notifyStateChange()
        refreshDetail()
    }

    companion object {
        /**
         * The order id travels under "key_id" and the reserve flag under "type"; isReserve
         * defaults to false when callers omit it.
         */
        fun start(context: Context, orderId: String, isReserve: Boolean = false) {
            val builder = Intent(context, WorkOrderDetailActivity::class.java).apply {
                putExtra("key_id", orderId)
                putExtra("type", isReserve)
            }
            context.startActivity(builder)
        }
    }
}
