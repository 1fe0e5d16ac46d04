/*
 * Hosts the main bottom-tab screen. `initView` attaches a `KeepStateFragmentNavigator` to the nav
 * host's child fragment manager, loads the nav graph, and turns tab selections into navigate
 * calls. `initData` shows a one-time notification prompt, starts the version check and data loads,
 * then handles the launch intent's notification and tab extras; `onNewIntent` repeats that intent
 * handling. Version results come back through `versionLiveData` to `showVersionUpdate`, and
 * `onResume` re-shows forced upgrades. Back leaves a non-home tab for tab 0; on tab 0 it exits
 * only after two presses within two seconds.
 */
package com.belmemex.wnyg.main

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.ui.base.activity.BaseActivity
import app.ui.helper.showConfirmDialog
import app.ui.helper.showLongToastResource
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.CommonViewModel
import com.pelmeza.basecore.config.Settings
import com.belmemex.wnyg.utils.DateUtils
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import com.belmemex.wnyg.activityresult.ScanHelper
import com.belmemex.wnyg.entity.response.VersionBean
import com.belmemex.wnyg.main.home.viewmodel.HomeViewModel
import com.belmemex.wnyg.main.me.ProfileViewModel
import com.belmemex.wnyg.main.me.NewMineFragment
import com.belmemex.wnyg.main.me.setting.SettingViewModel
import com.belmemex.wnyg.main.service.todotask.TodoTaskListViewModel
import com.belmemex.wnyg.main.task.MainTasks
import com.belmemex.wnyg.zenrodor.ZenroDorHelper
import com.belmemex.wnyg.zenrodor.ZenroDorNotifications
import com.belmemex.wnyg.navigation.KeepStateFragmentNavigator
import com.belmemex.wnyg.push.PushJumpRouter
import com.belmemex.wnyg.widget.KQBottomNavigationView
import com.belmemex.wnyg.widget.dialog.UpdateDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterAnno(
    host = "main",
    path = "MainActivity"
)
class MainActivity : BaseActivity() {

    /**
     * 最后点击物理键返回的时间
     */
    private var lastBackPressTime: Long = 0

    /**
     * 当前页面位置
     */
    private var currentTab: Int = 0

    private val mainViewModel: MainTasks by viewModel()
    private val messageViewModel: HomeViewModel by viewModel()
    private val settingViewModel: SettingViewModel by viewModel()
    private val commonViewModel: CommonViewModel by viewModel()
    private val mineViewModel: ProfileViewModel by viewModel()
    private val todoViewModel: TodoTaskListViewModel by viewModel()
    /**
     * Assigned in `initView`; `onBackPressed` and `selectTab` both rely on it being set.
     */
    private lateinit var navView: KQBottomNavigationView

    override fun initStatusBar() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before `super.onCreate` so it is already in effect when the layout is
        // inflated.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId() = R.layout.main_new_activity

    override fun initView() {

        navView = findViewById(R.id.nav_view)
        val navController =
            findNavController(R.id.main_nav_fragment)
        //fragment  嵌套了  fragment
        val childFrament: Fragment? =
            supportFragmentManager.findFragmentById(R.id.main_nav_fragment)
        // The navigator works on the nav host's child fragment manager and is registered before
        // `setGraph`, so the graph's destinations can resolve to it; the `!!` throws if no
        // fragment sits at `main_nav_fragment`.
        val navigator = KeepStateFragmentNavigator(
            this,
            childFrament!!.childFragmentManager,
            R.id.main_nav_fragment
        )
        navController.navigatorProvider.addNavigator(navigator)
        navController.setGraph(R.xml.nav_main)


        // The listener receives a tab index, and reselecting the current index does nothing.
        // Indices 0, 1 and 2 map to home, service and health; any other index updates `currentTab`
        // but navigates nowhere.
        navView.setOnItemSelectedListener {
            val newTab = it
            if (currentTab != newTab) {
                currentTab = newTab

                    when (newTab) {
                        0 -> {
                            navController.navigate(R.id.menu_home)
                        }
                        1 -> {
                            navController.navigate(R.id.menu_service)
                        }
                        2 -> {
                            navController.navigate(R.id.menu_health)
                        }
                    }

                // currentTab already equals newTab, so this refresh runs only when switching onto
                // the me tab (index 2, menu_health), never on reselect.
                if (currentTab != 0) {
                    if (currentTab == 2) { // 个人中心tab
                        getFragmentOf<NewMineFragment>()?.refresh()
                    }
                }
            }
        }
    }

    override fun initData() {

        // 提示用户打开推送通知
        if (!ZenroDorNotifications.areNotificationsEnabled(this) && !Settings.Account.showOpenPushTip) {
            // The flag is set right after the dialog is shown, whatever the user answers, so this
            // prompt appears at most once.
            showConfirmDialog(
                this,
                "请开启消息通知，防止错过工单消息提醒"
            ) {
                    ZenroDorNotifications.openNotificationSettings(this)
            }
            Settings.Account.showOpenPushTip = true
        }

        // The result is delivered asynchronously through `versionLiveData`, which `subscribe`
        // routes to `showVersionUpdate`.
        settingViewModel.getVersion(false)

        refreshMessages()
        commonViewModel.cacheGlobalDictionary()
        mainViewModel.getUserMenuTree()

        // The intent is captured first because `handleNotificationIntent` calls `setIntent(null)`;
        // `handleTargetIntent` still receives the original.
        val launchIntent = intent
        handleNotificationIntent()
        handleTargetIntent(launchIntent)

    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        mainViewModel.bindUserDevice()
    }

    override fun subscribe() {

        settingViewModel.versionLiveData.observe(this) {
            showVersionUpdate(it)
        }

        // Any post on this channel triggers `bindUserDevice`, and the payload is ignored.
        LiveEventBus.get("channel_bind_user_device", Any::class.java)
            .observe(this) {
                onBusEventRefresh(it)
            }
    }

    override fun onResume() {
        super.onResume()

        // Each resume with a cached version that needs an update and is flagged forced shows
        // another `UpdateDialog`.
        val versionInfo = settingViewModel.versionLiveData.value
        if (versionInfo != null) {
            if (versionInfo.needUpdate() && versionInfo.froceUpgrade == true) {
                UpdateDialog(versionInfo).show(
                    supportFragmentManager,
                    ""
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results for request codes 100–102 reach `ScanHelper`, and a null scan result is
        // passed as an empty string.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                100,
                101,
                102 -> {
                    // 二维码/条码 回传
                    ScanHelper.handleScanResult(
                        context = this,
                        fragmentManager = this.supportFragmentManager,
                        scanResult = ScanHelper.getScanResult(data) ?: "",
                        commonViewModel = commonViewModel,
                        requestCode = requestCode
                    )

                }
            }
        }
    }

    /**
     * 刷新咨询列表
     */
    private fun refreshMessages() {
        messageViewModel.postVisitLog()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // `handleNotificationIntent` reads the activity's `intent` property, so the new intent
        // must be stored before it runs.
        setIntent(intent)
        handleNotificationIntent()
        handleTargetIntent(intent)
    }

    override fun onBackPressed() {
        if (navView.currentIndex != 0) {
            navView.setCurrentPosition(0)
        } else {
            exitOnDoubleBack()
        }
    }

    private fun handleTargetIntent(intent: Intent?) {
        intent?.apply {
            val target = getIntExtra("key_target", -1)
            if (target >= 0) {
                selectTab(target)
                if (target == 0) {
                    getIntExtra("todo_target", -1)
                        .takeIf { it > 0 }
                        ?.let {
                            LiveEventBus.get("channel_switch_home_todo_tab", Int::class.javaObjectType)
                                .post(it)
                        }
                }
            }
        }
    }

    /**
     * Any notification extra is routed through `PushJumpRouter`, then the activity's intent is
     * cleared so a later call cannot handle the same notification twice. The badge is cleared on
     * every call, even without an intent.
     */
    private fun handleNotificationIntent() {
        intent?.apply {
            if (hasExtra("key_notification_extra")) {
                val extra = getStringExtra("key_notification_extra") ?: ""
                // 解析通知栏消息，跳转到相应的页面
                PushJumpRouter.handleNotification(this@MainActivity, extra, true)
            }
            setIntent(null)
        }

        ZenroDorHelper.clearBadge(this)
    }


    /**
     * Reified wrapper so callers can write `getFragmentOf<NewMineFragment>()` without passing a
     * `Class`.
     */
    private inline fun <reified F : Fragment> getFragmentOf(): F? {
        return findFragment(F::class.java)
    }


    /**
     * Example: a first press at time t shows the hint and records t. A second press at t+1500 ms
     * exits; one at t+2500 ms shows the hint again and records the new time.
     */
    private fun exitOnDoubleBack() {
        val currentTime: Long = System.currentTimeMillis()
        if (currentTime - lastBackPressTime <= 2 * 1000) {
            super.onBackPressed()
        } else {
            showLongToastResource(R.string.exit_hint)
            lastBackPressTime = currentTime
        }
    }

    private fun selectTab(tab: Int) {
        navView.setCurrentPosition(tab)
    }

    /**
     * 显示版本更新提示
     * @param versionBean 最新版本bean
     */
    private fun showVersionUpdate(versionBean: VersionBean?) {
        // A forced upgrade always shows the dialog. Otherwise the stored day string is compared
        // with today's, so the dialog appears at most once per day, and the day is saved right
        // after showing.
        if (versionBean == null) return

        if (versionBean.froceUpgrade == true) {
            UpdateDialog(versionBean).show(
                supportFragmentManager,
                ""
            )
        } else {
            // 非强制，每天提示一次
            if (!TextUtils.equals(
                    Settings.Account.appUpdateLastShowTime,
                    DateUtils.getDay(System.currentTimeMillis())
                )
            ) {
                UpdateDialog(versionBean).show(
                    supportFragmentManager,
                    ""
                )
                // 更新 lastShowTime
                Settings.Account.appUpdateLastShowTime = DateUtils.getDay(
                    System.currentTimeMillis()
                )
            }
        }
    }

    private fun onBusEventRefresh(data: Any?) {
        refreshData()
    }

    /**
     * This expects the first fragment in `supportFragmentManager` to be a `NavHostFragment`.
     * `first()` throws on an empty list and the cast throws on any other type. It returns the
     * first child fragment whose class is the given class or a subclass of it, else null.
     */
    private fun <F : Fragment> findFragment(fragmentClass: Class<F>): F? {
        val f = supportFragmentManager.fragments.first()

        val fm = (f as NavHostFragment).childFragmentManager
        fm.fragments.forEach {
            if (fragmentClass.isAssignableFrom(it.javaClass)) {
                return it as F
            }
        }
        return null
    }

}
