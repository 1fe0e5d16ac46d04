package com.taltatix.ticket.feature.detail

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import workorder.pic.WorkOrderPicAdapter
import app.ui.base.activity.BindingActivity
import app.ui.core.helper.showToast
import app.ui.core.helper.showToastMessage
import com.taltatix.ticket.R
import com.taltatix.ticket.databinding.WorkOrderDetailBinding
import com.taltatix.ticket.entity.request.WorkOrderApplyAddPerson
import com.taltatix.ticket.entity.request.WorkOrderComplainApplyTurnOtherBody
import com.taltatix.ticket.entity.response.WorkOrderCheckHouseFeeResponseV1
import com.taltatix.ticket.entity.response.WorkOrderDetailBean
import com.taltatix.ticket.workorder.dialog.AddPersonDialog
import com.taltatix.ticket.workorder.dialog.ApplyPersonDialog.WorkOrderApplyAddPersonCallback
import com.taltatix.ticket.workorder.dialog.CompleteWorkOrderDialog
import com.taltatix.ticket.workorder.dialog.DelayApplyDialog
import com.taltatix.ticket.workorder.dialog.RedeployDialog
import com.taltatix.ticket.workorder.dialog.WorkOrderAddPersonDialog
import com.taltatix.ticket.workorder.dialog.WorkOrderApplyDialog
import com.taltatix.ticket.workorder.dialog.WorkOrderCompleteDialog
import com.taltatix.ticket.workorder.dialog.WorkOrderCompleteDialog2
import com.taltatix.ticket.workorder.dialog.WorkOrderTransferDialog
import com.taltatix.ticket.workorder.dialog.WorkTimeApplyDialog
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.entity.response.DefectVo
import com.pelmeza.basecore.ext.setDrawableLeft
import com.pelmeza.basecore.ext.setTextColorId
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(path = "WorkOrderDetailActivity")
class WorkOrderDetailActivity : BindingActivity<WorkOrderDetailBinding>(), View.OnClickListener {

    private var selectedDefect: DefectVo? = null

    private var dirty: Boolean = false

    private var arriveDialog: WorkOrderCompleteDialog2? = null

    private var transferDialog: WorkOrderTransferDialog? = null

    private var closeDialog: RedeployDialog? = null

    private var acceptDialog: AddPersonDialog? = null

    private var reassignDialog: WorkOrderApplyDialog? = null

    private var complainDialog: WorkOrderAddPersonDialog? = null

    private var assignDialog: WorkTimeApplyDialog? = null

    private var completeDialog2: DelayApplyDialog? = null

    private var confirmDialog: WorkOrderCompleteDialog? = null

    private var elevatorCompleteDialog: CompleteWorkOrderDialog? = null

    private var adapter: WorkOrderPicAdapter? = null

    /**
     * The toast is shown only when the detail has an orderVo and the screen is resumed.
     */
    private fun showAcceptSuccess() {
        val detail = viewModel.orderDetail.value
        if (detail?.orderVo != null && isResume) {
            showToast(getString(R.string.work_order_accept_order_success))
        }
    }

    /**
     * 倒计时信息
     */
    private fun updateOvertimeInfo() {
        // If orderVo is null, the banner keeps its current visibility.
        viewModel.orderDetail.value?.orderVo?.let { vo ->
            if (vo.isCurrentUserHandlePerson()) {
                val info = vo.getOvertimeShowInfo()
                if (info.isShow()) {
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
                        mDataBind.mTvOrderOverTimeDesc.setTextColorId(R.color.overtime_text)
                        mDataBind.mTvOrderOverTimeDesc.setDrawableLeft(R.mipmap.ic_overtime)
                        mDataBind.mTvOverTimeHour.setTextColorId(R.color.overtime_text)
                        mDataBind.mTvOverTimeHour.setBackgroundResource(R.drawable.bg_overtime_time)
                        mDataBind.mTvOverTimeMinute.setTextColorId(R.color.overtime_text)
                        mDataBind.mTvOverTimeMinute.setBackgroundResource(R.drawable.bg_overtime_time)
                    } else {
                        mDataBind.mLLOvertimeInfo.setBackgroundColor(
                            ContextCompat.getColor(
                                this@WorkOrderDetailActivity,
                                R.color.in_time_bg
                            )
                        )
                        mDataBind.mTvOrderOverTimeDesc.setTextColorId(R.color.in_time_text)
                        mDataBind.mTvOrderOverTimeDesc.setDrawableLeft(R.mipmap.ic_in_time)
                        mDataBind.mTvOverTimeHour.setTextColorId(R.color.in_time_text)
                        mDataBind.mTvOverTimeHour.setBackgroundResource(R.drawable.bg_in_time_time)
                        mDataBind.mTvOverTimeMinute.setTextColorId(R.color.in_time_text)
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
        // Each call builds a new dialog and replaces the reference held here.
        transferDialog =
            WorkOrderTransferDialog(reason, object : WorkOrderApplyAddPersonCallback {
                override fun onPersonAdded(result: WorkOrderApplyAddPerson) {
                    // Only the first handler is compared with the signed-in staff id. A
                    // self-transfer is rejected before the order id is resolved, so no request is
                    // sent.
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
                    // Without an order id, the dialog result is dropped silently and no request is
                    // made.
                    val key = resolveOrderId() ?: return
                    // Type-one orders go through the complain turn-other request, with a body
                    // built here. Every other type passes the dialog result through unchanged.
                    if (isOrderTypeOne()) {
                        val model = viewModel
                        model.workOrderComplainApplyTurnOther(
                            key,
                            WorkOrderComplainApplyTurnOtherBody().apply {
                                // With no handler chosen, the redeploy user fields stay unset and
                                // only the remark is filled in.
                                if (result.handlers.isNullOrEmpty()
                                    .not()
                                ) {
                                    val handler = result.handlers?.get(0)
                                    handler?.let { handler ->
                                        redeployUserId = handler.staffId
                                        redeployUserName = handler.staffName
                                        redeployUserPhone = handler.starffPhone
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
        // The elevator flag is written into the update body before any check runs, so it is stored
        // even when validation fails.
        val isElevator = mDataBind.orderInfoBinding.elevatorCheck.isChecked
        viewModel.updateBody.value?.setElevator(isElevator)
        // 检查专业条线
        if (TextUtils.isEmpty(
                viewModel.updateBody.value?.lineValue
            )
        ) {
            showToastMessage("请选择专业条线")
            return false
        }
        // 检查课目
        if (TextUtils.isEmpty(
                viewModel.updateBody.value?.subjectId
            ) && !isOrderTypeThree()
        ) {
            showToastMessage("请选择科目")
            return false
        }
        // 检查电梯
        if (isElevator && TextUtils.isEmpty(mDataBind.orderInfoBinding.elevatorSetting.secondText)) {
            showToastMessage("请选择电梯设备")
            return false
        }
        return true
    }

    /**
     * 设置缺陷
     */
    private fun bindDefectFromIntent(intent: Intent?) {
        // A null intent, or one without "key_bean", leaves any earlier defect selection and its
        // display unchanged.
        intent ?: return
        if (intent.hasExtra("key_bean")) {
            selectedDefect =
                intent.getSerializableExtra("key_bean") as DefectVo
            mDataBind.editBinding.valueText3.text = selectedDefect?.defectName
            mDataBind.editBinding.settingRow.setSecondText(selectedDefect?.defectName)
            mDataBind.editBinding.defectIcon.setImageResource(R.mipmap.ic_defect_selected)
        }
    }

    /**
     * 已有维保单位但尚未通知时，加入通知维保单位的提示
     */
    private fun collectMissingNotices(messages: MutableList<String>) {
        // Nothing is added while the detail or its orderVo is not loaded yet. The list is only
        // appended to, never cleared.
        viewModel.orderDetail.value?.orderVo?.let { vo ->
            val hasMaintenance: Boolean =
                TextUtils.isEmpty(vo.maintenanceUnitId).not() ||
                        TextUtils.isEmpty(
                            viewModel.updateBody.value?.maintenanceUnitId
                        ).not()
            if (hasMaintenance && vo.hasNoticeMaintenance().not()) {
                messages.add(getString(R.string.ticket_notify_maintenance_unit))
            }
        }
    }

    /**
     * Each callback receives the activity explicitly. Each one dismisses the dialog tied to its
     * action, then posts the state change, then reloads the detail.
     */
    companion object {
        private fun onDetailUpdated(
            activity: WorkOrderDetailActivity,
            detail: WorkOrderDetailBean
        ) {
            activity.mDataBind.order = detail.orderVo
            activity.bindWorkOrderDetail()
            detail.orderVo?.orderTypeValue?.let { activity.setOrderTypeLabels(it) }
            activity.requestHouseInfo()
            // The dirty flag is cleared before the toast, so the accept message appears at most
            // once, on the first detail update after the flag is set.
            if (activity.dirty) {
                activity.dirty = false
                activity.showAcceptSuccess()
            }
        }

        private fun onArrearageUpdated(
            activity: WorkOrderDetailActivity,
            response: WorkOrderCheckHouseFeeResponseV1
        ) {
            // Here 0 and 8 are View.VISIBLE and View.GONE, so the arrearage block shows only when
            // feeResult() is true.
            activity.mDataBind.mClArrearageInfo.visibility = if (response.feeResult()) 0 else 8
        }

        private fun onTurnSuccess(
            activity: WorkOrderDetailActivity,
            message: String
        ) {
            activity.showAcceptSuccess()
            activity.postOrderStateChange()
            activity.refreshDetail()
        }

        private fun onArriveSuccess(
            activity: WorkOrderDetailActivity,
            message: String
        ) {
            showToastMessage("到场成功")
            // dismissAllowingStateLoss avoids an exception when the result arrives after the
            // activity state was saved.
            activity.arriveDialog?.dismissAllowingStateLoss()
            activity.postOrderStateChange()
            activity.refreshDetail()
        }

        private fun onTurnDialogsDone(
            activity: WorkOrderDetailActivity,
            message: String
        ) {
            activity.confirmDialog?.dismissAllowingStateLoss()
            activity.elevatorCompleteDialog?.dismissAllowingStateLoss()
            activity.postOrderStateChange()
            activity.refreshDetail()
        }

        private fun onAcceptDialogDone(
            activity: WorkOrderDetailActivity,
            message: Boolean?
        ) {
            activity.acceptDialog?.dismissAllowingStateLoss()
            activity.postOrderStateChange()
            activity.refreshDetail()
        }

        private fun onOvertimeDialogDone(
            activity: WorkOrderDetailActivity,
            message: Boolean?
        ) {
            activity.complainDialog?.dismissAllowingStateLoss()
            activity.postOrderStateChange()
            activity.refreshDetail()
        }

        private fun onCompleteDialogDone(
            activity: WorkOrderDetailActivity,
            message: Boolean?
        ) {
            activity.completeDialog2?.dismissAllowingStateLoss()
            activity.postOrderStateChange()
            activity.refreshDetail()
        }

        private fun onCancelDialogDone(
            activity: WorkOrderDetailActivity,
            message: Boolean?
        ) {
            activity.assignDialog?.dismissAllowingStateLoss()
            activity.postOrderStateChange()
            activity.refreshDetail()
        }

        private fun onReassignDialogDone(
            activity: WorkOrderDetailActivity,
            message: Boolean?
        ) {
            activity.reassignDialog?.dismissAllowingStateLoss()
            activity.postOrderStateChange()
            activity.refreshDetail()
        }

        private fun onCloseDialogsDone(
            activity: WorkOrderDetailActivity,
            message: Boolean?
        ) {
            // These two references are cleared after dismissal, so a later callback cannot dismiss
            // a dialog that is already gone.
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
    }
}
