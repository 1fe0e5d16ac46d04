/*
 * Fills a work-order detail screen from the view model's workOrderDetail value, copying orderVo
 * fields into the base-info and order-type layouts. It also seeds many fields of the view model's
 * updateBody, so later edits start from the order's current values. Orders whose isComplaintOrder
 * is true always show the type widget, whose editability comes from showEditOrderType, and most
 * other widgets follow orderVo's other predicates. The line, complaint-line and action click
 * handlers do nothing unless the current user is the handle person, and the elevator switch writes
 * back into orderVo and redraws the operator layout. start7 launches the screen, and
 * notifyStateChange posts the order id on an event-bus channel.
 */
package com.belmemex.wnyg.main.service.workorder.detail

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.utils.MediaUtils
import com.suke.widget.SwitchButton
import com.belmemex.wnyg.R
import app.ui.base.activity.BaseActivity
import com.belmemex.wnyg.databinding.ActivityWorkOrderDetailBinding
import com.belmemex.wnyg.entity.datasource.WorkOrderPicVideoData
import com.belmemex.wnyg.entity.response.InspectionTaskRecordDetailBean
import com.belmemex.wnyg.main.service.rental.bargain.PicAdapter
import com.belmemex.wnyg.main.service.order.adapter.TimelineAdapter
import com.belmemex.wnyg.main.service.order.widget.OrderActionHandler
import com.belmemex.wnyg.main.service.order.widget.OrderHeaderView
import com.belmemex.wnyg.main.service.order.widget.OrderInfoView
import com.belmemex.wnyg.main.service.workorder.line.ChooseWorkOrderLineActivity
import com.belmemex.wnyg.widget.dialog.MessageDialog

class WorkOrderDetailActivity : BaseActivity<ActivityWorkOrderDetailBinding>(), View.OnClickListener {
    private var messageDialog: MessageDialog? = null
    private lateinit var timelineAdapter: TimelineAdapter
    private var defectVo: InspectionTaskRecordDetailBean.DefectVo? = null
    private var isFromDefect = false
    /**
     * Holds the overtime refresher; bindOrderDetail cancels it before creating a new one, so
     * repeated binds never leave two timers ticking.
     */
    private var countDownTimer: CountDownTimer? = null
    private var orderInfoView: OrderInfoView? = null
    private var orderHeaderView: OrderHeaderView? = null
    private var orderActionHandler: OrderActionHandler? = null
    private var equipmentAdapter: PicAdapter? = null

    /**
     * Reads workOrderDetail once; when orderVo is null only the timeline part runs, so the form
     * keeps whatever it showed before.
     */
    private fun bindOrderDetail() {
        hideProfessionFields()
        this.countDownTimer?.cancel()
        val ws = this.viewModel.workOrderDetail.value
        val orderVo = ws?.orderVo
        if (orderVo != null) {
            // A missing elevator flag is stored in updateBody as false rather than null.
            this.viewModel.updateBody.value?.elevator = orderVo.elevator ?: false
            val binding = mDataBind.mLayoutWorkOrderBaseInfo
            binding.mTvOrderNo.setText(orderVo.orderNo)
            binding.mWidgetProjectName.setSecondText(orderVo.projectName)
            binding.mWidgetProjectFullName.setSecondText(orderVo.projectFullName)
            binding.mWidgetCommunityName.setSecondText(orderVo.communityName)
            binding.mTvAddress.setText(orderVo.address)
            // A null owner flag leaves the reporter-type widget untouched; true and false pick the
            // customer or staff label.
            orderVo.owner?.let { binding.mWidgetReporterType.setSecondText(if (it) "顾客" else "员工") }
            binding.mTvPlanCompleteAt.setText(orderVo.planCompleteAt)
            bindContactViews(
                mDataBind.mLayoutWorkOrderBaseInfo.mTvReportUser,
                mDataBind.mLayoutWorkOrderBaseInfo.mTvReportUserTel,
                orderVo.informant,
                orderVo.phone
            )
            binding.mTvRemark.setText(orderVo.remark)
            // Complaint orders always show the type widget, editable when showEditOrderType
            // allows; other orders show it read-only and hide it when the type name is null or
            // empty.
            if (orderVo.isComplaintOrder()) {
                binding.mWidgetOrderType.visibility = View.VISIBLE
                binding.mWidgetOrderType.setEditable(orderVo.showEditOrderType())
            } else {
                binding.mWidgetOrderType.setEditable(false)
                binding.mWidgetOrderType.visibility = if (orderVo.ownerOrderTypeName.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            binding.mWidgetOrderType.setRightText(orderVo.ownerOrderTypeName)
            binding.mGroupPic.visibility = if (orderVo.files.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.mTvReportPersonEdit.visibility = if (orderVo.showEditOrderTypeInfo()) View.VISIBLE else View.GONE
            // The bind-house action is hidden when hasBindHouse is null; otherwise it shows only
            // if info is editable, the order is not yet bound and TICKET_BIND_HOUSE is held, e.g.
            // editable, bound = false and permission granted gives VISIBLE, while failing any one
            // of the three gives GONE.
            orderVo.hasBindHouse?.let { bound ->
                val canAttach = this.viewModel.hasPermission("TICKET_BIND_HOUSE")
                binding.mTvReportPersonBindHouse.visibility = if (!orderVo.showEditOrderTypeInfo() || bound || !canAttach) View.GONE else View.VISIBLE
            } ?: run { binding.mTvReportPersonBindHouse.visibility = View.GONE }
            binding.mWidgetOrderLine.setRightText(orderVo.lineName)
            binding.mWidgetProfessionSubject.setRightText(orderVo.subjectNameShow())
            // Seeds updateBody with the current line and subject, so the body carries them even if
            // the user never opens a chooser.
            this.viewModel.updateBody.value?.lineName = orderVo.lineName
            this.viewModel.updateBody.value?.lineValue = orderVo.lineValue
            this.viewModel.updateBody.value?.subjectId = orderVo.subjectId

            // Elevator details are hidden only when showElevatorInfo is false and elevator is not
            // true; a null elevator counts as not true.
            mDataBind.mLayoutOrderType.mLLElevatorDepInfo.visibility =
                if (!orderVo.showElevatorInfo() && orderVo.elevator != true) View.GONE else View.VISIBLE
            mDataBind.mLayoutOrderType.mWidgetMaintenanceUnit.setIconShow(orderVo.showEditOrderTypeInfo())
            mDataBind.mLayoutOrderType.mWidgetElevatorEquipment.setIconShow(orderVo.showEditOrderTypeInfo())
            mDataBind.mLayoutOrderType.mSbEvaluator.visibility =
                if (orderVo.showEditOrderTypeInfo()) View.VISIBLE else View.GONE
            // The switch can be shown to anyone allowed to edit info, but only the handle person
            // can toggle it.
            mDataBind.mLayoutOrderType.mSbEvaluator.isEnabled = orderVo.isCurrentUserHandlePerson()
            // The read-only yes/no text is shown exactly when the switch is hidden; only elevator
            // == true gives the "yes" text, and null or false both give "no".
            mDataBind.mLayoutOrderType.mTvIsElevator.visibility =
                if (!orderVo.showEditOrderTypeInfo()) View.VISIBLE else View.GONE
            mDataBind.mLayoutOrderType.mTvIsElevator.setText(
                if (orderVo.elevator == true) "是" else "否"
            )
            // Without line-edit rights the edit block still appears for elevator orders, but line
            // and subject stay read-only.
            if (orderVo.showEditOrderLineInfo()) {
                mDataBind.mLayoutOrderType.mClEditOrderType.visibility = View.VISIBLE
                binding.mWidgetOrderLine.setEditable(true)
                binding.mWidgetProfessionSubject.setEditable(true)
            } else {
                mDataBind.mLayoutOrderType.mClEditOrderType.visibility =
                    if (orderVo.elevator == true) View.VISIBLE else View.GONE
                binding.mWidgetOrderLine.setEditable(false)
                binding.mWidgetProfessionSubject.setEditable(false)
            }
            val files = orderVo.files
            // A null or empty file list skips the adapter call, so the adapter keeps its previous
            // items; null urls become empty strings before MediaUtils.isVideo's result is paired
            // with them.
            if (!files.isNullOrEmpty()) {
                this.equipmentAdapter?.u0(files.map {
                    WorkOrderPicVideoData(
                        it.url ?: "",
                        MediaUtils.isVideo(it.url)
                    )
                })
            }
            mDataBind.mLayoutOrderType.mSbEvaluator.isChecked = orderVo.elevator ?: false
            // Operator actions are laid out from the numeric status, so they follow the current
            // state on each bind.
            updateOperatorLayout(orderVo.orderStatus.value.toInt())
            mDataBind.mLayoutWorkOrderComment.mLLWorkOrderCommentQrCode.visibility =
                if (orderVo.showCommentQrInfo()) View.VISIBLE else View.GONE
            this.viewModel.updateBody.value?.maintenanceUnitId = orderVo.maintenanceUnitId
            this.viewModel.updateBody.value?.maintenanceUnitName = orderVo.maintenanceUnitName
            this.viewModel.updateBody.value?.ownerOrderTypeName = orderVo.ownerOrderTypeName
            this.viewModel.updateBody.value?.ownerOrderTypeValue = orderVo.ownerOrderTypeValue
            this.viewModel.updateBody.value?.equipmentAddress = orderVo.equipmentAddress
            this.viewModel.updateBody.value?.equipmentName = orderVo.equipmentName
            this.viewModel.updateBody.value?.equipmentNumber = orderVo.equipmentNumber
            this.viewModel.updateBody.value?.elevatorEquipment = orderVo.elevatorEquipment
            // The equipment name is written only when elevatorEquipmentValue() is true; otherwise
            // the widget keeps its previous text.
            if (orderVo.elevatorEquipmentValue()) {
                mDataBind.mLayoutOrderType.mWidgetElevatorEquipment.setSecondText(orderVo.equipmentName)
            }
            mDataBind.mLayoutOrderType.mWidgetMaintenanceUnit.setSecondText(orderVo.maintenanceUnitName)
            mDataBind.mLayoutOrderType.mWidgetNoticeMaintenanceUnit.setSecondText(orderVo.noticeMaintenanceUnitResult())
            // Because the inner check repeats the outer one, this block can only set the timeline
            // VISIBLE; when the predicate is false the recycler's visibility is not touched.
            if (orderVo.showWorkOrderFlowInfo()) {
                mDataBind.mRecyclerView.visibility =
                    if (orderVo.showWorkOrderFlowInfo()) View.VISIBLE else View.GONE
            }
            updateOvertimeInfo()
            // Only the handle person gets live overtime refreshes, and only while overtimeShowInfo
            // reports it should show; the Long.MAX_VALUE duration keeps the countdown from
            // finishing while the page is open.
            if (orderVo.isCurrentUserHandlePerson() && orderVo.overtimeShowInfo.isShow()) {
                // Refreshes the overtime hint every 30 seconds while the page is open
                this.countDownTimer = object : CountDownTimer(Long.MAX_VALUE, 30_000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        updateOvertimeOf(this@WorkOrderDetailActivity)
                    }

                    override fun onFinish() {}
                }
                this.countDownTimer?.start()
            }
            updateProblemViews()
        }
        // The timeline adapter is rebuilt from a mutable copy of the records only when records
        // exist; with none, any earlier adapter stays attached and the lateinit field may remain
        // unset.
        val orderRecordVo = this.viewModel.workOrderDetail.value?.orderRecordVo
        if (!orderRecordVo.isNullOrEmpty()) {
            this.timelineAdapter = TimelineAdapter(
                this,
                this.viewModel.workOrderDetail.value?.orderRecordVo?.toMutableList()
            )
            mDataBind.mRecyclerView.adapter = this.timelineAdapter
        }
    }

    // "1" is a complaint order, "2" and "3" share the report and repair labels
    private fun applyReportTypeLabels(s1: String) {
        val gb = mDataBind.mLayoutWorkOrderBaseInfo
        // Values other than "1", "2" and "3" leave the layout's default labels and title
        // unchanged.
        when (s1) {
            "1" -> {
                gb.mTvAddressTitle.setText("投诉地点")
                gb.mTvReportUserTitle.setText("投诉人")
                gb.mWidgetOrderType.setLeftText("投诉类型")
                gb.mTvRemarkTitle.setText("投诉内容")
                mDataBind.mTitleBar.setTitle("投诉详情")
            }
            "2", "3" -> {
                gb.mTvAddressTitle.setText(getString(R.string.work_order_report_place_title))
                gb.mTvReportUserTitle.setText("报事报修人")
                gb.mWidgetOrderType.setLeftText("类型")
                gb.mTvRemarkTitle.setText("内容")
                mDataBind.mTitleBar.setTitle("报事报修详情")
            }
        }
    }

    /**
     * Applies only when isOrderTypeThree() is true, and never sets these views back to visible, so
     * a later bind cannot restore them.
     */
    private fun hideProfessionFields() {
        if (!isOrderTypeThree()) {
            return
        }
        mDataBind.mLayoutWorkOrderBaseInfo.mWidgetProfessionSubject.visibility = View.GONE
        mDataBind.mLayoutWorkOrderBaseInfo.mWidgetEquipmentName.visibility = View.GONE
        mDataBind.mLayoutWorkOrderBaseInfo.mGroupMarkProblem.visibility = View.GONE
    }

    /**
     * Requires both the handle person and a complaint order, and passes the ownerOrderTypeValue
     * currently held in updateBody, which bindOrderDetail seeded from the order.
     */
    private fun onComplaintLineClick(activity: WorkOrderDetailActivity, view: View) {
        val orderVo = activity.viewModel.workOrderDetail.value?.orderVo ?: return
        if (!orderVo.isCurrentUserHandlePerson()) {
            return
        }
        if (orderVo.isComplaintOrder()) {
            val value = activity.viewModel.updateBody.value
            ChooseWorkOrderLineActivity.showWhich(
                activity,
                2,
                4,
                null,
                value?.ownerOrderTypeValue,
                null,
                null,
                true
            )
        }
    }

    /**
     * Writes the new state into orderVo itself rather than into updateBody, then redraws the
     * operator layout and toggles the elevator details directly without a full rebind.
     */
    private fun onElevatorSwitched(
        activity: WorkOrderDetailActivity,
        binding: ActivityWorkOrderDetailBinding,
        button: SwitchButton,
        elevatorOn: Boolean,
    ) {
        val orderVo = activity.viewModel.workOrderDetail.value?.orderVo ?: return
        orderVo.elevator = elevatorOn
        activity.updateOperatorLayout(orderVo.orderStatus.value.toInt())
        binding.mLayoutOrderType.mLLElevatorDepInfo.visibility = if (elevatorOn) View.VISIBLE else View.GONE
    }

    /**
     * Only the handle person can change the line; the chooser receives updateBody's lineValue,
     * which bindOrderDetail seeded from the order.
     */
    private fun onLineClick(activity: WorkOrderDetailActivity, view: View) {
        val orderVo = activity.viewModel.workOrderDetail.value?.orderVo ?: return
        if (!orderVo.isCurrentUserHandlePerson()) {
            return
        }
        ChooseWorkOrderLineActivity.showWhich(
            activity,
            1,
            2,
            null,
            activity.viewModel.updateBody.value?.lineValue,
            null,
            null,
            true
        )
    }

    /**
     * Posts nothing when getOrderId returns null; listeners on "work_order_state_change" receive
     * the id as a String.
     */
    private fun notifyStateChange() {
        val orderId = getOrderId()
        if (orderId != null) {
            LiveEventBus.get(
                "work_order_state_change",
                String::class.java
            ).post(orderId)
        }
    }

    /**
     * Only the handle person may open the project chooser; other users' clicks are ignored.
     */
    private fun onActionClick(activity: WorkOrderDetailActivity, view: View) {
        val orderVo = activity.viewModel.workOrderDetail.value?.orderVo ?: return
        if (!orderVo.isCurrentUserHandlePerson()) {
            return
        }
        activity.openProjectChooser()
    }

    companion object {
        /**
         * Stores the order id under "key_id" and fromType under "type"; fromType defaults to
         * false.
         */
        fun start7(context: Context, orderId: String, fromType: Boolean = false) {
            val intent = Intent(context, WorkOrderDetailActivity::class.java)
            intent.putExtra("key_id", orderId)
            intent.putExtra("type", fromType)
            context.startActivity(intent)
        }
    }
}
