/*
 * Shows one task's detail, fetched by the id passed in the launch intent, above a tabbed list of
 * task forms and beside a right-side filter drawer. The first load, a pull-to-refresh and a
 * detail-refresh bus event all go through getPageData to the view model. The taskDetail observer
 * then fills the title, the one-row adapter and the correction count. Tabs and the drawer only set
 * state on the TaskFormFragment and refresh it. A transfer goes from status check to dialog to
 * updateTaskHandler, and the assignResult observer closes the dialog, broadcasts a list refresh
 * and finishes the screen.
 */
package com.taltatix.quality_internal.feature.content

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.activity.BindingActivity
import app.ui.helper.setRightTextSelected
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.comm.InspectionDetailTurnOtherDialog
import com.taltatix.quality_internal.QualityInternalLayoutRes
import com.taltatix.quality_internal.StringArrayResources
import com.taltatix.quality_internal.ViewResIds
import com.taltatix.quality_internal.binding.CollapsingPageBinding
import com.taltatix.quality_internal.config.ScoreFormatter
import com.taltatix.quality_internal.entity.request.QualityInternalCorrectTaskParam
import com.taltatix.quality_internal.entity.request.QualityInternalTaskAssignParam
import com.taltatix.quality_internal.feature.content.filter.TaskContentFilterFragment
import com.taltatix.quality_internal.feature.content.forms.TaskFormFragment
import com.taltatix.quality_internal.feature.content.search.QualityInternalTaskContentSearchActivity
import com.taltatix.quality_internal.feature.content.turn.InspectionTurnUserDialog
import com.taltatix.quality_internal.feature.correct.QualityInternalCorrectAuditListActivity
import com.taltatix.quality_internal.feature.task.TaskListAdapter
import com.pelmeza.basecore.entity.request.InspectionTransferOtherBody
import org.koin.androidx.viewmodel.ext.android.viewModel

class QualityInternalTaskContentActivity : BindingActivity<CollapsingPageBinding>(), View.OnClickListener {

    companion object Launcher {
        /**
         * Puts the task id under "key_id", the same key initView reads; without it taskId stays
         * null and getPageData never fetches anything.
         */
        fun start(act: Activity, taskId: String) {
            val intent = Intent(act, QualityInternalTaskContentActivity::class.java)
            intent.putExtra("key_id", taskId)
            act.startActivity(intent)
        }
    }


    private val mViewModel by viewModel<QualityInternalTaskContentViewModel>()
    private val commonViewModel by viewModel<CommonViewModel>()

    /**
     * Assigned in initView, which must run before any detail arrives, because bindTaskInfo writes
     * into it.
     */
    private lateinit var infoAdapter: TaskListAdapter

    private var taskId: String? = null
    /**
     * Created in setupTabs; the tab listener and the drawer callback change its status and refresh
     * it.
     */
    private var taskListFragment: TaskFormFragment? = null
    /**
     * Created on the first drawer open and reused on later opens.
     */
    private var drawerFragment: TaskContentFilterFragment? = null

    /**
     * Kept so the assignResult observer can dismiss the open dialog; showTransferDialog replaces
     * it on each call.
     */
    private var transferDialog: InspectionTurnUserDialog? = null

    /**
     * The base class reads this property, so it returns the same Koin-provided instance that the
     * activity observes.
     */
    override val viewModel: QualityInternalTaskContentViewModel
        get() = mViewModel

    override fun getLayoutId(): Int = QualityInternalLayoutRes.activityTaskContent

    override fun initView() {
        intent?.let {
            taskId = it.getStringExtra("key_id")
        }
        mDataBind.textTwo.setSafeClickListener {
            showFilterDrawer()
        }

        // Does nothing until a detail has loaded, since the search screen is handed the loaded
        // detail bean.
        mDataBind.textFour.setSafeClickListener { view ->
            mViewModel.taskDetail.value?.let {
                QualityInternalTaskContentSearchActivity.SearchLauncher.launch(
                    this@QualityInternalTaskContentActivity, view, it)
            }
        }


        setupTabs()

        mDataBind.recyclerView.layoutManager = LinearLayoutManager(this)
        infoAdapter = TaskListAdapter(true)
        mDataBind.recyclerView.adapter = infoAdapter

        // The spinner is stopped at once rather than when the fetch ends; the new data shows up
        // later through the taskDetail observer.
        mDataBind.refreshLayout.setOnRefreshListener {
            it.finishRefresh()
            getPageData()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        getPageData()
    }

    /**
     * Does nothing when no task id was passed in.
     */
    private fun getPageData() {
        taskId?.let {
            mViewModel.getTaskDetail(it)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindTaskInfo() {
        // Reads the LiveData's current value; if a fetch stored null, the screen keeps showing
        // what it had.
        mViewModel.taskDetail.value?.let {
            // The planType check picks one of two fixed titles.
            if (ScoreFormatter.isPassedStatus(it.planType)) {
                mDataBind.titleBar.setTitle("内控飞检")
            } else {
                mDataBind.titleBar.setTitle("内控自检")
            }

            // The adapter gets a one-element list, so the detail shows as a single card.
            infoAdapter.setList(listOf(it))
            mDataBind.textOne.text = "查看整改(${it.correctCount})"
        }


    }

    private fun setupTabs() {
        // The fragment goes into the list container before the tabs are built, so the tab listener
        // always finds it set.
        taskListFragment = TaskFormFragment.newInstance("1")
        taskListFragment?.let {
            this.supportFragmentManager.beginTransaction().replace(ViewResIds.taskListContainer, it).commit()
        }

        // One tab per entry of the taskState array; the order of the entries must match the
        // position-to-status mapping below.
        this.resources.getStringArray(StringArrayResources.taskState).forEach {
            val tab = mDataBind.tabLayout.newTab()
            tab.text = it
            mDataBind.tabLayout.addTab(tab)
        }

        // The listener is registered after the tabs are added, so building them does not trigger a
        // status change or a refresh.
        mDataBind.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // Tab positions map to the task status codes "1", "2" and "3"
                    when (it.position) {
                        0 -> {
                            taskListFragment?.setStatus("1")
                        }
                        1 -> {
                            taskListFragment?.setStatus("2")
                        }
                        2 -> {
                            taskListFragment?.setStatus("3")
                        }
                        else -> {}
                    }
                }
                // This runs for every selection, including positions above 2, which keep the
                // previous status.
                taskListFragment?.refresh()
            }
        })
    }

    @SuppressLint("RtlHardcoded")
    private fun showFilterDrawer() {
        if (drawerFragment == null) {
            // The callback closes the drawer, updates the filter indicator and then reloads the
            // list.
            drawerFragment = TaskContentFilterFragment {
                // 关闭抽屉
                mDataBind.drawer.closeDrawer(Gravity.RIGHT)
                updateFilterState()
                reloadFragment()
            }
            drawerFragment?.let {
                this.supportFragmentManager.beginTransaction().replace(ViewResIds.filterContainer, it).commit()
            }
        }
        mDataBind.drawer.openDrawer(Gravity.RIGHT)
    }

    private fun reloadFragment() {
        taskListFragment?.refresh()
    }

    private fun updateFilterState() {
        // Passes true only when the filter reports isEmpty; a null filter gives false.
        setRightTextSelected(mDataBind.textTwo, mViewModel.filter.value?.isEmpty == true)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Does nothing before the detail loads; TextUtils.equals also copes with a null
            // taskStatus.
            ViewResIds.transferButton -> {
                mViewModel.taskDetail.value?.let {
                    // A transfer is offered only for status "1" or "2"; any other status shows a
                    // toast instead.
                    if (TextUtils.equals(it.taskStatus, "1") ||
                        TextUtils.equals(it.taskStatus, "2")
                    ) {
                        showTransferDialog()
                    } else {
                        showToastMessage("当前任务状态不可转派")
                    }
                }
            }
            ViewResIds.correctButton -> {
                // The taskNo is null if no detail has loaded yet, and the audit list still opens
                // in that case.
                val taskNo = mViewModel.taskDetail.value?.taskNo
                QualityInternalCorrectAuditListActivity.start(this, QualityInternalCorrectTaskParam().apply {
                    this.taskNo = taskNo
                    this.localIsAudit = false
                })
            }
        }
    }

    private fun showTransferDialog() {
        // Without a detail, the company flag falls back to false and projectId is null.
        val isCompany = mViewModel.taskDetail.value?.companyFlag() ?: false
        val projectId = mViewModel.taskDetail.value?.projectId

        transferDialog = InspectionTurnUserDialog(
            isCompany, projectId,
            object : InspectionDetailTurnOtherDialog.OnConfirmClickListener {
                override fun onConfirmClick(params: InspectionTransferOtherBody) {
                    // A missing task id is sent as an empty string.
                    mViewModel.updateTaskHandler(taskId ?: "", QualityInternalTaskAssignParam().apply {
                        remark = params.remark
                        staffId = params.staffId
                    })
                }
            })

        transferDialog?.show(this.supportFragmentManager)
    }

    override fun subscribe() {
        super.subscribe()

        mViewModel.taskDetail.observe(this) {
            bindTaskInfo()
        }

        // Runs on every value the view model publishes, then closes this screen.
        mViewModel.assignResult.observe(this) {
            transferDialog?.dismissAllowingStateLoss()
            showToastMessage("转派成功")
            // Tells list screens to reload; the payload is an empty string.
            LiveEventBus.get("CHANNEL_QUALITY_INTERNAL_REFRESH_TASK_LIST", String::class.java).post("")
            finish()
        }

        // Lets other screens force a fresh fetch of this task's detail.
        LiveEventBus.get("CHANNEL_QUALITY_INTERNAL_REFRESH_TASK_DETAIL", Any::class.java).observe(this, Observer<Any> {
            getPageData()
        })
    }


}
