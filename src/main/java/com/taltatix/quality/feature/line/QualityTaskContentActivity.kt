/*
 * Shows the detail page of one quality inspection task, with the task id taken from the launching
 * intent under "key_id". A load sets the view model's taskData, and one observer redraws the
 * title, the summary card and the correction text from it. Three point tabs show the points, and
 * they reload when the filter drawer applies a selection. Transfer runs from the header action
 * through a dialog to the view model, and the page closes once updateResult fires. A
 * "channel_quality_point_refresh" event from elsewhere reloads the detail.
 */
package com.taltatix.quality.feature.line

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.InspectionDetailTurnOtherDialog
import com.taltatix.quality.R
import com.taltatix.quality.binding.CollapsingBaseBinding
import com.taltatix.quality.entity.request.QualityCorrectTaskParam
import com.taltatix.quality.entity.request.QualityTaskUpdateHandlerBody
import com.taltatix.quality.feature.correct.QualityCorrectAuditListActivity
import com.taltatix.quality.feature.line.point.TaskPointFragment
import com.taltatix.quality.feature.line.pointfilter.PointFilterDialog
import com.taltatix.quality.feature.line.search.QualityTaskLinePointSearchActivity
import com.taltatix.quality.feature.line.turn.TurnUserDialog
import com.taltatix.quality.feature.list.QualityTaskAdapter
import com.taltatix.quality.feature.list.QualityTaskListViewModel
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.entity.request.InspectionTransferOtherBody
import com.pelmeza.basecore.widget.TabPagerAdapter
import com.xiaojinzi.component.anno.RouterAnno
import app.ui.base.activity.BindingActivity
import app.ui.helper.setRightTextSelected
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterAnno(path = "QualityTaskContentActivity")
class QualityTaskContentActivity : BindingActivity<CollapsingBaseBinding>(), View.OnClickListener {

    companion object {

        /**
         * The id is passed under "key_id", the same key initView reads back, so the two must stay
         * in step.
         */
        fun start(act: Activity, taskId: String) {
            val intent = Intent(act, QualityTaskContentActivity::class.java)
            intent.putExtra("key_id", taskId)
            act.startActivity(intent)
        }
    }

    private val mViewModel by viewModel<QualityTaskContentViewModel>()

    /**
     * Used here only to clear cached copies of tasks that have reached status "3" or "4".
     */
    private val infoViewModel by viewModel<QualityTaskListViewModel>()

    private lateinit var mInfoAdapter: QualityTaskAdapter

    private lateinit var mFragments: List<TaskPointFragment>

    /**
     * Created once on first open and reused after that, so its group list comes from the data
     * present at that time.
     */
    private var filterFragment: PointFilterDialog? = null

    /**
     * Kept so the updateResult observer can dismiss the dialog after a transfer succeeds.
     */
    private var transferDialog: TurnUserDialog? = null

    private var taskId: String? = null

    /**
     * Written from each loaded task's isFj flag.
     */
    private var fj = false

    override val viewModel: QualityTaskContentViewModel
        get() = mViewModel

    override fun getLayoutId(): Int {
        return R.layout.quality_activity_quality_task_content
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        getPageData()
    }

    private fun getPageData() {
        // Only one loader exists for now, but initData and pull-to-refresh both go through this
        // method.
        loadTaskDetail()
    }

    @SuppressLint("UseCompatTextViewDrawableApis")
    override fun initView() {
        val intent = intent
        if (intent != null) {
            taskId = intent.getStringExtra("key_id")
        }

        // 筛选
        mDataBind.mTvFilter.setSafeClickListener {
            showFilterDialog()
        }

        // 点位搜索
        mDataBind.searchView.setSafeClickListener {
            // The search screen gets the loaded task snapshot, so the tap does nothing until a
            // first load has finished.
            val taskList = mViewModel.taskData.value
            if (taskList != null) {
                QualityTaskLinePointSearchActivity.start(this, it, taskList)
            }
        }

        // 查看整改
        mDataBind.mTvCorrectTaskCount.setSafeClickListener {
            val taskList = mViewModel.taskData.value
            val taskNo = taskList?.taskNo
            val correctTaskParam = QualityCorrectTaskParam().apply {
                this.taskNo = taskNo
                isAudit = false
            }
            QualityCorrectAuditListActivity.start(this, correctTaskParam)
        }

        buildFragments()
        val viewPager = mDataBind.viewPager
        if (mFragments.isNotEmpty()) {
            // The tab strip is shown only when there is more than one page to switch between.
            mDataBind.tabLayout.isVisible = mFragments.size > 1
            val adapter = TabPagerAdapter(
                supportFragmentManager,
                mFragments,
                resources.getStringArray(R.array.feature_quality_task_point)
            )
            viewPager.adapter = adapter
            // With three pages this limit is 2, so every page stays alive once created, and
            // refreshFragments can reach all of them.
            viewPager.offscreenPageLimit = mFragments.size - 1
            mDataBind.tabLayout.setupWithViewPager(viewPager)
        } else {
            mDataBind.tabLayout.isVisible = false
        }

        val recyclerView = mDataBind.recyclerList
        recyclerView.layoutManager = LinearLayoutManager(this)
        mInfoAdapter = QualityTaskAdapter(true)
        recyclerView.adapter = mInfoAdapter
        mDataBind.refreshLayout.setOnRefreshListener {
            // The spinner stops at once instead of waiting for the reload, and the reload's result
            // arrives through the taskData observer.
            it.finishRefresh()

            getPageData()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_header_right -> {
                val bean = mViewModel.taskData.value
                if (bean != null) {
                    // Transfer is allowed only for status "1" or "2". For any other status a toast
                    // is shown and no dialog opens.
                    if (TextUtils.equals(bean.taskStatus, "1") || TextUtils.equals(bean.taskStatus, "2")) {
                        showTransferDialog()
                    } else {
                        showToastMessage("当前任务状态不可转派")
                    }
                }
            }
            R.id.alertIcon -> {
                // Opens the same correction list as the count text in initView, using the current
                // task's number.
                val snapshot = mViewModel.taskData.value
                val taskNo = snapshot?.taskNo
                val correctTaskParam = QualityCorrectTaskParam().apply {
                    this.taskNo = taskNo
                    isAudit = false
                }
                QualityCorrectAuditListActivity.start(this, correctTaskParam)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun subscribe() {
        super.subscribe()
        // The adapter gets a one-element list, so the card always shows only the latest loaded
        // task.
        mViewModel.taskData.observe(this, Observer {
            if (it != null) {
                fj = it.isFj
                if (it.isFj) {
                    mDataBind.titleLayout.setTitle("品质飞检详情")
                } else {
                    mDataBind.titleLayout.setTitle("日常巡检详情")
                }
                mInfoAdapter.setList(listOf(it))
                mDataBind.mTvCorrectTaskCount.isVisible = false
                val correctTaskCount = it.correctTaskCount()
                // For example, a task with 2 correction tasks gets both the count text and the
                // empty-state label built with 2.
                mDataBind.mTvCorrectTaskCount.text = "已生成${correctTaskCount}个整改任务，点击查看"
                val correctCount = it.correctTaskCount()
                mDataBind.emptyText.text = "查看整改(${correctCount})"

                // Tasks in status "3" or "4" have their cached copy removed after every load that
                // returns them.
                if (TextUtils.equals(it.taskStatus, "3") || TextUtils.equals(it.taskStatus, "4")) {
                    // 删除缓存
                    infoViewModel.delTaskCache(listOf(it))
                }
            }
        })

        // Any payload on this channel just triggers a fresh detail request for the current task
        // id.
        LiveEventBus.get("channel_quality_point_refresh", Any::class.java).observe(this, Observer {
            loadTaskDetail()
        })

        mViewModel.updateResult.observe(this, Observer {
            // The dialog is dismissed with state loss allowed, the task list is told to refresh,
            // and then this page closes.
            transferDialog?.dismissAllowingStateLoss()
            showToastMessage("转派成功")
            LiveEventBus.get("channel_quality_refresh_task_list", String::class.java).post("")
            finish()
        })
    }

    private fun buildFragments() {
        // Each fragment gets its own type argument, and the tab titles come from a string array in
        // the same order.
        mFragments = listOf(
            TaskPointFragment.newInstance("1"),
            TaskPointFragment.newInstance("2"),
            TaskPointFragment.newInstance("3"),
        )
    }

    private fun refreshFragments() {
        mFragments.forEach {
            it.refresh()
        }
    }

    private fun updateFilterIndicator() {
        // The helper gets true when the view model holds no selected item ids, and also when none
        // has been set yet.
        setRightTextSelected(mDataBind.mTvFilter, mViewModel.itemIds.value?.isEmpty() ?: true)
    }

    private fun loadTaskDetail() {
        // Nothing is requested while taskId is still null, which is the case until initView has
        // read it from the intent.
        val id = taskId
        if (id != null) {
            mViewModel.qualityTaskDetailV2(id)
        }
    }

    @SuppressLint("RtlHardcoded")
    private fun showFilterDialog() {
        if (filterFragment == null) {
            // 汇总所有点位分组，并按分组 id 去重
            val groupFixedItems = mViewModel.taskData.value?.taskItemList
                ?.flatMap { taskItemBean ->
                    taskItemBean.taskPoints
                        ?.map { taskPointBean ->
                            NameAndValueBean(taskPointBean.pointGroupName, taskPointBean.pointGroupId ?: "")
                        }
                        ?.toMutableList()
                        ?.distinctBy { itemBean ->
                            itemBean.value ?: ""
                        } ?: arrayListOf()
                }
                ?.distinctBy { itemBean ->
                    itemBean.value
                }
                ?: arrayListOf()

            // The callback closes the drawer and then refreshes the indicator and the pages, so
            // they reflect the filter just applied.
            filterFragment = PointFilterDialog(groupFixedItems) {
                this.mDataBind.drawerLayout.closeDrawer(5)
                updateFilterIndicator()
                refreshFragments()
            }
            filterFragment?.let {
                // The dialog is put into the drawer's frame container as a fragment rather than
                // shown as a popup.
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.frame_container, it)
                    .commit()
            }
        }
        mDataBind.drawerLayout.openDrawer(Gravity.RIGHT)
    }

    private fun showTransferDialog() {
        // A new dialog is built on each call from the current task's company flag and project id.
        transferDialog = TurnUserDialog(
            company = mViewModel.taskData.value?.companyFlag() ?: false,
            mProjectId = mViewModel.taskData.value?.projectId,
            mOnConfirmClickListener = object : InspectionDetailTurnOtherDialog.OnConfirmClickListener {
                override fun onConfirmClick(params: InspectionTransferOtherBody) {
                    // Only the remark and staff id from the dialog are forwarded. The result
                    // returns through updateResult.
                    mViewModel.qualityTaskUpdateHandler(taskId ?: "", QualityTaskUpdateHandlerBody().apply {
                        remark = params.remark
                        staffId = params.staffId
                    })
                }
            }
        )
        transferDialog?.show(supportFragmentManager)
    }
}
