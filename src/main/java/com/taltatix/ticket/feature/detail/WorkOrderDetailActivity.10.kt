package com.taltatix.ticket.feature.detail

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.taltatix.baseui.widget.WorkOrderBottomOperatorLayout
import com.taltatix.ticket.R
import com.taltatix.ticket.databinding.WorkOrderDetailBinding
import com.taltatix.ticket.orderrecord.OrderRecordAdapter
import com.taltatix.ticket.workorder.dialog.TextInputDialog
import com.taltatix.ticket.workorder.dialog.WorkOrderCompleteDialog
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.entity.response.DefectVo
import com.pelmeza.basecore.entity.response.WorkOrderPicVideoData
import com.pelmeza.basecore.util.FileExtensions
import com.xiaojinzi.component.anno.RouterAnno
import workorder.pic.WorkOrderPicAdapter
import app.ui.base.activity.BindingActivity

@RouterAnno(path = "WorkOrderDetailActivity")
class WorkOrderDetailActivity : BindingActivity<WorkOrderDetailBinding>(), View.OnClickListener {

    private val adapter = WorkOrderPicAdapter()
    private var dirty: Boolean = false

    private lateinit var mTimeLineAdapter: OrderRecordAdapter

    private var countDownTimer: CountDownTimer? = null

    private var defectVo: DefectVo? = null
    private var textInputDialog: TextInputDialog? = null
    private var completeDialog: WorkOrderCompleteDialog? = null

    private fun bindWorkOrderDetail() {
        hideSpecialtyFields()
        // Stop any running timer first so repeated binds never stack several 30-second refresh
        // loops.
        countDownTimer?.cancel()
        // If the detail or its order is null, none of the fields below are bound, but the timeline
        // step after this block still runs.
        viewModel3.getOrderDetail().value?.let { orderDetail ->
            orderDetail.getOrderVo()?.let { order ->
                viewModel3.getUpdateWorkOrderBody().value?.let {
                    // A null elevator flag is sent as false in the update body.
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
                    // Only complaint orders can have an editable order type. Other orders show it
                    // read-only, and only when a type name exists.
                    if (order.isComplaintOrder) {
                        mWidgetOrderType.visibility = View.VISIBLE
                        mWidgetOrderType.setEditable(order.showEditOrderType())
                    } else {
                        mWidgetOrderType.setEditable(false)
                        mWidgetOrderType.visibility = if (!TextUtils.isEmpty(order.getOwnerOrderTypeName())) View.VISIBLE else View.GONE
                    }
                    mWidgetOrderType.setRightText(order.getOwnerOrderTypeName())

                    // 处理 files 的可空性并检查是否为空
                    mGroupPic.visibility = if (order.files.isNullOrEmpty()) View.GONE else View.VISIBLE

                    //填写报事人信息
                    mTvReportPersonEdit.visibility = if (order.showEditOrderTypeInfo()) View.VISIBLE else View.GONE

                    //是否绑定房屋
                    if (order.getHasBindHouse() != null) {
                        // Null was ruled out above, so the false fallback is never used.
                        val hasBindHouseValue = order.getHasBindHouse() ?: false
                        val hasAuth = viewModel3.hasOperateAuthorization("TICKET_BIND_HOUSE")
                        // The bind-house link needs all three: editable reporter info, no bound
                        // house yet, and the TICKET_BIND_HOUSE authorization.
                        mTvReportPersonBindHouse.visibility = if (order.showEditOrderTypeInfo() && !hasBindHouseValue && hasAuth) View.VISIBLE else View.GONE
                    } else {
                        mTvReportPersonBindHouse.visibility = View.GONE
                    }

                    inputItemB.setRightText(order.getLineName())
                    inputItemC.setRightText(order.subjectNameShow())

                    //填写投诉工单事项
                    viewModel3.getUpdateWorkOrderBody().value?.setLineName(order.getLineName())
                    viewModel3.getUpdateWorkOrderBody().value?.setLineValue(order.getLineValue())
                    viewModel3.getUpdateWorkOrderBody().value?.setSubjectId(order.getSubjectId())

                    // The elevator section appears when either the order allows it or the order is
                    // already marked as elevator.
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

                    if (order.showEditOrderLineInfo()) {
                        mDataBind.mLayoutOrderType.mClEditOrderType.visibility = View.VISIBLE
                        inputItemB.setEditable(true)
                        inputItemC.setEditable(true)
                    } else {
                        // A read-only order still shows this panel when it is an elevator order,
                        // but both items stay locked.
                        mDataBind.mLayoutOrderType.mClEditOrderType.visibility = if (order.elevator == true) View.VISIBLE else View.GONE
                        inputItemB.setEditable(false)
                        inputItemC.setEditable(false)
                    }

                    //  设置图片/视频数据
                    order.files?.takeIf { it.isNotEmpty() }?.let { fileList ->
                        val files = fileList.map {
                            // A null url becomes an empty path, and the video check runs on the
                            // original url.
                            WorkOrderPicVideoData(
                                it.url ?: "",
                                FileExtensions.isVideo(it.url)
                            )
                        }
                        adapter.setList(files)
                    }

                    // 设置电梯客诉
                    mDataBind.mLayoutOrderType.mSbEvaluator.isChecked = order.elevator ?: false

                    refreshOperatorLayout(order.orderStatus.value.toInt())
                }
                //  维保单位Id/维保单位名称
                viewModel3.getUpdateWorkOrderBody().value?.setMaintenanceUnitId(order.maintenanceUnitId)
                viewModel3.getUpdateWorkOrderBody().value?.setMaintenanceUnitName(order.maintenanceUnitName)

                //工单事项
                viewModel3.getUpdateWorkOrderBody().value?.setOwnerOrderTypeName(order.getOwnerOrderTypeName())
                viewModel3.getUpdateWorkOrderBody().value?.setOwnerOrderTypeValue(order.getOwnerOrderTypeValue())

                //  设备所在场所
                viewModel3.getUpdateWorkOrderBody().value?.equipmentAddress = order.equipmentAddress
                viewModel3.getUpdateWorkOrderBody().value?.equipmentName = order.equipmentName
                viewModel3.getUpdateWorkOrderBody().value?.equipmentNumber = order.equipmentId

                viewModel3.getUpdateWorkOrderBody().value?.elevatorEquipment = order.elevatorEquipment
                // The equipment name is shown only when elevatorEquipmentValue() is true. It is
                // copied into the update body either way.
                if (order.elevatorEquipmentValue())
                    mDataBind.mLayoutOrderType.equipmentItem.setSecondText(order.equipmentName)

                mDataBind.mLayoutOrderType.maintenanceUnitItem.setSecondText(order.maintenanceUnitName)
                mDataBind.mLayoutOrderType.maintenanceStaffItem.setSecondText(order.maintenanceStaffName)
                mDataBind.mLayoutOrderType.maintenanceStaffPhoneItem.setSecondText(order.maintenanceStaffPhone)
                mDataBind.mLayoutOrderType.noticeResultItem.setSecondText(order.noticeMaintenanceUnitResult())

                // This branch only ever makes the list visible. It never hides a list shown
                // earlier.
                if (order.showWorkOrderFlowInfo()) {
                    mDataBind.mRecyclerView.visibility = if (order.showWorkOrderFlowInfo()) View.VISIBLE else View.GONE
                }

                // 更新超时处理信息的显示状态
                updateOvertimeInfo()
                //每隔30秒刷新一次超时信息
                if (order.isCurrentUserHandlePerson() && order.getOvertimeShowInfo().isShow()) {
                    // Long.MAX_VALUE as the total keeps this timer from finishing in practice.
                    // onTick fires on start and then about every 30000 ms until cancel() is
                    // called.
                    countDownTimer = object : CountDownTimer(Long.MAX_VALUE, 30000) {
                        override fun onTick(millisUntilFinished: Long) {
                            refreshOvertime(this@WorkOrderDetailActivity)
                        }

                        override fun onFinish() {

                        }
                    }
                    countDownTimer?.start()

                }

                refreshEquipmentViews()
            }
        }

        // 处理记录非空时设置时间线
        val timeLine = viewModel3.getOrderDetail().value?.getOrderRecordVo()
        // mTimeLineAdapter is assigned only here and only when records exist, so it stays
        // uninitialized for an order with no records.
        if (!timeLine.isNullOrEmpty()) {
            mTimeLineAdapter = OrderRecordAdapter(
                this,
                viewModel3.getOrderDetail().value?.getOrderRecordVo()?.toList()
            )

            mDataBind.mRecyclerView.adapter = mTimeLineAdapter
        }
    }

    override fun getLayoutId(): Int = R.layout.work_order_detail

    override fun initData() {
        super.initData()
        // The boolean "type" extra defaults to false when absent.
        dirty = intent.getBooleanExtra("type", false)
        mDataBind.bottomOperatorLayout.setChildViewCLickListener(object : WorkOrderBottomOperatorLayout.OnChildViewClickListener {
            override fun onChildViewClick(itemBean: NameAndValueBean, view: View) {
                // A bottom-bar click only shows the item's name, or an empty message when the name
                // is null.
                showMessage(this@WorkOrderDetailActivity, itemBean.name ?: "")
            }
        })
        // The listener is attached before the detail is loaded, so buttons built from the loaded
        // status already respond.
        refreshDetail()
    }

    companion object
}
