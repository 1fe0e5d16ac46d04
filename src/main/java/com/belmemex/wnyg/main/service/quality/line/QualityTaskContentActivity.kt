/*
 * Shows the detail of one quality inspection task, identified by the id passed in the launching
 * intent, and lets the user filter its points, open correction tasks or transfer the task to
 * another handler. The task id is read in initView, and loadTask asks LineViewModel for the
 * detail; its taskDetail LiveData then drives the title, the info list and the menu choices. The
 * fragments and dialogs read the latest taskDetail value when they open, so they act only once a
 * detail has arrived. A successful transfer, reported through transferResult, posts a list refresh
 * event and closes the screen.
 */
package com.belmemex.wnyg.main.service.quality.line

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.widget.skip
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import app.ui.base.activity.BaseActivity
import com.belmemex.wnyg.databinding.ActivityQualityTaskContentBinding
import com.belmemex.wnyg.entity.request.InspectionTransferOtherBody
import com.belmemex.wnyg.entity.request.QualityCorrectTaskParam
import com.belmemex.wnyg.entity.request.QualityTaskUpdateHandlerBody
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.extension.setDebouncedClickListener as onClick
import com.belmemex.wnyg.ext.updateFilterState
import com.belmemex.wnyg.main.service.inspection.transfer.InspectionTransferDialog
import com.belmemex.wnyg.main.service.quality.common.QualityTaskInfoAdapter
import com.taltatix.quality.feature.QualityTaskViewModel
import com.belmemex.wnyg.main.service.quality.correct.QualityCorrectAuditListActivity
import com.belmemex.wnyg.main.service.quality.line.filter.QualityTaskPointFilterFragment
import com.belmemex.wnyg.main.service.quality.line.fragment.QualityTaskPointFragment
import com.belmemex.wnyg.main.service.quality.line.search.QualityTaskLinePointSearchActivity
import com.belmemex.wnyg.main.service.quality.line.transfer.QualityTaskTransferDialog
import com.belmemex.wnyg.widget.dialog.PickerDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterAnno(path = "QualityTaskContentActivity")
class QualityTaskContentActivity : BaseActivity<ActivityQualityTaskContentBinding>() {
    companion object {
        /**
         * Launches the screen for one task; the id is stored under "key_id", the same key initView
         * reads back into taskId.
         */
        fun start(
            act: Activity,
            taskId: String
        ) {
            val intent = Intent(act, QualityTaskContentActivity::class.java).apply {
                putExtra("key_id", taskId)
            }
            act.startActivity(intent)
        }
    }

    /**
     * Null when the intent carries no id, in which case loadTask never requests a detail.
     */
    private var taskId: String? = null
    private var fjTask = false
    private lateinit var infoAdapter: QualityTaskInfoAdapter
    private lateinit var fragments: List<QualityTaskPointFragment>
    /**
     * Built lazily on the first drawer open and then kept, so its group list reflects the task
     * detail as it was at that moment.
     */
    private var filterFragment: QualityTaskPointFilterFragment? = null

    /**
     * Kept so the transferResult observer can dismiss the dialog that started the transfer.
     */
    private var transferDialog: QualityTaskTransferDialog? = null

    /**
     * Both view models are obtained through Koin; mViewModel is also handed to the base class
     * through getViewModel.
     */
    private val mViewModel: LineViewModel by viewModel()
    private val pointViewModel: QualityTaskViewModel by viewModel()
    override fun getViewModel() = mViewModel

    override val layoutId: Int
        get() = R.layout.activity_quality_task_content

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        loadTask()
    }

    @SuppressLint("UseCompatTextViewDrawableApis")
    override fun initView() {
        // Must be set before loadTask runs, since loadTask does nothing while taskId is null.
        taskId = intent?.getStringExtra("key_id")
        val activity: Activity = this
        mDataBind.mIvMore.onClick {
            showMoreMenu()
        }
        mDataBind.mTvFilter.onClick {
            showFilterDrawer()
        }
        // Search opens only after a detail has loaded; taps before that are ignored.
        mDataBind.searchView.onClick {
            val taskBean = mViewModel.taskDetail.value
            if (taskBean != null)
                QualityTaskLinePointSearchActivity.start(this, it, taskBean)
        }
        // Unlike search, this opens the correction list even with no detail, in which case taskNo
        // is null; audit is always false from this screen.
        mDataBind.mTvCorrectTaskCount.onClick {
            val taskBean = mViewModel.taskDetail.value
            val param = QualityCorrectTaskParam().apply {
                taskNo = taskBean?.taskNo
                audit = false
            }
            QualityCorrectAuditListActivity.start(this, param)
        }
        setupTabs()

        mDataBind.mRecyclerView.run {
            layoutManager = LinearLayoutManager(activity)
            infoAdapter = QualityTaskInfoAdapter(true)
            adapter = infoAdapter
        }

        // Each callback reloads the same task id, so the new detail reaches the UI through the
        // taskDetail observer rather than through this lambda.
        mDataBind.refreshLayout.i {
            it.h()
            loadTask()
        }
    }

    /**
     * Tabs show only when there is more than one fragment; with the three pages from
     * createFragments they are always visible.
     */
    private fun setupTabs() {
        createFragments()
        mDataBind.viewPager.run {
            if (fragments.isNotEmpty()) {
                mDataBind.tabLayout.run {
                    visibility = if (fragments.size > 1) View.VISIBLE else View.GONE
                }
                val titles = resources.getStringArray(R.array.quality_task_line_inspection_tabs)
                val pagerAdapter = skip(
                    supportFragmentManager,
                    fragments,
                    titles
                )
                adapter = pagerAdapter
                // With three fragments this is 2, so every page stays loaded and refreshFragments
                // can reach each one.
                offscreenPageLimit = fragments.size - 1
                mDataBind.tabLayout.setupWithViewPager(this)
            } else {
                mDataBind.tabLayout.run {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * The three pages differ only by the type string passed to newInstance, and their order must
     * match the titles array used in setupTabs.
     */
    private fun createFragments() {
        fragments = listOf(
            QualityTaskPointFragment.newInstance(
                "1"
            ), QualityTaskPointFragment.newInstance(
                "2"
            ), QualityTaskPointFragment.newInstance("3")
        )
    }

    /**
     * Fire-and-forget: the result is delivered later through mViewModel.taskDetail, not returned
     * here.
     */
    private fun loadTask() {
        taskId?.let { mViewModel.getTaskDetail(it) }
    }

    @SuppressLint("SetTextI18n")
    override fun subscribe() {
        super.subscribe()
        // Null details are ignored, so the screen keeps showing the previous task on a failed or
        // empty load.
        mViewModel.taskDetail.observe(this) {
            if (it != null) {
                fjTask = it.isFj
                if (it.isFj) {
                    mDataBind.titleBar.setTitle("品质飞检详情")
                } else {
                    mDataBind.titleBar.setTitle("日常巡检详情")
                }

                // The info list always holds exactly this one task, replaced on each new detail.
                infoAdapter.u0(listOf(it))

                mDataBind.mTvCorrectTaskCount.run {
                    visibility = View.GONE
                    text = "已生成${it.correctTaskCount()}个整改任务，点击查看"
                }

                // Only status codes "3" and "4" pass the detail on to pointViewModel; all other
                // statuses skip it.
                var isFinish =
                    TextUtils.equals(it.taskStatus, "3") || TextUtils.equals(it.taskStatus, "4")
                if (isFinish) {
                    pointViewModel.handleFinishedTasks(listOf(it))
                }
            }
        }
        // Any post on this channel, whatever its payload, reloads the task detail.
        LiveEventBus.get("channel_quality_point_refresh", Any::class.java).observe(this) {
            loadTask()
        }
        // Dismisses the dialog before finish so it does not outlive the activity, and tells the
        // task list to refresh before this screen closes.
        mViewModel.transferResult.observe(this) {
            transferDialog?.dismissAllowingStateLoss()
            ToastUtils.showToast("转派成功")
            LiveEventBus.get("channel_quality_refresh_task_list", String::class.java).post("")
            finish()
        }
    }

    /**
     * Called after the filter drawer applies a selection so every page reloads with the new point
     * group filter.
     */
    private fun refreshFragments() {
        fragments.forEach {
            it.refreshData()
        }
    }

    @SuppressLint("RtlHardcoded")
    private fun showFilterDrawer() {
        // Groups are collected only on the first open; an empty list results if the detail has not
        // loaded yet.
        if (filterFragment == null) {
            val groupNames = ArrayList<NameAndValueBean>()
            // Points with a null group id get an empty-string value, so all of them collapse into
            // a single entry when deduplicated.
            mViewModel.taskDetail.value?.taskItemList?.forEach {
                val list = it.taskPoints?.map {
                    NameAndValueBean(
                        it.pointGroupName, it.pointGroupId ?: ""
                    )
                }?.toList()?.distinctBy { it.value ?: "" } ?: ArrayList()
                groupNames.addAll(list)
            }
            // Removes groups shared across items: two items both holding group id "10" yield one
            // entry.
            val result = groupNames.distinctBy {
                it.value
            }
            // The callback closes the right drawer, updates the filter label and refreshes every
            // page, in that order.
            filterFragment = QualityTaskPointFilterFragment(result) {
                mDataBind.drawerLayout.e(Gravity.RIGHT)
                updateFilterVisibility()
                refreshFragments()
            }
            supportFragmentManager.m()
                .r(R.id.drawer_layout_right, filterFragment!!)
                .j()
        }
        mDataBind.drawerLayout.L(Gravity.RIGHT)
    }

    /**
     * Passes true when no point group is selected and false once at least one is chosen.
     */
    private fun updateFilterVisibility() {
        val show = mViewModel.selectedPointGroupIds.value.isNullOrEmpty()
        mDataBind.mTvFilter.updateFilterState(show)
    }

    private fun showMoreMenu() {
        // Without a loaded detail the menu does not open at all.
        val taskBean = mViewModel.taskDetail.value ?: return
        val correctCount = taskBean.correctTaskCount()
        val nameAndValueBeans = ArrayList<NameAndValueBean>()
        // The correction entry appears only when there are corrections; a count of 2 gives a label
        // ending in "(2)" with value "1".
        if (correctCount > 0) {
            nameAndValueBeans.add(NameAndValueBean("查看整改(${correctCount})", "1"))
        }
        nameAndValueBeans.add(NameAndValueBean("任务转派", "2"))

        PickerDialog(beanList = nameAndValueBeans, listener = object : PickerDialog.PickerDialogListener {
            override fun onSelect(user: NameAndValueBean) {
                // This local taskId holds the picked menu value, not the activity's task id, which
                // it shadows inside this callback.
                val taskId = user.value
                when (taskId) {
                    "1" -> {
                        // Re-reads the detail at selection time, whereas the transfer branch
                        // checks the taskBean captured when the menu opened.
                        val taskBean = mViewModel.taskDetail.value
                        val taskNo = taskBean?.taskNo
                        val param = QualityCorrectTaskParam().apply {
                            this.taskNo = taskNo
                            this.audit = false
                        }
                        QualityCorrectAuditListActivity.start(this@QualityTaskContentActivity, param)
                    }
                    "2" -> {
                        // Transfer is allowed only for status codes "1" and "2"; any other status
                        // shows a toast instead.
                        if (TextUtils.equals(
                                taskBean.taskStatus,
                                "1"
                            ) || TextUtils.equals(
                                taskBean.taskStatus,
                                "2"
                            )
                        ) {
                            showTransferDialog()
                        } else {
                            ToastUtils.showToast("当前任务状态不可转派")
                        }
                    }
                }
            }
        }, nameGone = false).show(supportFragmentManager)
    }

    private fun showTransferDialog() {
        // Falls back to false when no detail is loaded; projectId is then null.
        val isFromCompany = mViewModel.taskDetail.value?.companyFlag() ?: false
        val projectId = mViewModel.taskDetail.value?.projectId
        transferDialog = QualityTaskTransferDialog(isFromCompany, projectId,
            object : InspectionTransferDialog.OnTransferListener {
                // Copies only the remark and staff id from the dialog's body into the request the
                // view model sends.
                override fun onTransfer(params: InspectionTransferOtherBody) {
                    val param = QualityTaskUpdateHandlerBody()
                    param.remark = params.remark
                    param.staffId = params.staffId
                    // The outcome is not handled here; it arrives through the transferResult
                    // observer set up in subscribe.
                    mViewModel.updateTaskHandler(taskId ?: "", param)
                }
            })
        transferDialog?.show(supportFragmentManager)
    }
}
