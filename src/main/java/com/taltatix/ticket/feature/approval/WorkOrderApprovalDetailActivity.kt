/*
 * Shows one approval request and lets the user act on it. start() puts an id and a state into the
 * Intent, and refreshData() uses that id to request the approval detail and its audit records. The
 * observers in subscribe() write those results into the layout: the timeline list, the base info
 * through bindDetail(), and the operator buttons through bindOperator(), the last only when state
 * is 2. Each button click opens an input dialog and keeps it in a field. When the view model
 * reports success, the matching observer dismisses that dialog, posts the id on the
 * "work_order_approve_state_change" bus channel and loads the data again.
 */
package com.taltatix.ticket.feature.approval

import com.fondesa.recyclerviewdivider.dividerBuilder
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import workorder.pic.WorkOrderPicAdapter
import app.ui.helper.showToastMessage
import app.ui.base.activity.BindingActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.TicketResourceIds
import com.taltatix.ticket.TicketStrings
import com.taltatix.ticket.databinding.WorkOrderMyStartApprovalBinding2
import com.taltatix.ticket.entity.response.WorkOrderMyStartApprovalResponse
import com.taltatix.ticket.feature.approval.dialog.InputDescDialog
import com.taltatix.ticket.feature.approval.dialog.ManHourWeightDialog
import com.taltatix.ticket.feature.detail.WorkOrderDetailViewModel
import com.taltatix.ticket.workorder.dialog.TextInputDialog
import com.pelmeza.basecore.entity.response.WorkOrderPicVideoData
import com.pelmeza.basecore.util.isVideoUrl
import com.pelmeza.router.RouterApi
import com.xiaojinzi.component.impl.Router
import org.koin.androidx.viewmodel.ext.android.viewModel

class WorkOrderApprovalDetailActivity : BindingActivity<WorkOrderMyStartApprovalBinding2>(),
    View.OnClickListener {

    companion object {
        /**
         * The "key_id" and "key_state" extras are read back by the lazy orderId and state
         * properties; state 1 shows the approval user info group and state 2 enables the operator
         * buttons.
         */
        fun start(activity: Activity, id: String, state: Int) {
            val target = WorkOrderApprovalDetailActivity::class.java
            val intent = Intent(activity, target)
            intent.putExtra("key_id", id)
            intent.putExtra("key_state", state)
            activity.startActivity(intent)
        }
    }


    //审批底部对话框
    private var descDialog: InputDescDialog? = null
    private var rejectDialog: InputDescDialog? = null
    /**
     * Both the un-hang-up and the cancel-delay dialogs are stored here, so the two success
     * observers that dismiss delayDialog close whichever of them was opened last.
     */
    private var delayDialog: TextInputDialog? = null
    private var adjustDialog: ManHourWeightDialog? = null


    //审批路径
    private lateinit var timeLineAdapter: WorkOrderAuditAdapter

    private val detailViewModel: WorkOrderDetailViewModel by viewModel()
    private val approvalViewModel: WorkOrderApprovalViewModel by viewModel()

    /**
     * The "?: 1" fallback makes the value non-null, so a missing or non-Int extra behaves like
     * state 1.
     */
    private val state: Int? by lazy {
        intent?.extras?.get("key_state") as? Int ?: 1
    }
    /**
     * A missing or non-String extra falls back to an empty string, so orderId?.let in refreshData
     * and notifyStateChanged still runs when no id was passed.
     */
    private val orderId: String? by lazy {
        intent?.extras?.get("key_id") as? String ?: ""
    }

    override fun getLayoutId(): Int = LayoutIds.workOrderApprovalDetail

    /**
     * The base class gets the approval model; detailViewModel is used only for the un-hang-up and
     * cancel-delay actions and their results.
     */
    override val viewModel: WorkOrderApprovalViewModel
        get() {
        return approvalViewModel
    }

    override fun initData() {
        super.initData()
        refreshData()
    }

    override fun initView() {
        mDataBind.mLayoutBaseInfo.remarkText.maxLines = 100
        mDataBind.mLayoutBaseInfo.mCLChangeHour.visibility = View.GONE
        mDataBind.titleLayout.setRightClickListener { navigateToOrder() }
        //审批人
        mDataBind.mLayoutOperator.mClOperatorLayout.visibility = View.GONE
        mDataBind.mLayoutOperator.mTvPass.setOnClickListener(this)
        mDataBind.mLayoutOperator.mTvReject.setOnClickListener(this)
        mDataBind.mLayoutOperator.mTvAdjustWorkTime.setOnClickListener(this)
        mDataBind.mLayoutOperator.mTvUnHangUp.setOnClickListener(this)
        mDataBind.mLayoutOperator.mTvUnDelay.setOnClickListener(this)

        val timeLineView = mDataBind.mRvTimeLine
        timeLineView.layoutManager = LinearLayoutManager(this)
        timeLineAdapter = WorkOrderAuditAdapter()
        timeLineView.adapter = timeLineAdapter
        // The timeline stays hidden until the records observer receives a non-empty list.
        timeLineView.visibility = View.GONE

        //图片视频
        val imageRecycler = mDataBind.mLayoutBaseInfo.picRecycler
        imageRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val activity = this


        // Builds spacing between the horizontal thumbnails that is drawn as empty space rather
        // than as a visible line.
        val dec = activity.dividerBuilder().size(10, 1).asSpace().build()

        dec.addTo(imageRecycler)
        imageRecycler.adapter = imageAdapter
        mDataBind.mLayoutBaseInfo.mClRProjectInfo.visibility = View.VISIBLE
        // The media block stays hidden until bindDetail finds at least one picture or video entry.
        mDataBind.mLayoutBaseInfo.mClPic.visibility = View.GONE
        //状态
        state?.apply {
            // State 1 shows the approval user info group; any other value hides it.
            mDataBind.mLayoutBaseInfo.mGroupApprovalUserInfo.visibility = if (this == 1) View.VISIBLE else View.GONE
        }


        mDataBind.mLayoutBaseInfo.mIdDivideLine2.visibility = View.GONE
    }

    /**
     * This initializer runs during construction, so the adapter already exists when initView
     * assigns it even though it is declared below; it starts empty and bindDetail fills it.
     */
    private val imageAdapter = WorkOrderPicAdapter(this, ArrayList(), 3, 0, false, 44, 44)

    /**
     * Dispatches on the view id. Each branch builds a dialog whose callback calls a view model,
     * and stores the dialog in a field so the matching success observer can dismiss it.
     */
    override fun onClick(v: View) {
        if (v.id == TicketResourceIds.mTvPass) {
            val desc = getString(TicketStrings.workOrderApprovalDesc)
            val hint = getString(TicketStrings.workOrderApprovalDescHint)
            val dialog = InputDescDialog(desc, hint, object : InputDescDialog.InputCallback {
                override fun onResult(inputString: String?) {
                    // Approval accepts an empty description; a null input is sent as "".
                    approvalViewModel.passApply(orderId ?: "", inputString ?: "")
                }
            })
            descDialog = dialog
            dialog.show(supportFragmentManager)
        } else if (v.id == TicketResourceIds.mTvReject) {
            val desc = getString(TicketStrings.workOrderRejectReason)
            val hint = getString(TicketStrings.workOrderRejectReasonHint)
            val dialog = InputDescDialog(desc, hint, object : InputDescDialog.InputCallback {
                override fun onResult(inputString: String?) {
                    // A reject reason is required: with empty input a toast is shown and
                    // rejectApply is never called.
                    if (TextUtils.isEmpty(inputString)) {
                        showToastMessage("请输入驳回原因")
                        return
                    }
                    approvalViewModel.rejectApply(orderId ?: "", inputString ?: "")
                }
            })
            rejectDialog = dialog
            dialog.show(supportFragmentManager)
        } else if (v.id == TicketResourceIds.mTvAdjustWorkTime) {
            // Does nothing until an approval result has loaded. Otherwise the dialog is pre-filled
            // with the current man-hour, its display form and the weight, each falling back to ""
            // when specialData is absent.
            approvalViewModel.getApprovalResult().value?.let { response ->
                val originHour = response.specialData?.manHour ?: ""
                val originHourShow = response.specialData?.manHourShow() ?: ""
                val originWeight = response.specialData?.getRealWeight() ?: ""
                val callback = object : ManHourWeightDialog.WeightCallback {
                    override fun onResult(adjustWeight: String) {
                        approvalViewModel.adjustWorkOrderTimeWeight(orderId ?: "", adjustWeight)
                    }
                }
                val dialog = ManHourWeightDialog(
                    originHour, originHourShow, originWeight, callback
                )
                adjustDialog = dialog
                dialog.show(supportFragmentManager)
            }
        } else if (v.id == TicketResourceIds.mTvUnHangUp) {
            approvalViewModel.getApprovalResult().value?.let { response ->
                val orderId = response.orderId
                if (orderId == null) return
                val dialog = TextInputDialog("解挂说明", "请填写解挂说明", object : TextInputDialog.TextInputCallback {
                    override fun onTextSubmitted(inputString: String) {
                        detailViewModel.addWorkOrderRemark(orderId, inputString)
                    }
                })
                delayDialog = dialog
                dialog.show(supportFragmentManager)
            }
        } else if (v.id == TicketResourceIds.mTvUnDelay) {
            approvalViewModel.getApprovalResult().value?.let { response ->
                val orderId = response.orderId
                if (orderId == null) return
                // Same guard as the un-hang-up branch: there is no dialog until the response
                // carries a non-null orderId.
                val dialog = TextInputDialog("取消延期说明", "请填写取消延期说明", object : TextInputDialog.TextInputCallback {
                    override fun onTextSubmitted(inputString: String) {
                        detailViewModel.rejectWorkOrderWithRemark(orderId, inputString)
                    }
                })
                delayDialog = dialog
                dialog.show(supportFragmentManager)
            }
        }
    }

    override fun subscribe() {
        // Null or empty record lists are ignored, so an empty result leaves the earlier list and
        // its visibility as they were.
        approvalViewModel.getAuditRecords().observe(this) { records ->
            if (!records.isNullOrEmpty()) {
                mDataBind.mRvTimeLine.visibility = View.VISIBLE
                timeLineAdapter.setList(records)
            }
        }
        approvalViewModel.getApprovalResult().observe(this) { response ->
            mDataBind.response = response
            // Only state 2 binds the operator area; for other states it stays GONE as set in
            // initView.
            state?.takeIf { it == 2 }?.apply {
                bindOperator(response)
            }
            // bindDetail reads the current LiveData value itself, which is the same response this
            // observer just received.
            bindDetail()
        }
        // Each success path runs dismiss, toast, bus post, then refetch. The refetch fires the
        // approval observer again, which rebinds the buttons for the new status.
        approvalViewModel.getPassSuccess().observe(this) {
            descDialog?.dismissAllowingStateLoss()
            showToastMessage("提交成功")
            notifyStateChanged()
            refreshData()
        }
        approvalViewModel.getRejectSuccess().observe(this) {
            rejectDialog?.dismissAllowingStateLoss()
            showToastMessage("提交成功")
            notifyStateChanged()
            refreshData()
        }
        approvalViewModel.getAdjustSuccess().observe(this) {
            adjustDialog?.dismissAllowingStateLoss()
            showToastMessage("提交成功")
            notifyStateChanged()
            refreshData()
        }
        // The un-hang-up and cancel-delay results both dismiss the shared delayDialog before the
        // same notify-and-refetch steps run.
        detailViewModel.pendingOrderId.observe(this) {
            showToastMessage("已取消延期")
            delayDialog?.dismissAllowingStateLoss()
            notifyStateChanged()
            refreshData()
        }
        detailViewModel.deletedOrderId.observe(this) {
            showToastMessage("已解挂")
            delayDialog?.dismissAllowingStateLoss()
            notifyStateChanged()
            refreshData()
        }
    }

    /**
     * 刷新审批单
     */
    private fun refreshData() {
        // Both requests use the same id, and their results come back only through the observers
        // registered in subscribe().
        orderId?.let {
            approvalViewModel.getApprovalDetail(it)
            approvalViewModel.getWorkOrderAuditRecord(it)
        }
    }

    private fun bindDetail() {
        // Returns early when no result has loaded yet, so it is safe to call before the first
        // response arrives.
        val response = approvalViewModel.getApprovalResult().value ?: return
        val detail = mDataBind.mLayoutBaseInfo
        detail.mIdDivideLine2.visibility = View.GONE
        detail.mLayoutOperator.visibility = View.GONE
        detail.mTvCustomTicketFlag.visibility = if (response.isCustomTicket()) View.VISIBLE else View.GONE
        detail.mClRProjectInfo.setRightText(response.projectName)
        // Only entries with operateType 6 supply media. Their operateValue is split on commas, so
        // "a.jpg,b.mp4" gives two items, and a trailing comma would add an empty piece.
        response.extraList?.let { extraList ->
            if (extraList.isNotEmpty()) {
                val needShowVideoList = arrayListOf<String?>()
                for (item in extraList) {
                    if (item.operateType == 6) {
                        if (!TextUtils.isEmpty(item.operateValue)) {
                            val string = item.operateValue ?: ""
                            val imageVideoList = string.split(",")
                            if (imageVideoList.isNotEmpty()) {
                                needShowVideoList.addAll(imageVideoList)
                            }
                        }
                    }
                }
                // With no media, the adapter keeps its previous list and mClPic keeps its previous
                // visibility.
                if (needShowVideoList.isNotEmpty()) {
                    detail.mClPic.visibility = View.VISIBLE
                    val list: List<WorkOrderPicVideoData> = ArrayList<WorkOrderPicVideoData>(needShowVideoList.size).apply {
                        needShowVideoList.forEach {
                            // Each URL is tagged with isVideoUrl so the adapter can tell videos
                            // from images; null entries become "".
                            add(WorkOrderPicVideoData(it ?: "", isVideoUrl(it)))
                        }
                    }
                    imageAdapter.setList(list)
                }
            }
        }

        // handleAt replaces labelTwo only when it is non-empty; otherwise the layout's existing
        // text stays.
        response.auditResult?.let { result ->
            detail.firstRow.setRightText(result.participantName)
            if (!TextUtils.isEmpty(result.handleAt)) {
                detail.labelTwo.text = result.handleAt
            }
        }
        detail.thirdRow.setLeftText(response.showApprovalInfo())
        // auditFlowType "1" to "6" chooses which extra rows show and the title above the reason
        // text. Any other value leaves those rows as they were before.
        when (response.auditFlowType) {
            "1" -> {//转派
                detail.mClRSecond1.setLeftText("转  派  人：")
                detail.mClRSecond1.setRightText(response.specialData?.redeployUserName)
                detail.mClRSecond1.visibility = View.VISIBLE
                detail.mClRSecond2.visibility = View.GONE
                detail.titleText.text = "转派说明："
            }
            "2" -> {//挂起
                detail.mClRSecond1.visibility = View.GONE
                detail.mClRSecond2.visibility = View.GONE
                detail.titleText.text = "挂起原因："
            }
            "3" -> {//延期
                detail.mClRSecond1.visibility = View.VISIBLE
                // delayTime() supplies both the row label and its value; when it returns null the
                // row stays visible with whatever text it already had.
                val pair = response.delayTime()
                pair?.let {
                    detail.mClRSecond1.setLeftText(it.first)
                    detail.mClRSecond1.setRightText(it.second)
                }
                detail.mClRSecond2.visibility = View.GONE
                detail.titleText.text = "延期说明："
            }
            "4" -> {//强关
                detail.mClRSecond1.visibility = View.GONE
                detail.mClRSecond2.visibility = View.GONE
                detail.titleText.text = "强关原因："
            }
            "5" -> {//申诉
                detail.mClRSecond1.visibility = View.VISIBLE
                detail.mClRSecond1.setLeftText("科目工时：")
                detail.mClRSecond1.setRightText(response.mainHourInfo())

                detail.mClRSecond2.visibility = View.VISIBLE
                detail.mClRSecond2.setLeftText("权重：")
                detail.mClRSecond2.setRightText(response.specialData?.weight)

                detail.titleText.text = "申诉说明："
                //已通过时显示调整后的工时与权重
                if (response.auditResult?.hasPass() == true) {
                    detail.mCLChangeHour.visibility = View.VISIBLE
                    detail.fourthRow.setRightText(response.specialData?.changeManHourShow())
                    detail.fifthRow.setRightText(response.specialData?.changeWeight)
                }
            }
            "6" -> {//加人
                detail.mClRSecond1.visibility = View.VISIBLE
                detail.mClRSecond1.setLeftText("协  助  人：")
                detail.mClRSecond1.setRightText(response.assistantUserNameDetailShow)

                detail.mClRSecond2.visibility = View.GONE

                detail.titleText.text = "加人原因："
            }
        }
    }

    private fun bindOperator(response: WorkOrderMyStartApprovalResponse) {
        // showApprovalOperator() controls the whole operator container. The three action buttons
        // are handed to the response, and the Boolean from showUnApprovalView controls the
        // un-hang-up/cancel-delay footer.
        val canShow = response.showApprovalOperator()
        mDataBind.mLayoutOperator.mClOperatorLayout.visibility = if (canShow) View.VISIBLE else View.GONE
        val operator = mDataBind.mLayoutOperator
        response.showOperatorView(operator.mTvPass, operator.mTvReject, operator.mTvAdjustWorkTime)
        val showFooter = response.showUnApprovalView(operator.mTvUnHangUp, operator.mTvUnDelay)
        operator.mClUnApproval.visibility = if (showFooter) View.VISIBLE else View.GONE
    }

    private fun navigateToOrder() {
        // Does nothing until a response with a non-null orderId has loaded.
        approvalViewModel.getApprovalResult().value?.let {
            it.orderId?.let { id ->
                Router.withApi(RouterApi::class.java).goTicketOrderDetailPage(this, id)
            }
        }
    }

    private fun notifyStateChanged() {
        // Posts the Intent's id as a String on the named LiveEventBus channel so other screens
        // observing that key can refresh.
        orderId?.apply {
            LiveEventBus
                .get("work_order_approve_state_change", String::class.java)
                .post(this)
        }
    }
}
