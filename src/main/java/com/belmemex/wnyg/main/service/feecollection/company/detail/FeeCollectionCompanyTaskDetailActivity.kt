/*
 * Shows one company fee-collection task: it loads the task detail and follow records by the id
 * passed in, draws the header, contract block, progress nodes and action lists, and sends each
 * action tap to the screen that handles it. initView reads the id and creates every adapter.
 * initData and the event-bus listeners ask the view models to reload. The taskDetail observer then
 * calls bindTaskDetail, which rebuilds both action lists from the task's levelTaskVos and
 * processPoint. Editing is switched on or off as a whole by setOperatorsEnabled, and a pending
 * special-apply audit can switch it off after binding.
 */
package com.belmemex.wnyg.main.service.feecollection.company.detail

import com.fondesa.recyclerviewdivider.dividerBuilder
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.utils.ColorUtils
import com.pelmeza.basecore.ext.initImmersionBar
import com.pelmeza.basecore.utils.MoneyUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.TaskDetailBinding
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskDetailBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.extension.setDebouncedClickListener as setOnSafeClickListener
import app.ui.helper.showConfirmDialog
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter
import com.belmemex.wnyg.main.service.feecollection.company.ProcessNodeMapper
import com.belmemex.wnyg.main.service.feecollection.task.detail.adapter.CalledHistoryAdapter
import com.belmemex.wnyg.main.service.feecollection.company.detail.adapter.FeeCollectionNodeAdapter
import com.belmemex.wnyg.main.service.feecollection.company.detail.adapter.MustOperatorAdapter
import com.belmemex.wnyg.main.service.feecollection.company.detail.adapter.OperatorAdapter
import com.belmemex.wnyg.main.service.feecollection.company.detail.adapter.PaymentNodeAdapter
import com.belmemex.wnyg.main.service.feecollection.company.doc.FeeCollectionCompanyAddPaymentDocActivity
import com.belmemex.wnyg.main.service.feecollection.company.follow.FeeCollectionCompanyAddOtherFollowActivity
import com.belmemex.wnyg.main.service.feecollection.company.follow.FeeCollectionCompanyAddViewModel
import com.belmemex.wnyg.main.service.feecollection.company.follow.record.FeeCollectionCompanyFollowListActivity
import com.belmemex.wnyg.main.service.feecollection.company.mark.FeeCollectionCompanyMarkReasonActivity
import com.belmemex.wnyg.main.service.feecollection.company.plan.FeeCollectionCompanyTaskPaymentPlanListActivity
import com.belmemex.wnyg.main.service.feecollection.company.report.FeeCollectionCompanyTaskWeekReportActivity
import com.belmemex.wnyg.main.service.feecollection.company.report.detail.FeeCollectionCompanyTaskWeekReportDetailActivity
import com.belmemex.wnyg.main.service.feecollection.company.reserve.FeeCollectionCompanyAddReserveActivity
import com.belmemex.wnyg.main.service.feecollection.company.reserve.detail.FeeCollectionCompanyReserveDetailActivity
import com.belmemex.wnyg.main.service.feecollection.company.special.FeeCollectionCompanyAddSpecialApplyActivity
import com.belmemex.wnyg.main.service.feecollection.company.special.SpecialApplyViewModel
import com.belmemex.wnyg.main.service.feecollection.company.special.record.start.detail.FeeCollectionCompanyStartSpecialApplyDetailActivity
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

/// 催费任务详情页
class FeeCollectionCompanyTaskDetailActivity : BindingActivity<TaskDetailBinding>(), View.OnClickListener {

    /**
     * The layout resource named here is what mDataBind is bound to, so every view id used below
     * must exist in it.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_fee_collection_company_task_detail
    }

    /**
     * The three view models are resolved through Koin and live as long as this activity; only
     * taskDetailViewModel is handed to the base class below.
     */
    private val taskDetailViewModel: TaskDetailViewModel by viewModel()

    private val followViewModel: FeeCollectionCompanyAddViewModel by viewModel()

    private val specialViewModel: SpecialApplyViewModel by viewModel()



    /**
     * Returns the same instance as taskDetailViewModel, so the base class and this screen observe
     * one shared taskDetail.
     */
    override val viewModel: TaskDetailViewModel get() {
        return taskDetailViewModel
    }


    /**
     * Stays empty until initView reads the extra; while empty, refreshTaskDetail, refreshFollows
     * and the invoice action all do nothing.
     */
    private var taskId: String = ""


    companion object {
        /**
         * The "key_id" extra must match the key read in initView, or the screen opens with an
         * empty taskId and loads nothing.
         */
        fun start(act: Activity, taskId: String) {
            val intent = Intent(act, FeeCollectionCompanyTaskDetailActivity::class.java)
            intent.putExtra("key_id", taskId)
            act.startActivity(intent)
        }
    }


    override fun initStatusBar() {
        // Applies the immersive status bar only when the layout contains statusView; otherwise the
        // call is skipped.
        findViewById<View>(R.id.statusView)?.let {
            initImmersionBar(com.huawei.hms.scankit.R.color.transparent, titleView = it).init()
        }
    }


    /**
     * Both loads depend on taskId, so initView must have set it before this runs or both return
     * early.
     */
    override fun initData() {
        super.initData()
        refreshTaskDetail()
        refreshFollows()
    }

    override fun initView() {
        // A missing extra or a null intent leaves taskId as an empty string rather than null.
        taskId = intent?.getStringExtra("key_id") ?: ""

        val vb = mDataBind
        vb.mRvNode.apply {
            // Shows the progress nodes in a four-column grid, so a fifth node starts a second row.
            layoutManager = GridLayoutManager(this@FeeCollectionCompanyTaskDetailActivity, 4)
            nodeAdapter = FeeCollectionNodeAdapter()
            adapter = nodeAdapter
        }
        vb.mRvCalledHistory.apply {
            layoutManager = LinearLayoutManager(this@FeeCollectionCompanyTaskDetailActivity)
            calledHistoryAdapter = CalledHistoryAdapter(this@FeeCollectionCompanyTaskDetailActivity)
            adapter = calledHistoryAdapter
        }


        vb.mRvMustOperator.apply {
            // Adds a thin divider in the app background colour between the required-action rows.
            val divider = this@FeeCollectionCompanyTaskDetailActivity.dividerBuilder()
                .size(1, 0)
                .colorRes(R.color.colorAppBackground)
                .build()
            divider.addTo(this)

            layoutManager = LinearLayoutManager(this@FeeCollectionCompanyTaskDetailActivity)
            mustOperatorAdapter = MustOperatorAdapter()
            adapter = mustOperatorAdapter
            // A tap is ignored while the adapter is not editable; handleOperatorClick also checks
            // operatorAdapter's flag, and setOperatorsEnabled keeps the two flags equal.
            mustOperatorAdapter.setOnItemClickListener { adapter, view, i ->
                // 如果不可修改，屏蔽点击事件
                if(!mustOperatorAdapter.isEditable) return@setOnItemClickListener

                handleOperatorClick(mustOperatorAdapter.data[i])

            }
        }


        vb.mRvOperator.apply {
            layoutManager =
                LinearLayoutManager(this@FeeCollectionCompanyTaskDetailActivity, RecyclerView.HORIZONTAL, true)
            operatorAdapter = OperatorAdapter()
            adapter = operatorAdapter

            operatorAdapter.setOnItemClickListener { adapter, view, i ->
                handleOperatorClick(operatorAdapter.data[i])
            }
        }

        // 回款计划子列表
        vb.mLayoutContractInfo.mRvPaymentNode.apply {
            layoutManager = LinearLayoutManager(this@FeeCollectionCompanyTaskDetailActivity)
            // This list only ever holds the last payment plan; the full list opens from
            // tv_see_all.
            paymentNodeAdapter = PaymentNodeAdapter()
            adapter = paymentNodeAdapter

            paymentNodeAdapter.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {

                    // Opens the full payment plan list with the loaded task bean; before the
                    // detail has loaded, the tap does nothing.
                    R.id.tv_see_all -> {
                        taskDetailViewModel.taskDetail.value?.let {
                            FeeCollectionCompanyTaskPaymentPlanListActivity.start(this@FeeCollectionCompanyTaskDetailActivity, it)
                        }
                    }

                }
            }

        }

    }

    /**
     * Sends one action item to its screen by itemValue; an itemValue not listed in the when is
     * ignored. Most branches pass the whole loaded task bean, so they do nothing until taskDetail
     * has a value.
     */
    private fun handleOperatorClick(bean: FeeCollectionCompanyTaskDetailBean.LevelTaskBean) {

        // 如果不可修改，取消所有点击事件
        if (!operatorAdapter.isEditable) return

        // For EXCEPTION_APPLY and RESERVE_NEXT, a finished item with a relationId opens the
        // existing record, and anything else opens the form to create one. For example, finish
        // true with an empty relationId still opens the create form.
        when (bean.itemValue) {
            "EXCEPTION_APPLY" -> {
                // 是否已完成
                if (bean.finish == true && !bean.relationId.isNullOrEmpty()) {
                    FeeCollectionCompanyStartSpecialApplyDetailActivity.start(
                        this@FeeCollectionCompanyTaskDetailActivity,
                        bean.relationId ?: ""
                    )
                    return
                }
                taskDetailViewModel.taskDetail.value?.let {
                    FeeCollectionCompanyAddSpecialApplyActivity.start(this@FeeCollectionCompanyTaskDetailActivity, it)
                }
            }
            "RESERVE_NEXT" -> {
                // 是否已完成
                if (bean.finish == true && !bean.relationId.isNullOrEmpty()) {
                    FeeCollectionCompanyReserveDetailActivity.start(
                        this@FeeCollectionCompanyTaskDetailActivity,
                        bean.relationId ?: ""
                    )
                    return
                }
                taskDetailViewModel.taskDetail.value?.let {
                    FeeCollectionCompanyAddReserveActivity.start(this@FeeCollectionCompanyTaskDetailActivity, it)
                }
            }
            "ADD_OTHER_FOLLOW" -> {
                taskDetailViewModel.taskDetail.value?.let {
                    FeeCollectionCompanyAddOtherFollowActivity.start(this@FeeCollectionCompanyTaskDetailActivity, it)
                }
            }
            "RETURN_INFORMATION" -> {
                taskDetailViewModel.taskDetail.value?.let {
                    FeeCollectionCompanyAddPaymentDocActivity.start(this@FeeCollectionCompanyTaskDetailActivity, it)
                }
            }
            "MARK_REASON" -> {
                taskDetailViewModel.taskDetail.value?.let {
                    FeeCollectionCompanyMarkReasonActivity.start(this@FeeCollectionCompanyTaskDetailActivity, it)
                }
            }

            "MARK_INVOICE" -> {
                // 已完成
                if (bean.finish == true) return
                // A finished invoice mark returns before this point. The mark is sent only after
                // the user confirms, and its result arrives through markInvoiceResult in
                // subscribe.
                if (taskId.isNotEmpty()) {
                    showConfirmDialog(this, "请确定 已完成开票 后标记已开票状态", "确定") {
                        taskDetailViewModel.markInvoice(taskId)
                    }
                }

            }

            "WEEKLY_REPORT" -> {
                // The whole weekly-report branch needs the task detail to be loaded, even though
                // the new-report path itself only uses taskId.
                taskDetailViewModel.taskDetail.value?.let {
                    // 已完成
                    if (bean.finish == true) {
                        // A finished report with no reportRecordVo opens nothing.
                        bean.reportRecordVo?.let {
                            FeeCollectionCompanyTaskWeekReportDetailActivity.start(
                                this@FeeCollectionCompanyTaskDetailActivity,
                                it
                            )
                        }
                    } else {
                        if (taskId.isNotEmpty()) {
                            FeeCollectionCompanyTaskWeekReportActivity.start(this, taskId)
                        } else {
                            ToastUtils.showToast("参数错误")
                        }
                    }

                }

            }
        }
    }


    /**
     * Handles taps on views in the layout whose click handler points at this activity; ids not
     * listed here fall through silently.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // 回款计划列表
            R.id.tv_all_plan -> {
                taskDetailViewModel.taskDetail.value?.let {
                    FeeCollectionCompanyTaskPaymentPlanListActivity.start(this@FeeCollectionCompanyTaskDetailActivity, it)
                }
            }

            R.id.tv_phone -> {
                // 合同联系人电话
                taskDetailViewModel.taskDetail.value?.let {
                    // This uses the task-level party A phone; the contract row set up in
                    // bindTaskDetail dials the contract's own partyAPhone.
                    val phone = it.partyAPhone

                    if (!TextUtils.isEmpty(phone)) {
                        CallPhoneDialog.newInstance(phone)
                            .show(supportFragmentManager, "tag")
                    }

                }
            }

            R.id.tv_all_follow -> {
                taskDetailViewModel.taskDetail.value?.let {
                    FeeCollectionCompanyFollowListActivity.start(this@FeeCollectionCompanyTaskDetailActivity, it)
                }
            }

            // 跳转预约详情
            R.id.iv_plan_usage_detail -> {
               // This uses the same test as mTvReserve's visibility in bindTaskDetail: the first
               // RESERVE_NEXT item must be finished and have a relationId, otherwise the tap does
               // nothing.
               val reserveBean =  taskDetailViewModel.taskDetail.value?.levelTaskVos?.firstOrNull {
                    it.itemValue == "RESERVE_NEXT"
                }
                // 已完成预约时跳转预约详情
                if(reserveBean != null && reserveBean.finish == true && !reserveBean?.relationId.isNullOrEmpty()) {
                    FeeCollectionCompanyReserveDetailActivity.start(this@FeeCollectionCompanyTaskDetailActivity, reserveBean.relationId ?: "")
                }
            }
        }
    }

    /**
     * Called each time an empty or null follow list arrives; it builds a fresh placeholder view
     * every time.
     */
    private fun addEmptyCalledHistoryView() {
        // 添加空布局
        val emptyView = TextView(this@FeeCollectionCompanyTaskDetailActivity)
        emptyView.text = "暂无跟进记录 ~"
        emptyView.setTextColor(ContextCompat.getColor(this@FeeCollectionCompanyTaskDetailActivity, R.color.color_place_hold))
        emptyView.textSize = 13f
        emptyView.gravity = Gravity.CENTER
        emptyView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Replaces the WRAP_CONTENT height set just above with a fixed 80dp.
        emptyView.layoutParams.height = SizeUtils.dp2px(80f)
        calledHistoryAdapter.setEmptyView(emptyView)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setOperatorsEnabled(enabled: Boolean) {
        val mustOperatorAdapter = mustOperatorAdapter
        val operatorAdapter = operatorAdapter
        val vb = mDataBind

        operatorAdapter.isEditable = enabled
        mustOperatorAdapter.isEditable = enabled
    }

    private fun checkExceptionApply() {
        // Looks at the first EXCEPTION_APPLY item only; if none is finished with a relationId, no
        // audit request is made.
        val reserveBean =  taskDetailViewModel.taskDetail.value?.levelTaskVos?.firstOrNull {
            it.itemValue == "EXCEPTION_APPLY"
        }
        // 检查已提交的特殊申请的审核状态
        if(reserveBean != null && reserveBean.finish == true && !reserveBean?.relationId.isNullOrEmpty()) {
            val applyId = reserveBean.relationId ?: ""
            // The callback can only turn editing off. Because bindTaskDetail first resets editing
            // from isTaskStatusEnable, every rebind re-enables actions until this check disables
            // them again.
            specialViewModel.loadSpecialApplyDetail(applyId) {
                it?.let {
                    if("1" == it.auditStatus) {
                       // 审核状态为 1 时将所有操作置为不可编辑
                        setOperatorsEnabled(false)
                    }
                }
            }
        }
    }

    private fun refreshTaskDetail() {
        // With no id there is nothing to load, so no request is sent and taskDetail keeps its
        // previous value.
        if(taskId.isEmpty()) return
        taskDetailViewModel.loadTaskDetail(taskId)
    }

    private fun refreshFollows() {
        // 获取跟进记录
        if(taskId.isEmpty()) return
        followViewModel.loadFollowList(taskId)
    }

    @SuppressLint("SetTextI18n")
    private fun bindTaskDetail() {
        // Runs on every taskDetail emission and rebuilds all views and lists from scratch; a null
        // value leaves the screen as it is.
        val bean = taskDetailViewModel.taskDetail.value ?: return
        val vb = mDataBind

        // 设置是否可以编辑
        setOperatorsEnabled(bean.isTaskStatusEnable)

        // 设置顶部渐变背景
        val default = ColorUtils.getColor(this@FeeCollectionCompanyTaskDetailActivity, R.color.colorPrimary)
        // An empty levelColor falls back to colorPrimary. A non-empty value goes straight to
        // Color.parseColor, which throws on a string it cannot parse.
        val start = if (!TextUtils.isEmpty(bean.levelColor)) Color.parseColor(
            bean.levelColor
        ) else default

        // With three evenly spaced stops, the level colour at the top fades to the background by
        // the middle, and the lower half is plain background.
        val linearGradient = intArrayOf(
            start,
            ColorUtils.getColor(this@FeeCollectionCompanyTaskDetailActivity, R.color.colorAppBackground),
            ColorUtils.getColor(this@FeeCollectionCompanyTaskDetailActivity, R.color.colorAppBackground)
        )
        val drawable = GradientDrawable()
        drawable.colors = linearGradient
        drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        vb.mLayoutTop.setBackground(drawable)

        // 未完成回款的节点数提示
        vb.mTvTopTip.visibility = if ((bean.planPoint ?: 0L) > 0L) View.VISIBLE else View.GONE
        // A null planPoint counts as 0. For planPoint 3 the tip is shown with the count 3; for 0
        // it is hidden, though the text is still set.
        vb.mTvTopTip.text ="注意：本合同已滚动 ${(bean.planPoint ?: 0L)} 个节点未完成回款，请尽快推进！"

        vb.mTvLevelName.text = bean.levelName
        vb.mTvTaskName.text = bean.taskName
        // Null parts become empty strings, so a missing name with phone "123" shows " 123".
        vb.mTvPartyAInfo.text = (bean.partyAName ?: "") + " " + (bean.partyAPhone ?: "")
        vb.mIvWarningFlag.visibility = if(bean.warning == true)  View.VISIBLE else View.GONE

        // 当期待回款
        vb.mTvCurrentPlanFee.text = MoneyUtils.formatMoney(bean.currentPlanFee ?: "0.00")

        // validationOperators fills the required list (mustOperatorAdapter), and normalOperators
        // fills the horizontal list (operatorAdapter).
        val validationOperators = java.util.ArrayList<FeeCollectionCompanyTaskDetailBean.LevelTaskBean>()
        val normalOperators = java.util.ArrayList<FeeCollectionCompanyTaskDetailBean.LevelTaskBean>()

        bean.levelTaskVos?.let { tasks ->
            // 检测特殊申请审核结果
            checkExceptionApply()

            // 周报
            val weeklyReport = tasks.filter { it.itemValue == "WEEKLY_REPORT" }
            // The weekly report goes into the required list whatever processPoint is, as long as
            // levelTaskVos is not null.
            validationOperators.addAll(weeklyReport)

            // A null or empty processPoint adds neither branch, so only the weekly report and the
            // mark-reason item reach the required list. For example, processPoint "1" gives
            // required WEEKLY_REPORT, MARK_INVOICE, MARK_REASON and horizontal EXCEPTION_APPLY,
            // RESERVE_NEXT, ADD_OTHER_FOLLOW.
            if (!bean.processPoint.isNullOrEmpty()) {
                when (bean.processPoint) {
                    "0" -> {
                        // 特殊申请
                        val ea = tasks.filter { it.itemValue == "EXCEPTION_APPLY" }
                        normalOperators.addAll(ea)
                        // 预约下次付款
                        val re = tasks.filter { it.itemValue == "RESERVE_NEXT" }
                        normalOperators.addAll(re)
                    }
                    "1" -> {
                        // 特殊申请
                        val ea = tasks.filter { it.itemValue == "EXCEPTION_APPLY" }
                        normalOperators.addAll(ea)
                        // 预约下次付款
                        val re = tasks.filter { it.itemValue == "RESERVE_NEXT" }
                        normalOperators.addAll(re)

                        // 标记已开票
                        val mi = tasks.filter { it.itemValue == "MARK_INVOICE" }
                        validationOperators.addAll(mi)

                    }
                    else -> {
                        // 特殊申请
                        val ea = tasks.filter { it.itemValue == "EXCEPTION_APPLY" }
                        normalOperators.addAll(ea)
                        // 预约下次付款
                        val re = tasks.filter { it.itemValue == "RESERVE_NEXT" }
                        normalOperators.addAll(re)

                        // 标记已开票
                        val mi = tasks.filter { it.itemValue == "MARK_INVOICE" }
                        validationOperators.addAll(mi)

                        // 回款资料
                        val ri = tasks.filter { it.itemValue == "RETURN_INFORMATION" }
                        validationOperators.addAll(ri)
                    }
                }
            }

            // 标记欠费原因
            val markReason = FeeCollectionCompanyTaskDetailBean.LevelTaskBean()
            // Built locally rather than taken from levelTaskVos; it counts as finished once the
            // bean has a non-empty reasonCategoryName.
            markReason.itemValue = "MARK_REASON"
            markReason.itemName = "标记欠费原因"
            markReason.finish = !bean.reasonCategoryName.isNullOrEmpty()
            markReason.taskId = taskId

            validationOperators.add(markReason)


        }


        // 更新其它跟进
        val otherFollow = FeeCollectionCompanyTaskDetailBean.LevelTaskBean()
        // Always added, even when levelTaskVos is null, so the horizontal list is never empty and
        // always ends with this item.
        otherFollow.taskId = taskId
        otherFollow.finish = false
        otherFollow.itemName = "更新其他跟进"
        otherFollow.itemValue = "ADD_OTHER_FOLLOW"
        normalOperators.add(otherFollow)
        // Reversed to suit the reverseLayout manager set in initView; see the note there.
        operatorAdapter.setList(normalOperators.reversed())
        mustOperatorAdapter.setList(validationOperators)


        // 检查处理节点中是否有预约，如果有且已完成，可以查看预约详情
        val reserveBean = bean.levelTaskVos?.firstOrNull {  it1 ->
            it1.itemValue == "RESERVE_NEXT"
        }
        // Shown only when the first RESERVE_NEXT item is finished and has a relationId, matching
        // the check behind the iv_plan_usage_detail tap.
        vb.mTvReserve.visibility = if(reserveBean != null && reserveBean.finish == true && !reserveBean?.relationId.isNullOrEmpty()) View.VISIBLE else View.GONE


        // 节点
        nodeAdapter.setList(ProcessNodeMapper.getNodeList(bean.processPoint ?: "0"))
        // 回款计划
        bean.contractReturnedPlanVos?.let {
            // Only the last entry is shown. An empty list leaves the adapter holding whatever the
            // previous bind set.
            if(it.isNotEmpty()) {
            paymentNodeAdapter.setList(mutableListOf(it.last()))
            }
        }

        // 合同
        bean.contractVo?.let { contract ->
            vb.mLayoutContractInfo.mSrlProjectName.setSecondText(contract.projectName)
            // These rows are only filled when contractVo is present; otherwise they keep their
            // earlier text.
            vb.mLayoutContractInfo.mSrlProjectFormat.setSecondText(contract.projectFormatName)
            vb.mLayoutContractInfo.mSrlPartA.setSecondText(contract.partyA)
            vb.mLayoutContractInfo.mSrlPartAUserInfo.setSecondText((contract.partyAName ?: "") + " " + (contract.partyAPhone ?: ""))
                // The listener is set again on every bind and dials the phone of the contract from
                // this bind; an empty phone opens no dialog.
                vb.mLayoutContractInfo.mSrlPartAUserInfo.setOnSafeClickListener {
                    val phone = contract.partyAPhone
                    if (!TextUtils.isEmpty(phone)) {
                        CallPhoneDialog.newInstance(phone)
                            .show(supportFragmentManager, "tag")
                    }
                }
            vb.mLayoutContractInfo.mSrlPartB.setSecondText(contract.partyB)
            // Fee amounts fall back to "0.00" when null and always get the 元 suffix; the label is
            // prefixed by feeItemName or nothing.
            vb.mLayoutContractInfo.mSrlContractFee.setLeftText((bean.feeItemName ?: "") + "-合同金额")
            vb.mLayoutContractInfo.mSrlContractFee.setSecondText(MoneyFormatter.formatAmount(bean.contractFee ?: "0.00") + "元")
            vb.mLayoutContractInfo.mSrlReturnedFee.setSecondText(MoneyFormatter.formatAmount(bean.returnedFee ?: "0.00") + "元")
            vb.mLayoutContractInfo.mSrlCurrentFee.setSecondText(MoneyFormatter.formatAmount(bean.currentFee ?: "0.00") + "元")
            vb.mLayoutContractInfo.mSrlContractStatus.setSecondText(contract.getStatusStr())
        }
    }


    /**
     * All five adapters are created in initView; anything that runs before it, such as an early
     * taskDetail emission, would hit an uninitialised lateinit property.
     */
    private lateinit var nodeAdapter: FeeCollectionNodeAdapter
    private lateinit var calledHistoryAdapter: CalledHistoryAdapter
    private lateinit var operatorAdapter: OperatorAdapter
    private lateinit var mustOperatorAdapter: MustOperatorAdapter
    private lateinit var paymentNodeAdapter: PaymentNodeAdapter

    /**
     * These observers are tied to this activity's lifecycle, so they are removed when it is
     * destroyed.
     */
    override fun subscribe() {
        super.subscribe()
        taskDetailViewModel.taskDetail.observe(this) {
            bindTaskDetail()
        }

        followViewModel.followList.observe(this@FeeCollectionCompanyTaskDetailActivity) {
            if (!it.isNullOrEmpty()) {
                // Only the newest follow record, index 0, is shown; the full list opens from
                // tv_all_follow.
                calledHistoryAdapter.setList(mutableListOf(it[0]))
            } else {
                addEmptyCalledHistoryView()
            }
        }


        taskDetailViewModel.markInvoiceResult.observe(this@FeeCollectionCompanyTaskDetailActivity) {
            // A false or null result shows nothing. On success, posting to the task-change channel
            // also reaches this screen's own listener below, which reloads the detail and follows.
            if (it == true) {
                ToastUtils.showToast("提交成功")
                // 通知其他更新
                LiveEventBus.get("channel_fee_collection_company_task_change", String::class.java).post("")
            }
        }

        // 预约变更后更新任务详情
        LiveEventBus.get("channel_fee_collection_company_reserve_change", Any::class.java).observe(
            this@FeeCollectionCompanyTaskDetailActivity
        ) {
            // Any post on the reserve channel, whatever its payload, reloads both the detail and
            // the follow list for the current taskId.
            refreshTaskDetail()
            refreshFollows()
        }

        // 任务变更后更新任务详情
        LiveEventBus.get("channel_fee_collection_company_task_change", Any::class.java).observe(
            this@FeeCollectionCompanyTaskDetailActivity
        ) {
            // Posts from other screens and from this one's own invoice mark both reload the detail
            // and follows, which rebinds every list.
            refreshTaskDetail()
            refreshFollows()
        }

    }

}
