package com.belmemex.wnyg.main.home.view

import android.content.Intent
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.helper.setSafeClickListener
import app.ui.fragment.BindingFragment
import com.belmemex.wnyg.main.home.JumpType
import com.blankj.utilcode.util.GsonUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.comm.web.AgentWebActivity
import com.taltatix.baseui.utils.UserAuthWrapper
import com.taltatix.baseui.widget.alert.ConfirmDialog
import com.pelmeza.basecore.analytics.reportEvent
import com.pelmeza.basecore.analytics.reportEventWithParams
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.ext.immersionBar
import com.pelmeza.router.RouterHelper
import com.youth.banner.indicator.RectangleIndicator
import com.belmemex.attendance.feature.AttendanceClockActivity
import com.belmemex.wnyg.R
import com.belmemex.wnyg.activityresult.ScanHelper
import com.belmemex.wnyg.databinding.MainPageBinding
import com.belmemex.wnyg.entity.datasource.ServiceEntity
import com.belmemex.wnyg.entity.response.HomeBannerListResponseV2
import com.belmemex.wnyg.entity.response.HomeTodoTaskTypeBean2
import com.belmemex.wnyg.entity.response.LoginBean
import com.belmemex.wnyg.entity.response.NoticeResponse
import com.belmemex.wnyg.main.home.adapter.HomeBannerAdapter
import com.belmemex.wnyg.main.home.edithomeservice.EditHomeServiceActivity
import com.belmemex.wnyg.main.home.message.MessageCenterActivity
import com.belmemex.wnyg.main.home.viewmodel.HomeViewModel
import com.belmemex.wnyg.main.me.ProfileViewModel
import com.belmemex.wnyg.main.me.setting.SettingViewModel
import com.belmemex.wnyg.main.service.ServiceItemClickHandler
import com.belmemex.wnyg.main.service.repair2.ServiceAdapter
import com.belmemex.wnyg.main.service.todotask.TodoTaskFragment
import com.belmemex.wnyg.main.service.todotask.TodoTaskListViewModel
import com.belmemex.wnyg.main.service.todotask.filter.DateFilterDialog
import com.belmemex.wnyg.main.service.todotask.filter.StatusFilterDialog
import com.belmemex.wnyg.main.service.todotask.filter2.TodoFilterDialog
import com.belmemex.wnyg.main.task.MainTasks
import com.belmemex.wnyg.widget.TitleIndicatorAdapter
import com.belmemex.wnyg.widget.dialog.ChooseItemDialog
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 首页Fragment
 */
class HomeFragment : BindingFragment<MainPageBinding>(), View.OnClickListener {
    /**
     * Every view model here is activity-scoped, so state such as requestParam and staffInfo is
     * shared with other fragments of the same activity.
     */
    private val listViewModel: MainTasks by activityViewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()
    private val settingViewModel: SettingViewModel by activityViewModels()
    private val commonViewModel: CommonViewModel by activityViewModels()
    private val userStaffViewModel: ProfileViewModel by activityViewModels()

    // 标题导航
    private lateinit var commonNavigator: CommonNavigator

    private val todoTaskViewModel: TodoTaskListViewModel by activityViewModels()
    private var todoTaskFragment: TodoTaskFragment? = null

    private var pageNum = 1
    /**
     * Allows at most one "switch to working" dialog at a time; set false when one opens and true
     * again from its dismiss listener.
     */
    private var canShowWorkStatusDialog = true
    /**
     * When false, the next staffInfo emission with an offline status shows no prompt. It is set
     * false just before reloads caused by automatic status changes, and reset to true after any
     * emission whose workStatus is non-null.
     */
    private var allowWorkStatusRestoreOnDialogCancel = true
    /**
     * Pairs of display label and server value. Index 0 is online and index 1 offline, and
     * initView, the confirm dialog and showStatusFilterDialog all depend on that order.
     */
    private val workStatusOptions = listOf("工作中" to "ON_LINE", "休息中" to "OFF_LINE")
    private lateinit var menuAdapter: ServiceAdapter
    private lateinit var bannerAdapter: HomeBannerAdapter
    /**
     * Set by pull-to-refresh so that the next auth-success event only re-checks the
     * permission-gated views, because refresh has already run.
     */
    private var pendingAuthRefreshContent = false
    /**
     * Entries for the to-do tabs. Selecting a tab writes its value into requestParam.status, and
     * the "all" tab writes an empty string.
     */
    val filterItems: MutableList<NameAndValueBean> = ArrayList()
    /**
     * Index of the selected to-do tab; initTodoTabs sets it to 1, whose status value is "0".
     */
    private var currentTabIndex = 1

    override fun getLayoutRes(): Int = R.layout.main_page
    override val viewModel: HomeViewModel get() = homeViewModel

    override fun initImmersionBar() {
        setStatusBarColor()
    }

    /**
     * Subscribes before any load is started. The cached notice title is shown right away so the
     * bar is not empty while the request runs.
     */
    override fun initData() {
        super.initData()
        subscribe()
        mDataBind.mTvNotice.text = Settings.Account.homeLastNoticeTitle
        loadHomeData()
        loadHomeConfig()
        updateUserInfo()
        // A missing or malformed cached login JSON must not stop the home screen from opening, so
        // any exception is printed and ignored.
        try {
            val userResp = GsonUtils.fromJson(
                Settings.Account.userResponseInfo,
                LoginBean::class.java
            )
            userResp?.let {
                onLoginBean(it)
            }
        }catch (ex: Exception){
            ex.printStackTrace()
        }

    }
    /**
     * Some observers use the fragment as owner and others viewLifecycleOwner. Several of them
     * touch the lateinit adapters from initBanner and initServiceGrid, so those adapters must
     * exist before data arrives.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun subscribe() {
        userStaffViewModel.staffInfo.observe(this) {
            val workStatus = it.workStatus
            // Emissions with a null workStatus are ignored completely, and the prompt flag below
            // is not reset for them.
            if (workStatus != null) {
                mDataBind.mTvWorkStatus.text = workStatus.name
                Settings.Account.workStatus = it.isWorkState()
                setWorkStatusBackground(it.isWorkState())
                updateWorkStatus(it.isWorkState())

                // An offline status prompts the user to switch back to working. The one exception
                // is the single emission after an automatic or attendance-driven reload, when the
                // flag is false.
                if (!it.isWorkState() && allowWorkStatusRestoreOnDialogCancel) {
                    showWorkStatusCancelDialog()
                }
                allowWorkStatusRestoreOnDialogCancel = true
            }
        }
        // This path updates only the cached flag and the device binding. The label was already set
        // by whoever asked for the change.
        userStaffViewModel.workState.observe(this) {
            Settings.Account.workStatus = isOnLine(it.value)
            updateWorkStatus(isOnLine(it.value))
        }
        homeViewModel.bannerList.observe(viewLifecycleOwner, {
            bannerAdapter.setDatas(it)
            bannerAdapter.notifyDataSetChanged()
        })
        // mediatorData carries several payload types, told apart at runtime. A list is filtered to
        // banner items, and an empty result hides the banner. A NoticeResponse updates both the
        // view and the cached title. An Int is the unread count: 0 hides the badge, 7 shows "7"
        // and 150 shows "99+".
        homeViewModel.mediatorData.observe(viewLifecycleOwner,{
            if (it is List<*>){
                val bannerListData = it.filterIsInstance<HomeBannerListResponseV2>()
                mDataBind.banner.visibility = if (bannerListData.isEmpty()) View.GONE else View.VISIBLE
                bannerAdapter.setDatas(bannerListData)
                bannerAdapter.notifyDataSetChanged()
            }
            else if (it is NoticeResponse){
                Settings.Account.homeLastNoticeTitle = it.title ?: ""
                mDataBind.mTvNotice.text = it.title
            }
            else if (it is Int){
                mDataBind.mTvMessageCount.visibility =
                    if (it < 1) View.GONE else View.VISIBLE
                mDataBind.mTvMessageCount.text = if (it > 99) "99+" else it.toString()
            }
        })
        // Every message event starts a new unread-count fetch and observes its result.
        homeViewModel.messageEvent.observe(viewLifecycleOwner, {
            observeUnreadCount()
        })
        userStaffViewModel.profile.observe(this){
            if (it != null){
                this@HomeFragment.onLoginBean(it)
            }
        }
        // After pull-to-refresh, only the permission-gated views reload. Any other auth-success
        // event clears the notice and runs a full refresh.
        LiveEventBus.get("channel_refresh_auth_success", Any::class.java).observe(this) {
            if (pendingAuthRefreshContent) {
                pendingAuthRefreshContent = false
                refreshAuthViews()
            } else {
                mDataBind.mTvNotice.text = ""
                refresh()
            }
        }

        // Emits once task types are loaded. If the type filter was tapped before the types
        // existed, the dialog opens now and the pending flag is cleared. Otherwise the count and
        // module ids are recomputed and the to-do list is shown or refreshed.
        todoTaskViewModel.getTaskTypes().observe(this) {
            if (pendingOpenFilter) {
                showTodoFilterDialog()
                pendingOpenFilter = false
            } else {
                updateTodoFilterAndCount()
                showTodoListFragment()
            }
        }
        homeViewModel.loginBean.observe(this) {
            updateUserInfo()
        }

        homeViewModel.serviceList.observe(this) {
            menuAdapter.setList(it)
        }
        LiveEventBus.get("channel_sort_home_menu", Any::class.java).observe(this) {
            loadHomeData()
        }
        LiveEventBus.get("channel_avatar_change", String::class.java).observe(this) {
            updateUserHeader()
        }
        LiveEventBus.get("channel_message_refresh", Any::class.java).observe(this) {
            homeViewModel.loadTogether()
        }
        // Reloads staff info while suppressing the offline prompt for that one emission.
        LiveEventBus.get("channel_update_auto_change_work_status", Any::class.java).observe(this) {
            allowWorkStatusRestoreOnDialogCancel = false
            userStaffViewModel.loadStaffInfo()
        }
        // After a successful clock-in, staff info is reloaded only when automatic status change is
        // on. The offline prompt is again suppressed for that reload.
        LiveEventBus.get("channel_attendance_success_result", Any::class.java).observe(this) {
            val autoChangeStatus = userStaffViewModel.staffInfo.value?.autoChangeStatus ?: false
            if (autoChangeStatus) {
                allowWorkStatusRestoreOnDialogCancel = false
                userStaffViewModel.loadStaffInfo()
            }
        }
        LiveEventBus.get("channel_switch_home_todo_tab", Int::class.javaObjectType).observe(this) { index ->
            if (index in 0..3) {          // 0~3 表示 待办 tab
                currentTabIndex = index
                updateNavigatorSelection()
                reloadTodoIfFilterVisible()
            }
        }


    }

    private fun initBanner() {
        // The banner starts empty and is filled by bannerList or mediatorData. Each clicked item
        // is cast to HomeBannerListResponseV2.
        bannerAdapter =
            HomeBannerAdapter(emptyList())
        mDataBind.banner.apply {
            addBannerLifecycleObserver(this@HomeFragment)//添加生命周期观察者
            setAdapter(bannerAdapter)
            indicator = RectangleIndicator(activity)
            setOnBannerListener { data, position ->
                onBannerJump(data as HomeBannerListResponseV2)
            }
            start()
        }
    }

    private fun setStatusBarColor() {
        immersionBar(R.color.white).init()
    }

    private fun loadHomeData() {
        homeViewModel.loadMenus()
    }

    private fun loadHomeConfig() {
        homeViewModel.loadBanners()
    }

    /**
     * equals on a nullable String returns false for null, so null or any value other than
     * "ON_LINE" counts as offline.
     */
    private fun isOnLine(workableStatus: String?): Boolean {
        return workableStatus.equals("ON_LINE")
    }

    /**
     * Online binds the user device through listViewModel. Offline unbinds it through
     * settingViewModel with an empty callback.
     */
    private fun updateWorkStatus(workStatus: Boolean) {
        if (workStatus) {
            listViewModel.bindUserDevice()
        } else {
            settingViewModel.unBindUserDevice {}
        }

    }

    private fun initServiceGrid() {
        // 初始化RecyclerView
        mDataBind.mRvService.apply {
            // Four-column grid. A long press on any item opens EditHomeServiceActivity with true.
            layoutManager = GridLayoutManager(requireContext(), 4)
        }

        // 创建并设置适配器
        menuAdapter =
            ServiceAdapter(ArrayList<ServiceEntity>()).apply {
            setOnItemClickListener(ServiceItemClickHandler(this, requireActivity(), commonViewModel))
            setOnItemLongClickListener { _, _, position ->
                EditHomeServiceActivity.start(requireActivity(), true)
                true
            }
        }

        // 设置适配器到RecyclerView
        mDataBind.mRvService.adapter = menuAdapter
    }

    /**
     * Full reload: merged home data, staff info, menus, banners and permission views, to-do types
     * when visible, and then the profile.
     */
    private fun refresh() {
        pageNum = 1
        homeViewModel.loadTogether()
        userStaffViewModel.loadStaffInfo()
        refreshAuthViews()
        reloadTodoIfFilterVisible()
        userStaffViewModel.loadProfile()
    }

    private fun reloadTodoIfFilterVisible() {
        if (mDataBind.mLLTotoTaskFilterLayout.visibility == View.VISIBLE) {
            todoTaskViewModel.loadHomeTaskTypes()
        }
    }

    private fun setWorkStatusBackground(isOnline: Boolean) {
        if (isOnline) {
            mDataBind.mTvWorkStatus.setBackgroundResource(R.drawable.bg_work_status_positive)
        } else {
            mDataBind.mTvWorkStatus.setBackgroundResource(R.drawable.bg_work_status_negative)
        }
    }

    private fun updateTodoCountView(todoCounts: Int) {
        // For example, 0 hides the badge, 5 shows "5" and 120 shows "99+".
        val todoText = if (todoCounts > 99) {
            "99+"
        } else {
            todoCounts.toString()
        }
        mDataBind.mTvTodoTaskCount.visibility = if (todoCounts > 0) View.VISIBLE else View.GONE
        mDataBind.mTvTodoTaskCount.text = todoText
    }

    /**
     * Set when the type filter is tapped before task types exist, and consumed by the task-type
     * observer.
     */
    private var pendingOpenFilter = false

    /**
     * Returns early if the types are not loaded yet. A checked "all" child adds every child of its
     * parent, itself included. Example: parent A with children [all checked, x, y] and parent B
     * with checked child z gives [all, x, y, z].
     */
    private fun updateTodoFilterAndCount() {
        val value = todoTaskViewModel.getTaskTypes().value ?: return
        // 1️⃣ 构建最终生效的二级 todo 列表
        val finalSelectedTodos = mutableListOf<HomeTodoTaskTypeBean2>()

        value.forEach { parent ->
            parent.children?.forEach { child ->
                if (child.checkState) {
                    if (child.isAll) {
                        finalSelectedTodos.addAll(parent.children ?: emptyList())
                    } else {
                        finalSelectedTodos.add(child)
                    }
                }
            }
        }

        // 2️⃣ 把“真正生效的 moduleIds”刷新进请求参数（关键）
        todoTaskViewModel.requestParam.value?.moduleIds =
            finalSelectedTodos.map { it.moduleId ?: "" }

        // 3️⃣ 统计数量（未选择时统计全部 todo）
        if (finalSelectedTodos.isEmpty()) {
            // With no selection, the count covers every child of every parent.
            value.forEach { parent ->
                finalSelectedTodos.addAll(parent.children ?: emptyList())
            }
        }

        // The badge total is the sum of countInt() over the collected items.
        val totalCount = finalSelectedTodos.sumOf { it.countInt() }

        // 4️⃣ 更新 UI
        updateTodoCountView(totalCount)
    }


    /**
     * On confirm, the module ids and count are recomputed, and the list fragment is refreshed only
     * if it has been created.
     */
    private fun showTodoFilterDialog() {
        TodoFilterDialog(requireActivity()) {
            updateTodoFilterAndCount()
            todoTaskFragment?.refresh()   // ⭐ 判空
        }.show(childFragmentManager)
    }

    // 每次最多弹出一个“切换为工作中”的提示框
    private fun showWorkStatusCancelDialog() {
        if (!canShowWorkStatusDialog) {
            return
        }
        canShowWorkStatusDialog = false
        // Declared before it is built so that the listeners can capture it and dismiss it.
        var cancelDialog: ConfirmDialog? = null
        cancelDialog = ConfirmDialog.ConfirmDialogBuilder(requireContext())
            .setCancelText("取消")
            .setContent(getString(R.string.home_work_status_dialog_content))
            .setConfirmText(getString(R.string.home_work_status_dialog_confirm))
            .setConfirmListener {
                cancelDialog?.dismiss()
                // The label and background change right away, before the server update, and the
                // switch is reported as an analytics event.
                val onLineStatus = workStatusOptions[0]
                mDataBind.mTvWorkStatus.text = onLineStatus.first
                setWorkStatusBackground(true)
                reportEventWithParams("home_switch_work_state", hashMapOf("work_state" to onLineStatus.first))
                userStaffViewModel.updateStaffWorkState(NameAndValueBean(onLineStatus.first, onLineStatus.second))
            }
            .setCancelListener {
                cancelDialog?.dismiss()
            }
            .build()
        cancelDialog?.setCanceledOnTouchOutside(true)
        // Every way of closing the dialog, including confirm, cancel and an outside touch, ends
        // here and allows the next prompt.
        cancelDialog?.setOnDismissListener {
            canShowWorkStatusDialog = true
        }
        cancelDialog?.show()
    }

    private fun setOnClickListeners(vararg ids: Int) {
        ids.forEach {
            // Ids whose view is not found are skipped by the safe calls.
            mRootView?.findViewById<View>(it)?.setSafeClickListener(this)
        }
    }


    override fun initView() {
        initViewModelAction(commonViewModel)
        initViewModelAction(todoTaskViewModel)
        setOnClickListeners(
            R.id.home_scan,
            R.id.ivMsg, R.id.ll_home_task_type,
            R.id.clHomeStaffBar,
            R.id.iv_message_center,
            R.id.tvPunchCardTimeFilter,
            R.id.tvPunchCardFilter,
            R.id.tvPunchCardDetail,
            R.id.tvMyAbsence
        )

        // The refresh indicator stops at once while loading goes on. The flag is set before
        // refresh so that a later auth-success event does not repeat the full refresh.
        mDataBind.mRefreshLayout.setOnRefreshListener {
            it.finishRefresh()
            listViewModel.getUserMenuTree()
            pendingAuthRefreshContent = true
            refresh()
        }
        initBanner()
        initServiceGrid()
        // The header shows the cached status until staffInfo arrives.
        if (Settings.Account.workStatus) {
            setWorkStatusBackground(true)
            mDataBind.mTvWorkStatus.text = workStatusOptions[0].first
        } else {
            setWorkStatusBackground(false)
            mDataBind.mTvWorkStatus.text = workStatusOptions[1].first
        }

        initTodoTabs()
    }

    /**
     * Each selected tab writes its status value into requestParam. A reload happens only when the
     * index really changes, so re-selecting the current tab only rewrites the same value.
     */
    private fun initTodoTabs() {
        filterItems.clear()
        filterItems.add(NameAndValueBean("全部待办", ""))
        filterItems.add(NameAndValueBean("进行中","0"))
        filterItems.add(NameAndValueBean("已逾期","2"))
        filterItems.add(NameAndValueBean("已完成","1"))

        commonNavigator = CommonNavigator(activity)
        commonNavigator.setAdjustMode(false)

        val titles = filterItems.map {
            it.name ?: ""
        }
        commonNavigator.adapter = TitleIndicatorAdapter(
            titles,
            mDataBind.magicIndicator,
            16f,
            13f
        ) { index ->
            // 每次选中 Tab 都把“待办类型 status”同步到请求参数
            todoTaskViewModel.requestParam.value?.status = filterItems[index].value
            if (currentTabIndex != index) {
                currentTabIndex = index
                reloadTodoIfFilterVisible()
            }
        }

        mDataBind.magicIndicator.navigator = commonNavigator
        currentTabIndex = 1
        updateNavigatorSelection()
    }

    private fun updateNavigatorSelection() {
        mDataBind.magicIndicator.onPageSelected(currentTabIndex)
    }

    override fun onResume() {
        super.onResume()
        initImmersionBar()
    }

    // 处理Banner跳转 HomeBannerListResponseV2 对应的 dataBean，只处理 H5 类型
    private fun onBannerJump(dataBean: HomeBannerListResponseV2) {
        // Only HTML5 banners with a non-empty URL open. jumpParam is appended to the URL through
        // RouterHelper.
        val jumpType = dataBean.jumpType
        if (jumpType != null && jumpType == JumpType.HTML5.value) {
            val appUrl = dataBean.jumpUrl
            if (!TextUtils.isEmpty(appUrl)) {
                AgentWebActivity.goAgentWebActivity(
                    requireActivity(),
                    RouterHelper.appendPathParams(appUrl ?: "", dataBean.jumpParam),
                    getString(R.string.app_name),
                    true
                )
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.clHomeStaffBar -> showStatusFilterDialog()
            R.id.ivMsg -> goActivity(MessageCenterActivity::class.java)
            R.id.iv_message_center -> startActivity(Intent(requireActivity(), NotificationActivity::class.java))

            R.id.tvPunchCardTimeFilter -> {
                // Nothing opens when requestParam is null. The dialog starts from the current date
                // filter, with rangeType defaulting to 2. Confirm writes all four fields back and
                // reloads. The arrow points up while the dialog is open and is reset on dismiss.
                todoTaskViewModel.requestParam.value?.let { param ->
                    DateFilterDialog(
                        param.chooseDateType,
                        param.startAt,
                        param.endAt,
                        param.rangeType ?: 2,
                        object : DateFilterDialog.OnDateConfirmListener {
                            override fun onConfirm(
                                filterType: Int?,
                                startTime: String?,
                                endTime: String?,
                                rangeType: Int?
                            ) {
                                param.rangeType = rangeType
                                param.chooseDateType = filterType
                                param.startAt = startTime
                                param.endAt = endTime
                                reloadTodoIfFilterVisible()
                            }
                        },
                        DialogInterface.OnDismissListener {
                            mDataBind.mIvDateFilterArrow.rotation = 0f
                        }
                    ).show(childFragmentManager)
                    mDataBind.mIvDateFilterArrow.rotation = 180f
                }

            }

            R.id.tvPunchCardFilter -> {
                // This writes the same requestParam.status that the tabs set, so whichever is used
                // last decides the status.
                val statusFilterValue = todoTaskViewModel.requestParam.value?.status
                StatusFilterDialog(
                    statusFilterValue,
                    object : StatusFilterDialog.OnStatusSelectListener {
                        override fun onSelected(name: String?) {
                            todoTaskViewModel.requestParam.value?.status = name
                            reloadTodoIfFilterVisible()
                        }
                    },
                    DialogInterface.OnDismissListener {
                        mDataBind.mIvStatusFilterArrow.rotation = 0f
                    }
                ).show(childFragmentManager)
                mDataBind.mIvStatusFilterArrow.rotation = 180f
            }

            // If the types are loaded, the dialog opens now. Otherwise the request is marked
            // pending and the types are fetched. If the filter layout is hidden, no fetch happens
            // and the flag stays set.
            R.id.ll_home_task_type -> {
                if (todoTaskViewModel.getTaskTypes().value != null) {
                    showTodoFilterDialog()
                } else {
                    pendingOpenFilter = true
                    reloadTodoIfFilterVisible()
                }
            }

            R.id.tvPunchCardDetail -> {
                goActivity(AttendanceClockActivity::class.java)
            }
            R.id.tvMyAbsence -> {
                // Opens the ATTENDANCE_MAIN item's external link in the web page. The title falls
                // back to a fixed string, and nothing happens when there is no link.
                val authItem = UserAuthWrapper.getUserAuthWrapper()?.getAuthItemBean("ATTENDANCE_MAIN")
                val clockUrl = authItem?.externalLinkUrl
                if (!TextUtils.isEmpty(clockUrl)) {
                    val title = authItem?.name ?: "天天勤"
                    AgentWebActivity.goAgentWebActivity(
                        requireActivity(),
                        clockUrl ?: "",
                        title,
                        true
                    )
                }
            }

            R.id.home_scan -> {
                reportEvent("home_scan")
                ScanHelper.scan(requireActivity(), childFragmentManager)
            }

        }
    }

    /**
     * The dialog gets the current label, the option names and the auto-change hint. The tapped
     * view's tag must be an Int index into workStatusOptions. The label and background change
     * before the server update.
     */
    private fun showStatusFilterDialog() {
        // 工作状态选择回调
        val currentStatus = mDataBind.mTvWorkStatus.text.toString()
        val statusNames = workStatusOptions.map { it.first }.toMutableList()
        val needChangeStatusHint = userStaffViewModel.staffInfo.value?.autoChangeStatus ?: false
        val listener: View.OnClickListener? = View.OnClickListener { v ->
            val position = v.tag as Int
            val selectedStatus = workStatusOptions[position]
            mDataBind.mTvWorkStatus.text = selectedStatus.first
            setWorkStatusBackground(isOnLine(selectedStatus.second))
            userStaffViewModel.updateStaffWorkState(NameAndValueBean(selectedStatus.first, selectedStatus.second))
        }
        val chooseItemDialog = ChooseItemDialog(currentStatus, statusNames, needChangeStatusHint, listener)
        chooseItemDialog.show(childFragmentManager)
    }

    private fun observeUnreadCount() {
        // Every call adds a new observer on whatever fetchUnreadCount returns, and null counts are
        // ignored.
        homeViewModel.fetchUnreadCount().observe(viewLifecycleOwner) { unreadCount ->
            unreadCount?.let { count ->
                mDataBind.mTvMessageCount.visibility =
                    if (count > 0) View.VISIBLE else View.GONE
                mDataBind.mTvMessageCount.text = if (count > 99) "99+" else count.toString()
            }
        }
    }


    private fun onLoginBean(bean: LoginBean) {
    }

    override fun onVisible() {
        super.onVisible()
        reportEvent("tabbar_home_visit")
    }

    @SuppressLint("SetTextI18n")
    private fun updateUserInfo(workStateName: String? = null) {
        val userName = Settings.Account.staffName
        mDataBind.mTvStaffName.text = userName
        updateUserHeader()
        val userOrgPathName = Settings.Account.companyName
        if (!TextUtils.isEmpty(workStateName)) {
            mDataBind.mTvCompanyName.text = "$userOrgPathName | $workStateName"
        } else {
            mDataBind.mTvCompanyName.text = userOrgPathName
        }
    }

    private fun updateUserHeader(){
        val staffAvatar = Settings.Account.avatar
        val name = Settings.Account.staffName
        mDataBind.mAvatarView.bindUser(staffAvatar, name,"")
    }

    /**
     * Reloads menus and banners, then shows each section by permission. With no wrapper, notice
     * and to-do are hidden while both attendance entries are shown. The placeholder is visible
     * only when exactly one of the two attendance entries is shown.
     */
    private fun refreshAuthViews() {
        loadHomeData()
        loadHomeConfig()

        val wrapper = UserAuthWrapper.getUserAuthWrapper()
        val hasMessage = wrapper?.hasAuthorization("NOTICE") ?: false
        val hasTodo = wrapper?.hasAuthorization("TODO") ?: false
        val hasPunchCard = wrapper?.hasAuthorization("ATTENDANCE_PUNCH_CARD") ?: true
        val hasMyAbsence = wrapper?.hasAuthorization("ATTENDANCE_MAIN") ?: true

        mDataBind.mLLNotification.visibility = if (hasMessage) View.VISIBLE else View.GONE
        mDataBind.mLLTotoTaskFilterLayout.visibility = if (hasTodo) View.VISIBLE else View.GONE
        mDataBind.mFlTodoTask.visibility = if (hasTodo) View.VISIBLE else View.GONE
        mDataBind.mTvAttendance.visibility = if (hasPunchCard) View.VISIBLE else View.GONE
        mDataBind.mTvTTQ.visibility = if (hasMyAbsence) View.VISIBLE else View.GONE

        mDataBind.mViewPlaceHolder.visibility = View.GONE

        if (hasPunchCard && hasMyAbsence) {
            mDataBind.mViewPlaceHolder.visibility = View.GONE
        } else if (!hasPunchCard && !hasMyAbsence) {
            mDataBind.mViewPlaceHolder.visibility = View.GONE
        } else if (hasPunchCard || hasMyAbsence) {
            mDataBind.mViewPlaceHolder.visibility = View.VISIBLE
        }
    }

    /**
     * The first call creates the fragment and adds it with commitAllowingStateLoss, which does not
     * throw after the state is saved. Later calls only refresh the existing fragment.
     */
    private fun showTodoListFragment() {
        val fragment = todoTaskFragment
        if (fragment == null) {
            todoTaskFragment = TodoTaskFragment.newInstance(false)
            todoTaskFragment?.let {
                childFragmentManager.beginTransaction()
                    .replace(R.id.fragment_todo_container, it)
                    .commitAllowingStateLoss()
            }
        } else {
            fragment.refresh()
        }
    }
}
