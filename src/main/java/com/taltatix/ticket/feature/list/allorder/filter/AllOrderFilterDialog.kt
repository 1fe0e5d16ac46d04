/*
 * Right-side filter panel for the all-order list, where the user picks status, source, line,
 * reporter and elevator criteria alongside the project scope handled by the base class. Each
 * picker writes its choice into the fragment-scoped koinViewModel request, which acts as a draft,
 * and the matching text row shows the choice. Within this class, only confirm writes to the
 * activity-scoped request shared with the list: it copies the draft fields across and then calls
 * confirmListener. Source and line options come from commonViewModel.dictionary, which is fetched
 * the first time it is needed; the pending flags reopen the requested picker once the dictionary
 * arrives.
 */
package com.taltatix.ticket.feature.list.allorder.filter

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import com.taltatix.baseui.comm.filter.ProjectCommunityFilterDialogFragment
import com.taltatix.baseui.widget.dialog.SelectDialog2
import com.taltatix.ticket.R
import com.taltatix.ticket.entity.WorkOrderStatusEnum
import com.pelmeza.basecore.DensityUtil
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.entity.getValidNameStr
import com.pelmeza.basecore.entity.request.GetProjectScopeTreeRequest
import app.ui.helper.setSafeClickListener
import kotlinx.android.synthetic.main.dialog_all_order_filter.*
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 全部工单过滤对话框
 * @param confirmListener 点击确定按钮的监听器
 */
class AllOrderFilterDialog(
    private val fromOrderListType: String? = null,
    private val confirmListener: View.OnClickListener? = null
) : ProjectCommunityFilterDialogFragment(true), View.OnClickListener {

    // 共享ViewModel，使用Android标准API获取Activity作用域实例
    private val activityViewModel: AllOrderViewModel by activityViewModels()
    // 当前Fragment专属ViewModel，使用Koin注入
    private val koinViewModel by viewModel<AllOrderViewModel>()

    // 字典尚未加载时点击"专业条线"或"工单来源"，先标记，待字典加载回调中补弹
    private var pendingLineLoad = false
    /**
     * A flag is set only when a click finds the dictionary empty, and it is cleared before its
     * picker is shown, so each dictionary emission opens each requested picker at most once.
     */
    private var pendingSourceLoad = false

    /**
     * Both beans carry the same name. Only the "11" bean is listed as a row, and "12" is appended
     * to the request whenever the chosen names include that name, so one row selects two status
     * codes.
     */
    private val completedStatus = NameAndValueBean("已完工", "11")
    private val completedStatusAlt = NameAndValueBean("已完工", "12")

    /**
     * 来源类型为 "1" 时不提供派单、改派状态
     */
    private fun isFromOrderList(): Boolean {
        // Any value other than exactly "1", including null, counts as not coming from the order
        // list.
        return TextUtils.equals(fromOrderListType, "1")
    }

    // 工单状态选项列表，已完工会展开为11和12两种状态
    private val statusOptions = arrayListOf<NameAndValueBean>().apply {
        // The list is built once at construction from the constructor argument. With type "1" it
        // drops SEND and PENDING, leaving seven rows instead of nine. Rows keep their checkState
        // between openings, so the picker reopens with the previous choice until reset.
        if (!isFromOrderList()) {
            add(NameAndValueBean(WorkOrderStatusEnum.SEND.content, WorkOrderStatusEnum.SEND.code.toString()))
        }
        add(NameAndValueBean(WorkOrderStatusEnum.ACCEPT.content, WorkOrderStatusEnum.ACCEPT.code.toString()))
        if (!isFromOrderList()) {
            add(NameAndValueBean(WorkOrderStatusEnum.PENDING.content, WorkOrderStatusEnum.PENDING.code.toString()))
        }
        add(NameAndValueBean(WorkOrderStatusEnum.ARRIVE.content, WorkOrderStatusEnum.ARRIVE.code.toString()))
        add(NameAndValueBean(WorkOrderStatusEnum.COMPLETED.content, WorkOrderStatusEnum.COMPLETED.code.toString()))
        add(NameAndValueBean(WorkOrderStatusEnum.CONFIRM.content, WorkOrderStatusEnum.CONFIRM.code.toString()))
        add(completedStatus)
        add(NameAndValueBean(WorkOrderStatusEnum.CLOSED.content, WorkOrderStatusEnum.CLOSED.code.toString()))
        add(NameAndValueBean(WorkOrderStatusEnum.UNSOLVED.content, WorkOrderStatusEnum.UNSOLVED.code.toString()))
    }

    /**
     * Row order matters: showOwnerDialog sets owner to true only when the chosen name equals the
     * first row's name, so 顾客 gives true and 员工 gives false. The shown code never reads the
     * "0"/"1" values.
     */
    private val ownerOptions = arrayListOf(
        NameAndValueBean("顾客", "0"),
        NameAndValueBean("员工", "1")
    )
    /**
     * Same rule as ownerOptions: picking 是, the first row, gives elevator = true, and 否 gives
     * false.
     */
    private val elevatorOptions = arrayListOf(
        NameAndValueBean("是", "0"),
        NameAndValueBean("否", "1")
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so that it is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.right_dialog_common)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The first inflated view is kept in mRootView and returned again on later calls, so row
        // texts set earlier remain when the view is requested anew.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.dialog_all_order_filter,container,false)
        }
        return mRootView
    }

    override fun onStart() {
        super.onStart()
        // Returns early, leaving the default window layout, if the dialog or its window is not
        // available.
        val dialog = dialog ?: return
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window ?: return
        val screenWidth = DensityUtil.getScreenSize(window)[0]
        window.setGravity(Gravity.TOP or Gravity.END)
        window.setWindowAnimations(R.style.rightDialogAnim)
        // Width is the screen width divided by 1.2, so a 1080 px screen gives 900 px; height fills
        // the screen, and the panel is anchored top-right.
        window.setLayout((screenWidth / 1.2).toInt(), WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun reset() {
        super.reset()
        // Only the draft request is cleared here; the activity request keeps the last confirmed
        // filter. Source and line have no stored lists to uncheck, because their options are
        // rebuilt from the draft each time they open.
        koinViewModel.requestBody.value?.reset()
        statusOptions.forEach { item -> item.checkState = false }
        ownerOptions.forEach { item -> item.checkState = false }
        elevatorOptions.forEach { item -> item.checkState = false }
        mTvStatus.text = ""
        mTvSource.text = ""
        mTvLeader.text = ""
        mTvElevatorWork.text = ""
        mTvWorkLine.text = ""
    }

    override fun initView() {
        super.initView()
        mClOrderStatus.setSafeClickListener(this)
        mClOrderOriginal.setSafeClickListener(this)
        mClOrderOwner.setSafeClickListener(this)
        mClOrderElevator.setSafeClickListener(this)
        mClLine.setSafeClickListener(this)
        // Called from initView, which onViewCreated runs each time the view is created.
        subscribe()
    }

    override fun subscribe() {
        super.subscribe()
        // The fragment is the lifecycle owner. A value already present when subscribing arrives
        // with both flags false and opens nothing.
        commonViewModel.dictionary.observe(this) {
            if (pendingLineLoad) {
                pendingLineLoad = false
                showLineDialog()
            }
            if (pendingSourceLoad) {
                pendingSourceLoad = false
                showSourceDialog()
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.mClOrderStatus -> showStatusDialog()
            R.id.mClLine -> {
                // A null dictionary means it is not loaded yet. The click is remembered, a fetch
                // is started, and the observer in subscribe opens the picker when the value
                // arrives.
                val dictionary = commonViewModel.dictionary.value
                if (dictionary == null) {
                    pendingLineLoad = true
                    commonViewModel.getDictionary()
                } else {
                    showLineDialog()
                }
            }
            R.id.mClOrderOriginal -> {
                val dictionary = commonViewModel.dictionary.value
                if (dictionary == null) {
                    pendingSourceLoad = true
                    commonViewModel.getDictionary()
                } else {
                    showSourceDialog()
                }
            }
            R.id.mClOrderOwner -> showOwnerDialog()
            R.id.mClOrderElevator -> showElevatorDialog()
        }
    }

    override fun confirm(v: View) {
        // The draft fields are copied one by one onto the existing activity request object. If
        // either request value is null, the copies are skipped, but confirmListener is still
        // called.
        saveSelectProjectData()
        activityViewModel.requestBody.value?.projectIds = koinViewModel.requestBody.value?.projectIds
        activityViewModel.requestBody.value?.communityIds = koinViewModel.requestBody.value?.communityIds
        activityViewModel.requestBody.value?.orderStatus = koinViewModel.requestBody.value?.orderStatus
        activityViewModel.requestBody.value?.sourceValue = koinViewModel.requestBody.value?.sourceValue
        activityViewModel.requestBody.value?.owner = koinViewModel.requestBody.value?.owner
        activityViewModel.requestBody.value?.elevator = koinViewModel.requestBody.value?.elevator
        activityViewModel.requestBody.value?.lineValue = koinViewModel.requestBody.value?.lineValue
        confirmListener?.onClick(v)
    }

    /**
     * 展示工单状态选择弹窗
     */
    private fun showStatusDialog() {
        val selectDialog = SelectDialog2(statusOptions, false, "", object : SelectDialog2.OnDismissListener {
            override fun onDismiss() {
                // Every checked row counts. With ACCEPT and 已完工 checked, orderStatus becomes
                // [ACCEPT code, "11", "12"]. With nothing checked it becomes null, not an empty
                // list.
                val checkedList = statusOptions.filter { it.checkState }.toMutableList()
                if (checkedList.isNullOrEmpty()) {
                    mTvStatus.text = ""
                    koinViewModel.requestBody.value?.orderStatus = null
                } else {
                    val str = getValidNameStr(statusOptions)
                    mTvStatus.text = str
                    // This is a substring test on the display text from getValidNameStr, not a
                    // read of completedStatus.checkState.
                    if (str.contains(completedStatus.name ?: "")) {
                        checkedList.add(completedStatusAlt)
                    }
                    koinViewModel.requestBody.value?.orderStatus = checkedList.map { item -> item.value }
                }
            }
        }, "工单状态")
        // The picker is shown through childFragmentManager, so it belongs to this dialog fragment.
        selectDialog.show(childFragmentManager)
    }

    /**
     * 展示工单来源选择弹窗
     */
    private fun showSourceDialog() {
        // Opens nothing when the dictionary or its ORDER_SOURCE items are missing.
        val sourceData = commonViewModel.dictionary.value?.ORDER_SOURCE?.items ?: return
        // Fresh beans are built on every opening, and the row whose value equals the draft
        // sourceValue is pre-checked. The picker therefore mirrors the draft, not the previous
        // dialog's beans.
        val options = sourceData.map {
            it.toNameAndValueBean().apply {
                checkState = TextUtils.equals(this.value, koinViewModel.requestBody.value?.sourceValue)
            }
        }.toMutableList()
        SelectDialog2(options, true, "", object : SelectDialog2.OnDismissListener {
            override fun onDismiss() {
                // Only the first checked row is used. With no row checked, both the text and
                // sourceValue are cleared.
                val selectedOption = options.firstOrNull { option -> option.checkState }
                if (selectedOption != null) {
                    mTvSource.text = selectedOption.name
                    koinViewModel.requestBody.value?.sourceValue = selectedOption.value
                } else {
                    mTvSource.text = ""
                    koinViewModel.requestBody.value?.sourceValue = null
                }
            }
        }, "工单来源").show(childFragmentManager)
    }

    /**
     * 展示专业条线选择弹窗
     */
    private fun showLineDialog() {
        // Follows the same flow as showSourceDialog, but reads SERVICE_QUALITY_LINE items and
        // writes lineValue.
        val lineData = commonViewModel.dictionary.value?.SERVICE_QUALITY_LINE?.items ?: return
        val options = lineData.map {
            it.toNameAndValueBean().apply {
                checkState = TextUtils.equals(this.value, koinViewModel.requestBody.value?.lineValue)
            }
        }.toMutableList()
        SelectDialog2(options, true, "", object : SelectDialog2.OnDismissListener {
            override fun onDismiss() {
                val selectedOption = options.firstOrNull { option -> option.checkState }
                if (selectedOption != null) {
                    mTvWorkLine.text = selectedOption.name
                    koinViewModel.requestBody.value?.lineValue = selectedOption.value
                } else {
                    mTvWorkLine.text = ""
                    koinViewModel.requestBody.value?.lineValue = null
                }
            }
        }, "专业条线").show(childFragmentManager)
    }

    /**
     * 展示报修主体选择弹窗
     */
    private fun showOwnerDialog() {
        // Reuses the shared ownerOptions list, so checks persist across openings until reset. The
        // boolean comes from comparing row names, not from the bean value.
        SelectDialog2(ownerOptions, true, "", object : SelectDialog2.OnDismissListener {
            override fun onDismiss() {
                val selectedOption = ownerOptions.firstOrNull { option -> option.checkState }
                if (selectedOption != null) {
                    mTvLeader.text = selectedOption.name
                    koinViewModel.requestBody.value?.owner = TextUtils.equals(selectedOption.name, ownerOptions[0].name)
                } else {
                    mTvLeader.text = ""
                    koinViewModel.requestBody.value?.owner = null
                }
            }
        }, "提报主体").show(childFragmentManager)
    }

    /**
     * 展示电梯工单选择弹窗
     */
    private fun showElevatorDialog() {
        SelectDialog2(elevatorOptions, true, "", object : SelectDialog2.OnDismissListener {
            override fun onDismiss() {
                val selectedOption = elevatorOptions.firstOrNull { option -> option.checkState }
                // No selection leaves elevator null rather than false, which keeps "unset"
                // distinct from 否.
                if (selectedOption == null) {
                    mTvElevatorWork.text = ""
                    koinViewModel.requestBody.value?.elevator = null
                } else {
                    mTvElevatorWork.text = selectedOption.name
                    // 是否为电梯工单 是:true   否:false
                    koinViewModel.requestBody.value?.elevator = TextUtils.equals(selectedOption.name, elevatorOptions[0].name)
                }
            }
        }, "电梯工单").show(childFragmentManager)
    }

    /**
     * 将项目树范围同步到当前Fragment专属ViewModel
     */
    fun applyProjectScope(request: GetProjectScopeTreeRequest?) {
        // Writes only to the draft; the ids reach the activity request when confirm copies them. A
        // null request sets both lists to null.
        koinViewModel.requestBody.value?.projectIds = request?.projectList
        koinViewModel.requestBody.value?.communityIds = request?.communityList
    }

}
