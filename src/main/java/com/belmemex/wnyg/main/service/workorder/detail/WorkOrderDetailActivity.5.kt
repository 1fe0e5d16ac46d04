/*
 * Handles the work-order detail screen's taps and dialog results. Each handler reads the current
 * order from vm.workOrderDetail and then opens another screen, copies text, or starts the defect
 * flow. User edits (equipment choice, informant name and phone) go into vm.updateBody with
 * needUpdateOrderInfo set, and also into the visible views and the cached orderVo, so the screen
 * shows them at once. updateProblemViews recomputes which problem-marking entries are visible from
 * orderVo, so it must run after orderVo changes. Handlers that read the order do nothing while the
 * detail value is null.
 */
package com.belmemex.wnyg.main.service.workorder.detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.ui.base.activity.BaseActivity
import com.belmemex.wnyg.databinding.ActivityWorkOrderDetailBinding
import com.belmemex.wnyg.entity.request.TicketReserveParam
import com.belmemex.wnyg.entity.response.InspectionTaskRecordDetailBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.ext.clicks
import app.ui.helper.maskName
import app.ui.helper.maskPhone
import com.belmemex.wnyg.main.service.equip.EquipmentInfoActivity
import com.belmemex.wnyg.main.service.ticket.widget.InformantEditDialog
import com.belmemex.wnyg.main.service.ticket.widget.OperatorAdapter
import com.belmemex.wnyg.main.service.workorder.reserve.TicketReserveArriveActivity
import com.belmemex.wnyg.utils.DialogUtils
import com.belmemex.wnyg.activityresult.ScanHelper
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import com.belmemex.wnyg.widget.dialog.ReserveDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class WorkOrderDetailActivity :
    BaseActivity<ActivityWorkOrderDetailBinding>(), View.OnClickListener {

    companion object {
        /**
         * Puts the order id under "key_id" and the flag under "type". The flag defaults to false
         * when callers leave it out.
         */
        fun start(context: Context, orderId: String, type: Boolean = false) {
            with(Intent(context, WorkOrderDetailActivity::class.java)) {
                putExtra("key_id", orderId)
                putExtra("type", type)
                context.startActivity(this)
            }
        }
    }

    private val vm by viewModel<WorkOrderDetailViewModel>()

    /**
     * Held so openReserveArrive can dismiss it after handing off to the arrival screen. It stays
     * null until a dialog is assigned.
     */
    private var dialog: ReserveDialog? = null

    /** 选中的故障点 */
    private var defect: InspectionTaskRecordDetailBean.DefectVo? = null
    private var operatorAdapter: OperatorAdapter? = null

    /**
     * 跳转到设备详情页面
     */
    private fun openEquipmentInfo(a: WorkOrderDetailActivity, v: View) {
        a.vm.workOrderDetail.value?.orderVo?.let {
            // Skips navigation when the order has no equipment number, so a null or empty number
            // never reaches the equipment screen.
            if (!TextUtils.isEmpty(it.equipmentNumber)){
                EquipmentInfoActivity.start(a, it.equipmentNumber ?: "")
            }
        }
    }

    private fun cancelTicketReserve(a: WorkOrderDetailActivity, v: View) {
        // Sends a reserve=false update for this order. A missing id argument is sent as an empty
        // string instead of stopping the call.
        a.getReserveViewModel().updateReserve(a.getOrderIdArg() ?: "", TicketReserveParam().also {
            it.reserve = false
        })
    }

    private fun copyOrderNo(a: WorkOrderDetailActivity, v: View) {
        val orderNo = a.vm.workOrderDetail.value?.orderVo?.orderNo
        // Copies nothing when the order or its number is absent or empty.
        if (!TextUtils.isEmpty(orderNo)) {
            DialogUtils.copyText(a, orderNo ?: "")
        }
    }

    private fun openReserveArrive(a: WorkOrderDetailActivity, v: View) {
        a.vm.workOrderDetail.value?.orderVo?.let {
            // Missing informant or phone values are passed as empty strings.
            TicketReserveArriveActivity.start(
                a,
                a.getOrderIdArg() ?: "",
                it.informant ?: "",
                it.phone ?: "",
                false
            )
            // The dialog is dismissed only after the arrival screen is started, and only when an
            // orderVo exists. With no order loaded, it stays open.
            a.dialog?.dismiss()
        }
    }

    private fun onDefectClick(a: WorkOrderDetailActivity, v: View) {
        a.submitDefect()
    }

    private fun submitDefect() {
        val value = vm.workOrderDetail.value
        // Returns early when no order is loaded. The order is needed here only for this check.
        val orderVo = value?.orderVo ?: return
        // If a defect is already selected, marking starts at once. Otherwise a scan is started
        // first.
        if (defect != null) {
            openMarkProblem()
        } else {
            ScanHelper.startScan(this)
        }
    }


    private fun onSubmitClick(a: WorkOrderDetailActivity, v: View) {
        a.submitDefect()
    }

    /**
     * 更新设备信息
     * @param elevator 是否是电梯设备
     */
    private fun updateEquipment(bean: NameAndValueBean, elevator: Boolean) {
        // Every vm.updateBody write is skipped when updateBody holds no value, while the view
        // updates below still happen.
        vm.updateBody.value?.needUpdateOrderInfo = true
        mDataBind.mLayoutTop.mSrlEquipment.secondText = bean.name
        vm.updateBody.value?.equipmentName = bean.name
        vm.updateBody.value?.equipmentAddress = bean.args1
        vm.updateBody.value?.equipmentNumber = bean.value
        vm.updateBody.value?.elevatorEquipment = elevator
        mDataBind.mLayoutWorkOrderBaseInfo.mTvEquipmentName.text = bean.name
        // Copies the choice into the cached orderVo, because updateProblemViews reads orderVo, not
        // updateBody.
        vm.workOrderDetail.value?.orderVo?.apply {
            this.equipmentNumber = bean.value
            this.equipmentName = bean.name
            this.equipmentAddress = bean.args1
        }
        updateProblemViews()
        // Only elevator equipment triggers this extra step, with the equipment value.
        if (elevator) {
            onElevatorEquipmentSelected(bean.value)
        }
    }

    private fun onEquipmentClick(a: WorkOrderDetailActivity, v: View) {
        a.submitDefect()
    }

    private fun updateProblemViews() {
        // Example: an order of type "3" that has an equipment number shows the equipment name and
        // hides both mark entries. An order of type "1" with no number shows mGroupMarkProblem
        // instead, unless the permission check below hides it.
        vm.workOrderDetail.value?.orderVo?.let { orderVo ->
            mDataBind.mLayoutWorkOrderBaseInfo.apply {
                //标记问题功能
                if (!TextUtils.isEmpty(orderVo.equipmentNumber)) {
                    mWidgetEquipmentName.isVisible = true
                    mTvEquipmentName.text = orderVo.equipmentName
                    mSrlGoMarkEquipProblem.isVisible = !isOrderTypeThree()
                    mGroupMarkProblem.isVisible = false
                } else {
                    mGroupMarkProblem.isVisible = !isOrderTypeThree()
                    mWidgetEquipmentName.isVisible = false
                    mSrlGoMarkEquipProblem.isVisible = false
                }
                //标识设备问题不能操作，或不是当前登录人员，则隐藏设备问题操作入口
                if (!orderVo.canMarkProblem() || !orderVo.isCurrentUserHandlePerson()) {
                    mGroupMarkProblem.isVisible = false
                    mSrlGoMarkEquipProblem.isVisible = false
                }

                // A recorded defect name makes the entry visible again, even if the permission
                // check above hid it, except for type "3".
                if (!TextUtils.isEmpty(orderVo.defectName)) {
                    mSrlGoMarkEquipProblem.isVisible = !isOrderTypeThree()
                    mSrlGoMarkEquipProblem.secondText = orderVo.defectName
                }
            }
        }
    }

    private fun onFinishClick(a: WorkOrderDetailActivity, v: View) {
        a.openMarkProblem()
    }

    private fun setOperatorOptions(items: List<String>, hide: Boolean = true) {
        mDataBind.mBottomOperator.apply {
            // Each label becomes both the name and the value of a NameAndValueBean. The hide flag
            // is passed through unchanged.
            updateData(items.map { NameAndValueBean(it, it) }.toMutableList(), hide)
        }
    }

    private fun showInformantDialog(a: WorkOrderDetailActivity, v: View) {
        val order = a.vm.workOrderDetail.value?.orderVo ?: return
        // Only the handling person gets the edit dialog.
        if (!order.isCurrentUserHandlePerson()) {
            return
        }
        InformantEditDialog(order.informant ?: "", order.phone ?: "", object : InformantEditDialog.Listener {
            override fun onConfirm(name: String, phone: String) {
                // Rebinding also reattaches the call listeners, so they use the new phone.
                a.bindContactViews(
                    a.mDataBind.mLayoutWorkOrderBaseInfo.mTvReportUser,
                    a.mDataBind.mLayoutWorkOrderBaseInfo.mTvReportUserTel,
                    name,
                    phone
                )
                a.vm.updateBody.value?.apply {
                    this.informant = name
                    this.phone = phone
                    this.needUpdateOrderInfo = true
                }
            }
        }).show(a.supportFragmentManager)
    }

    private fun onCheckClick(a: WorkOrderDetailActivity, v: View) {
        a.checkOrder()
    }

    @SuppressLint("SetTextI18n")
    private fun bindContactViews(tvName: TextView, tvTel: TextView, name: String, phone: String?) {
        val orderVo = vm.workOrderDetail.value?.orderVo
        // Masking applies when the order is loaded and its owner flag is exactly false. A null
        // owner or a null orderVo shows values in full. A null phone is masked as an empty string.
        val isOwner = vm.workOrderDetail.value != null && orderVo?.owner == false
        if (isOwner) {
            tvName.text = name.maskName()
            tvTel.text = (phone ?: "").maskPhone()
        } else {
            tvName.text = name
            tvTel.text = phone
        }
        // Both views open the same call dialog, and a null or empty phone makes a tap do nothing.
        // The listener keeps the unmasked phone, so the dialog gets the real number even when the
        // text is masked.
        tvName.clicks {
            if (!TextUtils.isEmpty(phone)) {
                CallPhoneDialog.newInstance(phone).show(supportFragmentManager, "CallPhoneDialog")
            }
        }
        tvTel.clicks {
            if (!TextUtils.isEmpty(phone)) {
                CallPhoneDialog.newInstance(phone).show(supportFragmentManager, "CallPhoneDialog")
            }
        }
    }

    private fun isOrderTypeOne(): Boolean {
        val orderVo = vm.workOrderDetail.value?.orderVo
        // A null order or a null type compares unequal to "1", so the result is false.
        return TextUtils.equals(orderVo?.orderTypeValue, "1")
    }

    private fun isOrderTypeThree(): Boolean {
        val orderVo = vm.workOrderDetail.value?.orderVo
        // Same comparison as above, against "3". A missing order gives false, which leaves the
        // mark entries in updateProblemViews unaffected by this check.
        return TextUtils.equals(orderVo?.orderTypeValue, "3")
    }
}
