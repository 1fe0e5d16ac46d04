/*
 * Shows one tab of quality tasks as a paged list, rebuilding the query from the filter parameters
 * shared by the host activity on every load. initView reads the tab's "type" argument, and
 * loadData copies the shared parameters into a new request, adds that status and the plan types,
 * then asks TaskListViewModel for the current pageIndex. Events on either refresh channel go
 * through refresh, which goes back to page 1 and loads again. Tapping a row opens the task content
 * screen for that row's taskId.
 */
package com.taltatix.quality_internal.feature.task

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.quality_internal.entity.request.QualityInternalTaskParam
import com.taltatix.quality_internal.entity.response.QualityInternalTaskListBean
import com.taltatix.quality_internal.feature.QualityInternalTaskViewModel
import com.taltatix.quality_internal.feature.content.QualityInternalTaskContentActivity
import com.pelmeza.basecore.util.BeanUtil
import app.ui.fragment.ListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class TaskListFragment : ListFragment<QualityInternalTaskListBean>() {
    /**
     * Assigned only in createAdapter; onItemClick reads its data, so it depends on createAdapter
     * having run first.
     */
    private lateinit var mAdapter: TaskListAdapter

    /**
     * Scoped to the host activity, so every tab reads the same filter parameters and the same
     * taskType that decides planTypes.
     */
    private val sharedViewModel: QualityInternalTaskViewModel by activityViewModels()

    private val taskViewModel by viewModel<TaskListViewModel>()

    /**
     * Status filter for this tab; it stays null when newInstance was given null, and then
     * taskStatus is sent as null.
     */
    private var taskType: String? = null

    private fun onTaskListChanged(o: Any?) {
        refresh()
    }

    private fun onTaskDetailChanged(o: Any?) {
        refresh()
    }

    override val viewModel: TaskListViewModel
        get() = taskViewModel

    override fun initData() {
        super.initData()
        // Both channels are observed with this fragment as lifecycle owner, and each event
        // restarts from page 1 whatever its payload.
        LiveEventBus.get("CHANNEL_QUALITY_INTERNAL_REFRESH_TASK_LIST", Any::class.java)
            .observe(this) {
                onTaskListChanged(it)
            }
        LiveEventBus.get("CHANNEL_QUALITY_INTERNAL_REFRESH_TASK_DETAIL", Any::class.java)
            .observe(this) {
                onTaskDetailChanged(it)
            }
    }

    override fun initView() {
        // taskType is set before super.initView runs, so any loading triggered by the base setup
        // already sees it.
        taskType = arguments?.getString("type")
        super.initView()
    }

    override fun createAdapter(): BaseQuickAdapter<QualityInternalTaskListBean, *> {
        mAdapter = TaskListAdapter(false)
        return mAdapter
    }

    override fun loadData() {
        // Nothing loads while the shared parameter LiveData has no value; properties go into a
        // fresh request so setting status and plan types leaves the shared object unchanged.
        sharedViewModel.getParamLiveData().value?.let {
            val param = QualityInternalTaskParam()
            BeanUtil.copyProperties(it, param)
            //页签状态参数
            param.taskStatus = taskType
            //根据计划类型/计划
            if (TextUtils.equals(sharedViewModel.taskType, "1")) {
                param.planTypes = listOf("1", "3")
            } else {
                param.planTypes = listOf("2", "4")
            }
            taskViewModel.loadTaskList(param, pageIndex)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes the adapter's current data, and a row with a null taskId opens nothing.
        mAdapter.data[position].taskId?.let { taskId ->
            QualityInternalTaskContentActivity.start(requireActivity(), taskId)
        }
    }

    fun refresh() {
        needRefresh = false
        // Resets paging so the next load fetches the first page again.
        pageIndex = 1
        loadData()
    }

    companion object {
        /**
         * A null type puts no "type" key in the arguments, so taskType later reads back as null.
         */
        fun newInstance(type: String?): TaskListFragment {
            val args = Bundle()
            type?.let {
                args.putString("type", it)
            }
            return TaskListFragment().apply {
                arguments = args
            }
        }
    }
}
