/*
 * Shows one work-order approval request and lets the user act on it. It reads the approval id and
 * a state flag from the launching intent, asks WorkOrderApprovalViewModel for the detail and the
 * audit timeline, and binds whatever its LiveData emits. Operator buttons open input dialogs, and
 * their confirm callbacks call the view models. Each success result goes through the same steps:
 * dismiss the dialog, show a toast, post the id on LiveEventBus, then reload both requests. Click
 * handlers and bindDetail read the cached approvalDetail value, so they do nothing until a detail
 * has arrived.
 */
package com.belmemex.wnyg.main.service.workorder.approval

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.utils.MediaUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BaseActivity
import com.belmemex.wnyg.binding.ActivityWorkOrderApprovalDetailBinding
import com.belmemex.wnyg.entity.datasource.WorkOrderPicVideoData
import com.belmemex.wnyg.entity.response.WorkOrderAuditResultBean
import com.taltatix.ticket.entity.response.WorkOrderMyStartApprovalResponse
import app.ui.helper.showToast
import com.belmemex.wnyg.main.service.rental.bargain.PicAdapter
import com.belmemex.wnyg.main.service.order.dialog.OrderActionHandler
import com.belmemex.wnyg.main.service.workorder.approval.dialog.InputTextDialog
import com.taltatix.ticket.feature.mainhour.manhour.ManHourDialog
import com.belmemex.wnyg.main.service.workorder.detail.WorkOrderDetailActivity
import com.taltatix.ticket.feature.detail.WorkOrderDetailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One onClick method serves the pass, reject and adjust-work-time buttons registered in initView,
 * and it dispatches on the view id.
 */
class WorkOrderApprovalDetailActivity : BaseActivity<ActivityWorkOrderApprovalDetailBinding>(),
        View.OnClickListener {

    /**
     * Used only for the cancel-delay and un-hang-up actions, which act on the underlying order id
     * rather than on the approval id.
     */
    private val operateViewModel by viewModel<WorkOrderDetailViewModel>()

    /**
     * Its approvalDetail value is read directly by onOrderDetailClick, onClick and bindDetail, so
     * it is the shared state of this screen.
     */
    private val approvalViewModel by viewModel<WorkOrderApprovalViewModel>()

    /**
     * The dialogs are kept in fields so the matching success handler can dismiss them once the
     * server result arrives.
     */
    private var descDialog: InputTextDialog? = null
    private var rejectDialog: InputTextDialog? = null
    private var manHourDialog: ManHourDialog? = null
    /**
     * Shared by the un-delay and un-hang-up actions, so opening one replaces the reference to the
     * other.
     */
    private var delayDialog: OrderActionHandler? = null
    /**
     * Falls back to 1 when the extra is missing or not an Int. A value of 1 shows the approval
     * user info group, and 2 makes onDetailLoaded build the operator panel. For example,
     * start(ctx, "42", 2) hides the user group and enables the operators.
     */
    private val stateArg: Int? by lazy {
        intent?.extras?.get("key_state") as? Int ?: 1
    }

    /**
     * Falls back to an empty string rather than null, so the let blocks on it run whenever the
     * activity starts.
     */
    private val mId: String? by lazy {
        intent?.extras?.get("key_id") as? String ?: ""
    }

    /**
     * Starts with an empty list and is only filled by bindDetail once media URLs are found in the
     * detail's extras.
     */
    private val picAdapter = PicAdapter(this, arrayListOf(), 3, 0, false, 44, 44)

    /**
     * Assigned in initView, so showTimeLine must not be reached before initView has run.
     */
    private lateinit var timeLineAdapter: TimeLineAdapter
    /**
     * Hides most optional sections up front. Data callbacks reveal them later, and only when there
     * is something to show.
     */
    override fun initView() {

        // Lets a long title wrap over many lines instead of being cut short.
        mDataBind.mLayoutBaseInfo.tvTitle.maxLines = 100
        mDataBind.mLayoutBaseInfo.mCLChangeHour.isVisible = false
        mDataBind.tvOrderProgress.setRightClickListener(this::onOrderDetailClick)
        // Stays hidden unless updateOperatorView, which only runs for state 2, turns it on.
        mDataBind.mLayoutOperator.mClOperatorLayout.isVisible = false
        mDataBind.mLayoutOperator.mTvPass.setOnClickListener(this)
        mDataBind.mLayoutOperator.mTvReject.setOnClickListener(this)
        mDataBind.mLayoutOperator.mTvAdjustWorkTime.setOnClickListener(this)
        with(mDataBind.mRvTimeLine) {
            layoutManager = LinearLayoutManager(this@WorkOrderApprovalDetailActivity)
            timeLineAdapter = TimeLineAdapter()
            adapter = timeLineAdapter
            // Kept hidden until showTimeLine receives a non-empty list.
            isVisible = false
        }

        with(mDataBind.mLayoutBaseInfo.rvTaskPics) {
            layoutManager = LinearLayoutManager(this@WorkOrderApprovalDetailActivity,
                    LinearLayoutManager.HORIZONTAL, false)
            // spacing divider between the pictures
            f.i.a.f.a(this@WorkOrderApprovalDetailActivity).m(10, 1).a().b().a(this)
            adapter = picAdapter
        }

        mDataBind.mLayoutBaseInfo.mClRProjectInfo.isVisible = true
        // The picture row is hidden until bindDetail collects at least one media URL.
        mDataBind.mLayoutBaseInfo.mClPic.isVisible = false

        stateArg?.let {
            mDataBind.mLayoutBaseInfo.mGroupApprovalUserInfo.isVisible = it == 1
        }
        mDataBind.mLayoutBaseInfo.mIdDivideLine2.isVisible = false


    }

    override fun initData() {
        super.initData()
        refreshData()
    }

    /**
     * Fires two independent requests whose results return through the observers in subscribe. It
     * is called again after every successful action, so the screen shows the new state.
     */
    private fun refreshData() {
        mId?.let {
            approvalViewModel.requestApprovalDetail(it)
            approvalViewModel.requestTimeLine(it)
        }
    }

    /**
     * Does nothing if the detail has not loaded yet or it has no orderId.
     */
    private fun onOrderDetailClick(v: View) {
        approvalViewModel.approvalDetail.value?.let { orderDetail ->
            orderDetail.orderId?.let { orderId ->
                WorkOrderDetailActivity.start(this, orderId)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The pass description is optional: an empty input is still sent to approve.
            R.id.mTvPass -> {
                val title = getString(R.string.work_order_approval_desc)
                val hint = getString(R.string.work_order_approval_desc_hint)
                val listener = object : InputTextDialog.Listener {
                    override fun onConfirm(inputString: String) {
                        approvalViewModel.approve(mId.orEmpty(), inputString)
                    }
                }
                descDialog = InputTextDialog(title, hint, listener).apply {
                    show(this@WorkOrderApprovalDetailActivity.supportFragmentManager)
                }

            }
            // A rejection needs a reason. On empty input a toast asks for one and reject is not
            // called.
            R.id.mTvReject -> {
                val title = getString(R.string.work_order_reject_reason)
                val hint = getString(R.string.work_order_reject_reason_hint)
                val listener = object : InputTextDialog.Listener {
                    override fun onConfirm(inputString: String) {
                        if (TextUtils.isEmpty(inputString)) {
                            showToast("请输入驳回原因")
                            return
                        }
                        approvalViewModel.reject(mId.orEmpty(), inputString)
                    }
                }

                rejectDialog = InputTextDialog(title, hint, listener).apply {
                    show(this@WorkOrderApprovalDetailActivity.supportFragmentManager)
                }

            }
            // Each value defaults to an empty string when specialData or the field is null, so the
            // dialog always gets non-null text. Its result is handled by onManHourSuccess.
            R.id.mTvAdjustWorkTime -> {

                approvalViewModel.approvalDetail.value?.let { orderDetail ->
                    val specialData = orderDetail.specialData
                    val manHour = specialData?.manHour.orEmpty()
                    val manHourShow = specialData?.manHourShow().orEmpty()
                    val realWeight = specialData?.realWeight.orEmpty()
                    val manHourDialogListener = object : ManHourDialog.Listener {
                        override fun onConfirm(adjustWeight: String) {
                            approvalViewModel.adjustManHour(mId.orEmpty(), adjustWeight)
                        }
                    }

                    manHourDialog = ManHourDialog(manHour, manHourShow, realWeight,
                            manHourDialogListener).apply {
                        show(this@WorkOrderApprovalDetailActivity.supportFragmentManager)
                    }
                }

            }
            // Uses the order id from the loaded detail, not mId, because cancelDelay acts on the
            // order itself. The dialog title and hint are literal strings.
            R.id.mTvUnDelay -> {

                approvalViewModel.approvalDetail.value?.let { orderDetail ->
                    orderDetail.orderId?.let { orderId ->
                        val innerListener = object : OrderActionHandler.Listener {
                            override fun onConfirm(inputString: String) {
                                operateViewModel.cancelDelay(orderId, inputString)
                            }
                        }
                        delayDialog = OrderActionHandler("取消延期说明", "请填写取消延期说明", innerListener).apply {
                            show(this@WorkOrderApprovalDetailActivity.supportFragmentManager)
                        }
                    }
                }

            }

            // Same pattern as un-delay, but it calls unHangUp. The dialog goes into delayDialog so
            // onUnhangSuccess can dismiss it.
            R.id.mTvUnHangUp -> {
                approvalViewModel.approvalDetail.value?.let { orderDetail ->
                    orderDetail.orderId?.let { orderId ->
                        val innerListener = object : OrderActionHandler.Listener {
                            override fun onConfirm(inputString: String) {
                                operateViewModel.unHangUp(orderId, inputString)
                            }
                        }
                        delayDialog = OrderActionHandler("解挂说明", "请填写解挂说明", innerListener).apply {
                            show(this@WorkOrderApprovalDetailActivity.supportFragmentManager)
                        }
                    }
                }

            }
        }
    }

    /**
     * Observers are bound to this activity's lifecycle, so they only deliver while it is active
     * and are removed when it is destroyed.
     */
    override fun subscribe() {


        approvalViewModel.timeLineList.observe(this, ::showTimeLine)
        approvalViewModel.approvalDetail.observe(this, ::onDetailLoaded)
        approvalViewModel.approveResult.observe(this, ::onApproveSuccess)
        approvalViewModel.rejectResult.observe(this, ::onRejectSuccess)
        approvalViewModel.adjustManHourResult.observe(this, ::onManHourSuccess)
        operateViewModel.cancelDelayResult.observe(this, ::onCancelDelaySuccess)
        operateViewModel.unHangUpResult.observe(this, ::onUnhangSuccess)

    }

    /**
     * A null or empty list leaves the timeline as it was. Once shown, it is not hidden again by a
     * later empty list.
     */
    private fun showTimeLine(list: MutableList<WorkOrderAuditResultBean>?) {
        list?.let {
            if (it.isNotEmpty()) {
                mDataBind.mRvTimeLine.isVisible = true
                timeLineAdapter.u0(it)
            }
        }
    }

    /**
     * dismissAllowingStateLoss avoids a failure if the result arrives after the activity state has
     * been saved.
     */
    private fun onCancelDelaySuccess(t: String?) {
        showToast("已取消延期")
        delayDialog?.dismissAllowingStateLoss()
        notifyApproveStateChange()
        refreshData()
    }

    private fun onUnhangSuccess(t: String?) {
        showToast("已解挂")
        delayDialog?.dismissAllowingStateLoss()
        notifyApproveStateChange()
        refreshData()
    }

    /**
     * Posts the approval id under this key. Receivers must observe the same key with type String
     * to get it.
     */
    private fun notifyApproveStateChange() {
        mId?.let {
            LiveEventBus
                    .get("work_order_approve_state_change", String::class.java)
                    .post(it)
        }

    }

    /**
     * The Boolean payload is ignored, so any emission is treated as success. The same holds for
     * the reject and approve handlers below.
     */
    private fun onManHourSuccess(aBoolean: Boolean) {
        manHourDialog?.dismissAllowingStateLoss()
        showToast("提交成功")
        notifyApproveStateChange()
        refreshData()
    }

    private fun onRejectSuccess(aBoolean: Boolean) {
        rejectDialog?.dismissAllowingStateLoss()
        showToast("提交成功")
        notifyApproveStateChange()
        refreshData()
    }

    private fun onApproveSuccess(aBoolean: Boolean) {
        descDialog?.dismissAllowingStateLoss()
        showToast("提交成功")
        notifyApproveStateChange()
        refreshData()
    }

    companion object {

        /**
         * Writes the same extra keys that the lazy stateArg and mId read back.
         */
        fun start(context: Activity, id: String, stateSource: Int) {

            context.startActivity(Intent(context, WorkOrderApprovalDetailActivity::class.java).apply {
                putExtra("key_id", id)
                putExtra("key_state", stateSource)
            })

        }

    }

    /**
     * Sets the binding's order variable first. bindDetail then reads approvalDetail.value, which
     * is the object this observer was called with.
     */
    private fun onDetailLoaded(myStartApprovalResponse: WorkOrderMyStartApprovalResponse) {
        mDataBind.order = myStartApprovalResponse
        // state 2 shows the approval operators
        if (stateArg == 2) {
            updateOperatorView(myStartApprovalResponse)

        }
        bindDetail()
    }

    /**
     * The response decides whether the panel is shown, configures the three action buttons, and
     * returns whether the un-approval section should be visible.
     */
    private fun updateOperatorView(myStartApprovalResponse: WorkOrderMyStartApprovalResponse) {

        mDataBind.mLayoutOperator.mClOperatorLayout.isVisible = myStartApprovalResponse.showApprovalOperator()
        myStartApprovalResponse.showOperatorView(mDataBind.mLayoutOperator.mTvPass, mDataBind.mLayoutOperator.mTvReject, mDataBind.mLayoutOperator.mTvAdjustWorkTime)
        val showUnApprovalView = myStartApprovalResponse.showUnApprovalView(mDataBind.mLayoutOperator.mTvUnHangUp, mDataBind.mLayoutOperator.mTvUnDelay)
        mDataBind.mLayoutOperator.mClUnApproval.isVisible = showUnApprovalView

    }

    /**
     * Re-run after every refresh. Views it does not touch in a branch keep the state set by an
     * earlier run or by initView.
     */
    private fun bindDetail() {
        approvalViewModel.approvalDetail.value?.let { orderDetail ->

            mDataBind.mLayoutBaseInfo.mIdDivideLine2.isVisible = false
            mDataBind.mLayoutBaseInfo.mLayoutOperator.isVisible = false
            mDataBind.mLayoutBaseInfo.mTvCustomTicketFlag.isVisible = orderDetail.isCustomTicket
            mDataBind.mLayoutBaseInfo.mClRProjectInfo.rightText = orderDetail.projectName

            // For extras [{6,"a.jpg,b.mp4"}, {2,"x"}, {6,""}], only the first item counts, because
            // the empty value is skipped. picArray becomes [a.jpg, b.mp4], and each URL gets a
            // flag from MediaUtils.isVideo.
            orderDetail.extraList?.let { extra ->

                if (extra.isNotEmpty()) {
                    val picArray = arrayListOf<String>()
                    // operate type 6 carries comma-separated media urls
                    extra.forEach { item ->
                        if (item.operateType == 6 && !TextUtils.isEmpty(
                                        item.operateValue)) {
                            val list: List<String> = item.operateValue?.split(",") ?: arrayListOf()
                            picArray.addAll(list)
                        }
                    }
                    // With no media the row is not re-hidden, so it keeps the visibility it had
                    // before.
                    if (picArray.isNotEmpty()) {

                        mDataBind.mLayoutBaseInfo.mClPic.isVisible = true
                        picAdapter.u0(picArray.map {
                            WorkOrderPicVideoData(it, MediaUtils.isVideo(it))
                        })

                    }

                }
            }


            // A null auditResult leaves receiver and time unchanged. An empty handleAt keeps the
            // previous time text.
            with(orderDetail.auditResult) {
                if (this != null) {
                    mDataBind.mLayoutBaseInfo.ctlReceiver.rightText = participantName
                    if (!TextUtils.isEmpty(handleAt)) {
                        mDataBind.mLayoutBaseInfo.tvTime.text = handleAt
                    }
                }

            }

            mDataBind.mLayoutBaseInfo.ctlApprovalTitle.leftText = orderDetail.showApprovalInfo()
            // The audit flow type code picks the second rows and the description label: 1 is
            // reassignment, 2 suspension, 3 delay, 4 forced close, 5 appeal, 6 adding an
            // assistant. Any other code leaves these views as they were.
            when (orderDetail.auditFlowType) {
                "1" -> {
                    mDataBind.mLayoutBaseInfo.mClRSecond1.leftText = "转  派  人："
                    mDataBind.mLayoutBaseInfo.mClRSecond1.rightText = orderDetail.specialData?.redeployUserName
                    mDataBind.mLayoutBaseInfo.mClRSecond1.isVisible = true
                    mDataBind.mLayoutBaseInfo.mClRSecond2.isVisible = false
                    mDataBind.mLayoutBaseInfo.tvDesc.text = "转派说明："
                }
                "2" -> {

                    mDataBind.mLayoutBaseInfo.mClRSecond1.isVisible = false
                    mDataBind.mLayoutBaseInfo.mClRSecond2.isVisible = false
                    mDataBind.mLayoutBaseInfo.tvDesc.text = "挂起原因："
                }
                "3" -> {

                    mDataBind.mLayoutBaseInfo.mClRSecond1.isVisible = true
                    // When delayTime returns null, the row is still made visible but keeps its
                    // earlier texts.
                    val delayTime = orderDetail.delayTime()
                    if (null != delayTime) {
                        mDataBind.mLayoutBaseInfo.mClRSecond1.leftText = delayTime.first
                        mDataBind.mLayoutBaseInfo.mClRSecond1.rightText = delayTime.second
                    }
                    mDataBind.mLayoutBaseInfo.mClRSecond2.isVisible = false
                    mDataBind.mLayoutBaseInfo.tvDesc.text = "延期说明："
                }
                "4" -> {

                    mDataBind.mLayoutBaseInfo.mClRSecond1.isVisible = false
                    mDataBind.mLayoutBaseInfo.mClRSecond2.isVisible = false
                    mDataBind.mLayoutBaseInfo.tvDesc.text = "强关原因："
                }
                "5" -> {

                    mDataBind.mLayoutBaseInfo.mClRSecond1.isVisible = true
                    mDataBind.mLayoutBaseInfo.mClRSecond1.leftText = "科目工时："
                    mDataBind.mLayoutBaseInfo.mClRSecond1.rightText = orderDetail.mainHourInfo()
                    mDataBind.mLayoutBaseInfo.mClRSecond2.isVisible = true
                    mDataBind.mLayoutBaseInfo.mClRSecond2.leftText = "权重："
                    mDataBind.mLayoutBaseInfo.mClRSecond2.rightText = orderDetail.specialData?.weight
                    mDataBind.mLayoutBaseInfo.tvDesc.text = "申诉说明："

                    // The changed man hour and weight are shown only after the appeal's audit has
                    // passed, and the section stays visible afterwards.
                    if (orderDetail.auditResult?.hasPass() == true) {

                        mDataBind.mLayoutBaseInfo.mCLChangeHour.isVisible = true

                        mDataBind.mLayoutBaseInfo.etActualManHour.rightText =
                                orderDetail.specialData?.changeManHourShow()

                        mDataBind.mLayoutBaseInfo.etAdjustmentWeight.rightText =
                                orderDetail.specialData?.changeWeight

                    }

                }
                "6" -> {

                    mDataBind.mLayoutBaseInfo.mClRSecond1.isVisible = true
                    mDataBind.mLayoutBaseInfo.mClRSecond1.leftText = "协  助  人："
                    mDataBind.mLayoutBaseInfo.mClRSecond1.rightText = orderDetail.getAssistantUserNameDetailShow()
                    mDataBind.mLayoutBaseInfo.mClRSecond2.isVisible = false
                    mDataBind.mLayoutBaseInfo.tvDesc.text = "加人原因："


                }
            }


        }
    }

    override fun getLayoutId() = R.layout.activity_work_order_approval_detail

    override fun getViewModel(): WorkOrderApprovalViewModel {
        return approvalViewModel
    }
}
