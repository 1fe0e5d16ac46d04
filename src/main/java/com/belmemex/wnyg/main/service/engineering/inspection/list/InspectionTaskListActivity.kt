/*
 * Shows the task list for one task type as four tab pages, and lets the user scan a code to find
 * and open a task. The type comes from the "type" extra and is passed to every page fragment and
 * to both view models. initData builds the pager, fetches tasks and loads the cache. The observers
 * registered in subscribe then fill in tab counts, the unsubmitted-task banner, scan dialogs and
 * task-choice dialogs from LiveData. The title-bar scan button leads through onActivityResult to
 * mViewModel.handleScan. Its results come back through the same observers.
 */
package com.belmemex.wnyg.main.service.engineering.inspection.list

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.config.Constant
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.pelmeza.basecore.widget.BaseFragmentPagerAdapter
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.ActivityInspectionTaskBinding
import com.belmemex.wnyg.entity.response.InspectionTaskResponse
import com.belmemex.wnyg.entity.response.PatrolTaskCountResponse
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.service.engineering.cachelist.EngineerManageCacheTaskListActivity
import com.belmemex.wnyg.main.service.engineering.cachelist.EngineerManageCacheTaskListViewModel
import com.belmemex.wnyg.main.service.patrol.dialog.ScanResultDialog
import com.belmemex.wnyg.main.service.patrol.dialog.TaskChoiceDialog
import com.belmemex.wnyg.main.service.equipment.utils.ScanResultParser
import com.belmemex.wnyg.main.service.equipment.viewmodel.EquipmentViewModel
import com.belmemex.wnyg.activityresult.ScanHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class InspectionTaskListActivity : BindingActivity<ActivityInspectionTaskBinding>(), View.OnClickListener {

    private val mViewModel: EquipmentViewModel by viewModel()
    private val manageCacheTaskListModel: EngineerManageCacheTaskListViewModel by viewModel()
    /**
     * Read once, from the "type" extra. If the extra is missing or is not a String, it falls back
     * to "1". initView treats "1" as the inspection list and any other value as the maintenance
     * list.
     */
    private val taskType by lazy { intent?.extras?.get("type") as? String ?: "1" }

    companion object Launcher {
        /**
         * Writes taskType under the same "type" key that the taskType property reads back.
         */
        fun start(act: Activity, taskType: String) {
            val intent = Intent(act, InspectionTaskListActivity::class.java)
            intent.putExtra("type", taskType)
            act.startActivity(intent)
        }
    }

    override fun initView() {
        mDataBind.mLayoutContent.searchLayout.visibility = View.GONE
        mDataBind.mLayoutContent.floatingBtn.visibility = View.GONE
        mDataBind.mLayoutContent.titleLayout.run {
            setRightText("")
            // The title and the analytics event's task_type value both depend on this one check of
            // taskType.
            if (TextUtils.equals(taskType, "1")) {
                setTitle(getString(R.string.inspection_task))
                AnalyticsTracker.onEvent("patrol_task_list_visit", mapOf("task_type" to "巡检"))
            } else {
                setTitle(getString(R.string.maintenance_task))
                AnalyticsTracker.onEvent("patrol_task_list_visit", mapOf("task_type" to "维保"))
            }
            setRightImageRes(2131624165)
            // The right title button starts a scan. The scan result is handled in onActivityResult
            // under request code 100.
            setRightClickListener {
                onRightClick(it)
            }
        }
    }

    private fun onRightClick(view: View) {
        ScanHelper.startScan(this)
    }

    override fun initData() {
        super.initData()
        // The pager is built first so that the tabs exist before updateTabCounts writes their
        // labels. getTabAt returns null for a tab that does not exist, and that label is then
        // skipped.
        setupViewPager()

        loadTasks()
        manageCacheTaskListModel.loadCache()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the cache view model is given this screen's
        // type again after another screen is shown.
        manageCacheTaskListModel.setTaskType(taskType)
    }

    private fun updateTabCounts(counts: PatrolTaskCountResponse?) {

        counts?.run {
            mDataBind.mLayoutContent.mLayoutTabPager.tabLayout.getTabAt(0)?.text = "待完成(${counts?.todoCount ?: 0})"
            mDataBind.mLayoutContent.mLayoutTabPager.tabLayout.getTabAt(1)?.text = "已完成(${counts?.doneCount ?: 0})"
            mDataBind.mLayoutContent.mLayoutTabPager.tabLayout.getTabAt(2)?.text = "全部(${counts?.total ?: 0})"
            mDataBind.mLayoutContent.mLayoutTabPager.tabLayout.getTabAt(3)?.text = "漏检(${counts?.missedCount ?: 0})"
        }
    }

    private fun updateUnsubmitCount(data: List<InspectionTaskResponse>?) {

        // A null or empty list hides the banner and resets the count to "0". A list of 3
        // unsubmitted tasks shows the banner with "3".
        if (data.isNullOrEmpty()) {
            mDataBind.mClUnSubmitTask.visibility = View.GONE
            mDataBind.mTvUnSubmitTaskCount.text = "0"
        } else {
            mDataBind.mClUnSubmitTask.visibility = View.VISIBLE
            mDataBind.mTvUnSubmitTaskCount.text = "${data.size}"
        }
    }

    override fun subscribe() {
        super.subscribe()

        // All observers are tied to this activity's lifecycle, so they stop when it is destroyed.
        manageCacheTaskListModel.unsubmitTasks.observe(this) {
            updateUnsubmitCount(it)
        }

        mViewModel.taskList.observe(this) {
            showTaskChoice(it)
        }
        mViewModel.scanResult.observe(this) {
            showScanResult(it)
        }
        mViewModel.taskCount.observe(this) {
            updateTabCounts(it)
        }
        // Any event on this channel reloads the tasks; the payload is ignored.
        LiveEventBus.get("channel_engineer_manage_refresh_task_count", Any::class.java).observe(this) {
            refreshTaskCount(it)
        }
    }

    private fun loadTasks() {
        taskType?.let {
            mViewModel.fetchTasks(it)
        }
    }

    private fun refreshTaskCount(event: Any?) {
        loadTasks()
    }

    private fun setupViewPager() {

        val viewPager = mDataBind.mLayoutContent.mLayoutTabPager.viewPager
        val tabs = arrayListOf<String>()
        val fragments = arrayListOf<InspectionTaskFragment>()

        taskType?.let {
            tabs.add("待完成")
            tabs.add("已完成")
            tabs.add("全部")
            tabs.add("漏检")
            // Page status codes are "1", "2", TYPE_ALL and "4", in the same order as the tab
            // labels. So page i, tab i and the count written to tab i all refer to the same
            // status.
            fragments.add(InspectionTaskFragment.newInstance(it, "1"))
            fragments.add(InspectionTaskFragment.newInstance(it, "2"))
            fragments.add(InspectionTaskFragment.newInstance(it, Constant.EngineeringConstant.TaskStatus.TYPE_ALL))
            fragments.add(InspectionTaskFragment.newInstance(it, "4"))
        }
        viewPager.adapter = BaseFragmentPagerAdapter(supportFragmentManager, fragments, tabs.toTypedArray())

        // With four fragments the limit is 3, so every page stays alive. A needRefresh flag set on
        // a fragment therefore lands on the instance the pager is showing.
        viewPager.offscreenPageLimit = fragments.size - 1
        mDataBind.mLayoutContent.mLayoutTabPager.tabLayout.setupWithViewPager(viewPager)
        mDataBind.mLayoutContent.mLayoutTabPager.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Selecting a tab only sets needRefresh on that page's fragment; the fragment decides
            // when to reload.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.run {
                    if (position in 0..fragments.size) {
                        fragments[tab.position].needRefresh = true
                    }
                }
            }
        })
    }

    /**
     * Gives the base class the same EquipmentViewModel instance that this activity observes.
     */
    override val viewModel: EquipmentViewModel get() = mViewModel

    override fun getLayoutId(): Int = R.layout.activity_inspection_task

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                100 -> {
                    // The raw scan text is parsed first. A null or empty result shows a toast. Any
                    // other value goes to handleScan, whose output comes back through the
                    // scanResult and taskList observers.
                    val scanResult = ScanResultParser.parse(ScanHelper.getScanResult(data))
                    if (!TextUtils.isEmpty(scanResult)) {
                        scanResult?.let {
                            mViewModel.handleScan(it)
                        }
                    } else {
                        ToastUtils.toast("未扫描到有效信息")
                    }
                }
            }
        }
    }

    private fun showTaskChoice(tasks: List<InspectionTaskResponse>?) {
        // A null list is treated as empty. A single task opens straight away. Two or more tasks
        // open a choice dialog. Both paths pass the current value of taskTypeLive, which can be
        // null.
        val tasks = tasks ?: arrayListOf()
        if (tasks.isNullOrEmpty()) {
            ToastUtils.toast("暂无数据")
        } else {
            if (tasks.size == 1) {
                TaskChoiceDialog.openTask(this, tasks[0], mViewModel.taskTypeLive.value)
            } else {
                TaskChoiceDialog(
                    this,
                    mViewModel.taskTypeLive.value,
                    tasks
                ).show(supportFragmentManager)
            }
        }
    }

    private fun showScanResult(scanResult: String?) {
        // Null or empty results are ignored. The !! depends on this isEmpty check having passed.
        if (!TextUtils.isEmpty(scanResult)) {
            ScanResultDialog(scanResult!!)
                .show(supportFragmentManager)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only the ll_cache view is handled here. It opens the cached-task list for the same
            // taskType.
            R.id.ll_cache -> {
                EngineerManageCacheTaskListActivity.start(this, taskType)
            }
        }
    }
}
