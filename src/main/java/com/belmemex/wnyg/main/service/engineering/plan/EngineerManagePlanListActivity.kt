/*
 * Shows engineering management plans as four tabs, each backed by a StateContentFragment built for
 * one plan status: in progress, not started, disabled and all. The fragments and their titles go
 * to the adapter returned by skip, and the tab layout is bound to that ViewPager. A
 * TabRefreshListener holds the same fragment list and marks the fragment under each newly selected
 * tab as needing a refresh. initView hides search and the floating button, and turns the confirm
 * text into an add-plan entry point.
 */
package com.belmemex.wnyg.main.service.engineering.plan

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.pelmeza.basecore.config.Constant
import com.pelmeza.basecore.widget.skip
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.binding.ActivityEngineerManagePlanListBinding
import com.belmemex.wnyg.extension.setDebouncedClickListener as setSingleClickListener
import com.belmemex.wnyg.ext.setTextBold
import com.belmemex.wnyg.main.service.engineering.plan.add.AddEngineerManagePlanActivity
import com.belmemex.wnyg.main.service.equipment.viewmodel.EquipmentViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 工程管理计划列表
 */
class EngineerManagePlanListActivity :
    BindingActivity<ActivityEngineerManagePlanListBinding>() {


    /**
     * 用于加载状态展示的vm
     */
    private val listViewModel: EquipmentViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Used only to drive the loading-state display through initViewModelLoading in initView,
        // not for plan data.
        getViewModel(null, EquipmentViewModel::class, null)
    }

    /**
     * 当前界面vm
     */
    private val planViewModel: EngineerPlanViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Returned as the activity's viewModel, so the base activity works with the plan view
        // model while loading state comes from listViewModel.
        getViewModel(null, EngineerPlanViewModel::class, null)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_engineer_manage_plan_list
    }

    override val viewModel: EngineerPlanViewModel get() {
        return planViewModel
    }

    override fun initData() {
        super.initData()
        setupTabs()
    }

    private fun setupTabs() {
        mDataBind.contentLayout.run {
            val titles = arrayListOf<String>()
            val fragments = arrayListOf<StateContentFragment>()

            //顺序为 执行中/未开始/已禁用/全部
            titles.add("执行中")
            titles.add("未开始")
            titles.add("已禁用")
            titles.add("全部")
            // Status codes passed here: "1" for in progress, "0" for not started, "2" for
            // disabled, plus the shared all-status constant.
            fragments.add(StateContentFragment.create("1"))
            fragments.add(StateContentFragment.create("0"))
            fragments.add(StateContentFragment.create("2"))
            fragments.add(StateContentFragment.create(Constant.EngineeringConstant.PlanStatus.STATUS_ALL))

            val myAdapter = skip(
                supportFragmentManager,
                fragments,
                titles.toTypedArray()
            )
            vp.adapter = myAdapter
            // With four fragments this gives a limit of 3, so every page stays alive; because
            // pages are not rebuilt, they are told to refresh when selected instead.
            vp.offscreenPageLimit = fragments.size - 1
            tabLayout.setupWithViewPager(vp)
            // Registered after setupWithViewPager, and given the same list that was handed to the
            // adapter, so positions line up.
            tabLayout.addOnTabSelectedListener(TabRefreshListener(fragments))
        }
    }

    /**
     * tab 选中时需要进行一次刷新
     */
    private class TabRefreshListener(
        private val list: ArrayList<StateContentFragment>
    ) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                val size = list.size
                // Only an explicit refresh flag is set here; the fragment decides when it actually
                // reloads.
                if (tab.position in 0..size) {
                    val ele = list[tab.position]
                    ele.setNeedRefresh(true)
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }


    override fun initView() {
        // Hooks the loading indicator to listViewModel before any views are configured.
        initViewModelLoading(listViewModel)

        mDataBind.run {
            searchLayout.visibility = View.GONE
            floatingBtn.visibility = View.GONE
            sureTv.visibility = View.VISIBLE
            sureTv.setTextBold(true)
            sureTv.text = getString(R.string.add_plan)
            // The debounced listener stops a quick double tap from opening the add-plan screen
            // twice.
            sureTv.setSingleClickListener {
                //手动添加计划
                goActivity(AddEngineerManagePlanActivity::class.java, false)
            }
        }
        mDataBind.titleContainer.run {
            // Clears the title bar's right-side text so only the title shows.
            setRightText("")
            setTitle(getString(R.string.my_plan))
        }
        // Records a page-visit analytics event every time initView runs.
        AnalyticsTracker.trackEvent("patrol_plan_visit")
    }
}
