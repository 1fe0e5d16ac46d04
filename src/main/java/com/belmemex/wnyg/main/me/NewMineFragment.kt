/*
 * Shows the staff member's own dashboard: the profile header (portrait, name, position, staff
 * number, phone), the totals for the chosen project, and taps that open the matching list or
 * settings screens. subscribe() runs in initData and registers every observer. refresh() then
 * loads the cached avatar, the project list and the profile. When the project list arrives, the
 * checked or first project's id goes to dashboardViewModel.loadBoardV3, and each new boardV3 value
 * is drawn by renderDashboard. shouldShowProjectDialog carries a tap on the project picker over to
 * the moment the list has loaded.
 */
package com.belmemex.wnyg.main.me

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.widget.dialog.SelectDialog2
import com.taltatix.ticket.feature.list.allorder.AllWorkOrderListActivity
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.entity.response.ProjectResultBean
import com.pelmeza.basecore.ext.initStatusBar
import com.pelmeza.basecore.util.StringFormatter
import com.pelmeza.router.RouterHelper
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.ProfileDetailBindingBase
import com.belmemex.wnyg.entity.response.DashBoardV3Bean
import com.belmemex.wnyg.main.me.dashboard.ManagerHouseListActivity
import com.belmemex.wnyg.main.me.dashboard.ManagerPeopleListActivity
import com.belmemex.wnyg.main.me.dashboard.OccupancyListActivity
import com.belmemex.wnyg.main.me.info.StaffInfoActivity
import com.belmemex.wnyg.main.me.security.AccountSecurityActivity
import com.belmemex.wnyg.main.me.setting.SettingActivity
import app.ui.fragment.BindingFragment
import app.ui.helper.setSafeClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 个人中心
 */
class NewMineFragment : BindingFragment<ProfileDetailBindingBase>(), View.OnClickListener {

    /**
     * Scoped to the host activity, so the project list and its loading are shared with anything
     * else that uses this activity's CommonViewModel.
     */
    private val commonViewModel by activityViewModels<CommonViewModel>()


    /**
     * Set by onClick when the picker is tapped before any list exists; the projectList observer
     * reads it and then clears it.
     */
    private var shouldShowProjectDialog = false

    private val dashboardViewModel: DashboardViewModel by viewModel()


    /**
     * Its profile value also supplies the name and gender for the portrait, so bindUserPortrait
     * passes nulls for them until loadProfile has delivered a profile.
     */
    private val userInfoViewModel: ProfileViewModel by viewModel()

    /**
     * 加载头像
     */
    private fun loadAvatar() {
        // Binds the avatar cached in Settings, if any, so the portrait can show before the profile
        // request returns; an empty or null value leaves the portrait as it is.
        Settings.Account.avatar.let {
            if (!TextUtils.isEmpty(it)) {
                bindUserPortrait(it)
            }
        }
    }

    private fun bindUserPortrait(url: String?) {
        mDataBind.portraitView.bindUser(
            url,
            userInfoViewModel.profile.value?.getStaffName(),
            userInfoViewModel.profile.value?.gender?.value
        )
    }

    override fun getLayoutRes(): Int = R.layout.profile_detail

    override fun initImmersionBar() {
        initStatusBar(
            com.huawei.hms.scankit.R.color.transparent,
            titleBarView = mRootView?.findViewById<View>(R.id.sl_dl_edit)
        ).init()
    }

    override fun initView() {
        // Each id is looked up in the root view and given the safe click listener; an id only does
        // something if onClick has a branch for it.
        bindClickListeners(
            R.id.accountInfoV,// 账户信息
            R.id.tvValue5,// 选择项目
            2131297690,
            2131297664,
            2131297736,
            2131297707,
            2131297711,
            2131297691,
            2131297688,
            2131297689,
            2131297692,
            2131297728,
            2131297725,
            2131297943,
            2131297670,
            2131297671,
            2131297675,
            2131297669,
            2131297668,
            R.id.tvLabel18,
            R.id.tvLabel7,
            2131297726,
            2131297727,
            R.id.tvM8b7,
            R.id.tvSetting,
        )
    }

    override fun initData() {
        super.initData()
        // Observers must exist before refresh() starts any load, otherwise the first results would
        // not be rendered.
        subscribe()
    }

    private fun prepareBinding() {
        mDataBind
    }


    /**
     * Looks views up by id in mRootView instead of through the binding, so plain integer ids work;
     * a null root or a missing view is skipped without error.
     */
    private fun bindClickListeners(vararg ids: Int) {
        ids.forEach { id ->
            mRootView?.findViewById<View>(id)?.setSafeClickListener(this)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun renderDashboard() {
        // Does nothing while boardV3 is empty; each missing count falls back to "0", so no field
        // is left blank.
        dashboardViewModel.boardV3.value?.let { bean ->
            mDataBind.profit.text = bean.projectHouseTotal ?: "0"
            mDataBind.label.text = bean.customerTotal ?: "0"
            mDataBind.labelM.text = bean.billingAreaTotal ?: "0"

            mDataBind.label2.text = bean.idleHouseTotal ?: "0"
            mDataBind.milestoneT.text = bean.buildingAreaTotal ?: "0"
            mDataBind.tvTimeT.text = bean.rateToStr(
                bean.housePerfection
            )

            mDataBind.progressMeter.text = bean.rateToStr(
                bean.customerPerfection
            )// 客仟完善度

            mDataBind.snapshotT.text = bean.todayRepairTotal ?: "0"
            mDataBind.complainTotal.text = bean.todayComplainTotal ?: "0"


            mDataBind.tvRevenue.text = bean.managementHouseTotal ?: "0"// 托管房源数量
            mDataBind.tvTaskTitle.text = bean.managementCustomerTotal ?: "0"// 托管客仟数量
            mDataBind.taskProgress.text = bean.rateToStr(
                bean.occupancyRate, ""
            )// 入住率

            mDataBind.progressView.text = bean.rateToStr(
                bean.managementAreaHousePerfection,
            )// 房源完善度
            // 客仟完善度
            mDataBind.tvCustomerPerfection.text = bean.rateToStr(
                bean.managementAreaCustomerPerfection
            )
            mDataBind.milestoneV.text = bean.todayManagementAreaRepairTotal ?: "0"// 今日维修
            mDataBind.milestoneView.text = bean.todayManagementAreaComplainTotal ?: "0"// 今日投诉

            mDataBind.todayTotal.text = bean.todayCalledBillSuccessTotal ?: "0"// 已催
            // Successful and total calls are shown as two texts, e.g. 3 and 10 give "3" and "/10",
            // which read together as 3/10.
            mDataBind.count.text = "/" + (bean.todayCalledBillTotal ?: "0")// 催好

            // The amount is shown with StringFormatter.formatPrice, and a missing amount is
            // formatted as "0".
            mDataBind.label12.text =
                StringFormatter.formatPrice(
                    bean.todayCalledBillSuccessTotalAmount ?: "0"
                )

            mDataBind.completeTotal.text = bean.todayCompleteTicketTotal ?: "0"// 已完成
            mDataBind.ticketTotal.text = StringFormatter.formatPrice(
                bean.todayTicketHourTotal ?: "0"
            )// 工时

            // A score of "4.5" gives 4.5 stars and "4.5分"; a null score gives 0 stars and "0.0分".
            val score = bean.score?.toFloat() ?: 0f
            mDataBind.ratingBar.rating = score
            mDataBind.pointsT.text = "${score}分"
        }
    }


    private fun handleProjectId(id: String?) {
        // A null id becomes an empty string, so loadBoardV3 always receives a non-null id.
        dashboardViewModel.loadBoardV3(id ?: "")
    }

    @SuppressLint("SetTextI18n")
    private fun subscribe() {
        // 刷新权限成功
        LiveEventBus.get("channel_refresh_auth_success", Any::class.java)
            .observe(this@NewMineFragment) {
                refresh()
            }

        // 选项目
        commonViewModel.projectList.observe(this@NewMineFragment) {
            // A list with entries either opens the pending picker or selects a project
            // automatically.
            if (!it.isNullOrEmpty()) {
                // The picker opens only if the fragment is resumed and a tap is pending; in that
                // case no board is loaded here, and loading waits for the dismiss handler.
                if (isResumed && shouldShowProjectDialog) {
                    showChooseProjectDialog()
                    shouldShowProjectDialog = false
                } else {
                    // Uses the entry already marked checkState. If none is marked, the first entry
                    // is marked and used, e.g. three unmarked projects show and load the first
                    // one.
                    val array = ProjectResultBean.map2NameAndValueList(it, null)
                    if (array.isNotEmpty()) {
                        var current = array.find { bean -> bean.checkState }
                        if (current == null) {
                            array[0].checkState = true
                            current = array[0]
                        }

                        mDataBind.tvValue5.text = current.name
                        handleProjectId(current.value ?: "")
                    }
                }
            } else {// 重置掉
                // An empty or null list sets a fresh DashBoardV3Bean, and the boardV3 observer
                // redraws the dashboard from it.
                dashboardViewModel.boardV3.value = DashBoardV3Bean()
            }
        }


        LiveEventBus.get("channel_avatar_change", String::class.java)
            .observe(this) {
                // The event carries the new avatar URL, which is bound with the current profile's
                // name and gender.
                bindUserPortrait(it)
            }

        // 跟新数据后刷新
        dashboardViewModel.boardV3.observe(this) {
            if (it != null) {
                renderDashboard()
            }
        }

        // Fills the header from each non-null profile; a missing position, staff number or phone
        // becomes empty text, not "null".
        userInfoViewModel.profile.observe(this) {
            if (it != null) {
                bindUserPortrait(it.avatar)// 头像
                // 姓名
                mDataBind.tvLabel9.text = it.getStaffName()
                val staffPosition = it.currentOrganizationVo?.staffPosition
                if (!TextUtils.isEmpty(staffPosition)) {
                    // A position such as "Manager" is shown as "(Manager)".
                    mDataBind.tvLabel4.text = "(${staffPosition})"
                } else {
                    mDataBind.tvLabel4.text = ""
                }
                mDataBind.tvLabel3.text =
                    "工号：${it.currentOrganizationVo?.staffNumber ?: ""}"
                mDataBind.tvValue4.text =
                    "电话：${it.phone ?: ""}"
            }
        }


        // 当公司切换的时候刷新我的模块
        LiveEventBus.get("channel_change_company_success", Any::class.java).observe(this) {
            refresh()
        }
    }

    /**
     * Starts the avatar, project-list and profile loads; their results reach the screen only
     * through the observers set up in subscribe().
     */
    fun refresh(
    ) {
        loadAvatar()
        commonViewModel.getProjectList()
        userInfoViewModel.loadProfile()
        prepareBinding()
    }

    private fun showChooseProjectDialog() {
        // Does nothing while the project list has not loaded.
        commonViewModel.projectList.value?.let { array ->
            val list = ProjectResultBean.map2NameAndValueList(array, null, true).toMutableList()

            SelectDialog2(list, true, "请输入项目名称",
                object : SelectDialog2.OnDismissListener {
                    // When the dialog closes, the checked project's name is shown. Only a project
                    // whose id differs from the cached last choice saves that id, reloads the
                    // board and clears the cached community id, so picking the same project again
                    // reloads nothing.
                    override fun onDismiss() {
                        list.find {
                            it.checkState
                        }?.let {
                            mDataBind.tvValue5.text = it.name
                            if (!TextUtils.equals(it.value, Settings.Account.appCacheLastChooseProjectId)) {
                                Settings.Account.appCacheLastChooseProjectId = it.value
                                handleProjectId(it.value)
                                Settings.Account.appCacheLastChooseCommunityId = ""
                            }
                        }
                    }
                }, "").show(childFragmentManager)
        }

    }

    /**
     * Gives the base fragment the dashboard view model as its main view model.
     */
    override val viewModel get() = dashboardViewModel

    override fun onClick(v: View) {
        when (v.id) {
            R.id.accountInfoV -> goActivity(StaffInfoActivity::class.java)// 账户信息
            R.id.tvValue5 -> {// 选择项目
                // Without a list yet, the list is requested and the flag set, so the observer
                // opens the picker once the list arrives while the fragment is resumed.
                if (commonViewModel.projectList.value != null) {
                    showChooseProjectDialog()
                } else {
                    commonViewModel.getProjectList()
                    shouldShowProjectDialog = true
                }
            }

            // Several views share one target here and in the branches below, so more than one tile
            // opens the same screen.
            2131297664, 2131297670, 2131297707 -> {// 房源查询
                goActivity(ManagerHouseListActivity::class.java)
            }

            2131297668, 2131297669, 2131297725, 2131297728 -> {
                AllWorkOrderListActivity.start(requireActivity())
            }

            2131297671, 2131297711, 2131297736 -> {
                goActivity(ManagerPeopleListActivity::class.java)
            }

            2131297675 -> {
                goActivity(OccupancyListActivity::class.java)// 入住
            }

            // Opens the charge record screen by its route name, passing "fee_called" along with
            // it.
            R.id.tvLabel18, R.id.tvLabel7 -> {// 已催 催好 跳转收费
                RouterHelper.navigate(
                    requireActivity(),
                    "FeeChargeRecordV2Activity",
                    "fee_called"
                )
            }
            2131297726, 2131297727 -> {// 跳转工单列表
                AllWorkOrderListActivity.start(requireActivity())
            }

            R.id.tvSetting -> {// 设置
                goActivity(SettingActivity::class.java)
            }


            R.id.tvM8b7 -> {// 账号安全
                goActivity(AccountSecurityActivity::class.java)
            }
        }
    }
}
