package com.taltatix.ticket.feature.detail

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.ui.base.activity.BindingActivity
import app.ui.core.helper.maskName
import app.ui.core.helper.maskPhone
import app.ui.core.helper.setSafeClickListener
import com.taltatix.baseui.utils.AppStringUtils
import com.taltatix.baseui.utils.KQScanUtils
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import com.taltatix.baseui.widget.dialog.ConfirmDialog3
import com.taltatix.ticket.databinding.WorkOrderDetailBinding
import com.taltatix.ticket.entity.request.TicketReserveParam
import com.taltatix.ticket.feature.reserve.TicketReserveArriveActivity
import com.taltatix.ticket.workorder.dialog.ReportContactDialog
import com.taltatix.ticket.workorder.dialog.WorkTimeApplyDialog
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.entity.response.DefectVo
import com.pelmeza.router.RouterHelper
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(path = "WorkOrderDetailActivity")
class WorkOrderDetailActivity : BindingActivity<WorkOrderDetailBinding>(), View.OnClickListener {

    private var selectedDefect: DefectVo? = null
    private var alertDialog: ConfirmDialog3? = null
    private var assignDialog: WorkTimeApplyDialog? = null

    private fun scanEquipment() {
        val w = viewModel3.orderDetail.value ?: return
        val ow = w.orderVo ?: return
        // With no defect picked, the scanner opens to choose equipment. Once a defect is picked,
        // the same buttons go straight to marking.
        if (this.selectedDefect == null) {
            KQScanUtils.startScan(this);
            return
        }
        this.startMarkProblem()
    }

    private fun updateEquipment(info: NameAndValueBean, isUnActivate: Boolean) {
        // Each params write is skipped when the params are null, but the order values below are
        // still changed.
        this.viewModel3.updateParams.value?.needUpdateOrderInfo = true
        this.mDataBind.includeOrderInfo.tvEquipment.setSecondText(info.name)
        viewModel3.updateParams.value?.equipmentName = info.name
        viewModel3.updateParams.value?.equipmentAddress = info.args1
        viewModel3.updateParams.value?.equipmentNumber = info.value
        viewModel3.updateParams.value?.isElevatorEquipment = isUnActivate
        this.mDataBind.mLayoutWorkOrderBaseInfo.tvEquipment.setText(info.name)
        viewModel3.orderDetail.value?.orderVo?.let {
            it.equipmentNumber = info.value
            it.equipmentName = info.name
            it.equipmentAddress = info.args1
        }
        // The order values are written first because the refresh reads the equipment number and
        // name from them, not from the update params.
        this.refreshEquipmentViews()
        // Only this flag triggers the unit lookup, keyed by the new equipment number.
        if (isUnActivate) {
            this.selectMaintenanceUnit(info.value)
        }
    }

    private fun refreshEquipmentViews() {
        val w = viewModel3.orderDetail.value ?: return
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
        // Runs after the equipment branch, so an order that cannot be marked, or whose handler is
        // not the current user, never shows either mark-problem entry at this point.
        if (!ow.canMarkProblem() || !ow.isCurrentUserHandlePerson()) {
            this.mDataBind.mLayoutWorkOrderBaseInfo.mGroupMarkProblem.isVisible = false
            this.mDataBind.mLayoutWorkOrderBaseInfo.mSrlGoMarkEquipProblem.isVisible = false
        }
        // Runs last, so a non-empty defect name shows the defect row again, with the name as its
        // second text, even after the check above hid it. Only type "3" orders keep it hidden.
        if (!TextUtils.isEmpty(ow.defectName)) {
            this.mDataBind.mLayoutWorkOrderBaseInfo.mSrlGoMarkEquipProblem.isVisible = !this.isOrderTypeThree();
            this.mDataBind.mLayoutWorkOrderBaseInfo.mSrlGoMarkEquipProblem.setSecondText(ow.defectName)
        }
    }

    private fun putBottomOpTypes(types: List<String>, needShow: Boolean = true) {
        // Each operator type serves as both its display name and its value.
        val items = types.map { type -> NameAndValueBean(type, type) }.toList()
        this.mDataBind.includeBottomLayout.setOperators(items, needShow)
    }

    /** Masks the reporter's name and phone when the order's owner flag is false. */
    @SuppressLint("SetTextI18n")
    private fun bindReportUser(nameTextView: TextView, telTextView: TextView, name: String, tel: String?) {
        val w = viewModel3.orderDetail.value;
        // Masks only when owner is explicitly false. A missing detail or a null owner shows the
        // raw values.
        val needMask: Boolean = if (w != null) w.orderVo?.owner == false else false
        if (needMask) {
            nameTextView.text = name.maskName()
            // A null phone is masked as an empty string. The unmasked branch below sets the null
            // text directly.
            telTextView.text = (tel ?: "").maskPhone()
        } else {
            nameTextView.text = name
            telTextView.text = tel
        }
        // Both listeners dial the raw phone, never the masked text shown.
        nameTextView.setSafeClickListener {
            this.callReportUser(tel)
        }
        telTextView.setSafeClickListener {
            this.callReportUserTel(tel)
        }
    }

    companion object {

        /** 复制工单编号到剪切板 */
        private fun WorkOrderDetailActivity.copyOrderNo(view: View) {
            val w = this.viewModel3.orderDetail.value ?: return
            val ow = w.orderVo ?: return
            if (!TextUtils.isEmpty(ow.orderNo)) {
                AppStringUtils.copy(this, ow.orderNo ?: "")
            }
        }

        /** 预约到达 */
        private fun WorkOrderDetailActivity.startReserveArrive(view: View) {
            val w = viewModel3.orderDetail.value ?: return
            val ow = w.orderVo ?: return
            // Missing id, informant or phone are passed as empty strings rather than stopping the
            // launch.
            TicketReserveArriveActivity.start(
                    this,
                    this.getOrderId() ?: "",
                    ow.informant ?: "",
                    ow.phone ?: "",
                    false
            )
            // Dismissed after the launch call, and only if the alert was created.
            this.alertDialog?.dismiss()
        }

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
            val w = viewModel3.orderDetail.value ?: return
            val ow = w.orderVo ?: return
            // Only the current handler may edit the reporter. Others tap with no effect.
            if (!ow.isCurrentUserHandlePerson()) {
                return
            }
            val dialog = ReportContactDialog(ow.informant ?: "", ow.phone
                    ?: "", object : ReportContactDialog.ReportContactCallback {
                override fun onReportSubmitted(name: String, phone: String) {
                    this@showReportUserDialog.bindReportUser(
                            this@showReportUserDialog.mDataBind.mLayoutWorkOrderBaseInfo.mTvReportUser,
                            this@showReportUserDialog.mDataBind.mLayoutWorkOrderBaseInfo.mTvReportUserTel, name, phone)
                    // Only the update params and the views change. The order record keeps the old
                    // reporter until the order info is updated.
                    this@showReportUserDialog.viewModel3.updateParams.value?.let {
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
            // An empty or null phone opens no dialog.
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
            val w = viewModel3.orderDetail.value ?: return
            val ow = w.orderVo ?: return
            // Without an equipment number there is nothing to open, so the tap is ignored.
            if (TextUtils.isEmpty(ow.equipmentNumber)) {
                return
            }
            val param: MutableMap<String, String> = HashMap<String, String>().apply {
                this["key_id"] = ow.equipmentNumber ?: ""
            }
            RouterHelper.navigate(this, "EquipmentInfoActivity", "main", param)
        }

        private fun WorkOrderDetailActivity.onReserveClick(view: View) {
            // A null order id is sent as an empty string. The reserve flag is explicitly false.
            this.reserveViewModel.reserve(this.getOrderId() ?: "", TicketReserveParam().apply {
                reserve = false
            })
        }
    }


    private fun isOrderTypeOne(): Boolean {
        return "1" == this.viewModel3.orderDetail.value?.orderVo?.orderTypeValue
    }


    /**
     * False when the detail or its order is not loaded yet.
     */
    private fun isOrderTypeThree(): Boolean {
        return "3" == this.viewModel3.orderDetail.value?.orderVo?.orderTypeValue
    }
}
