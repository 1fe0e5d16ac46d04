/*
 * Shows a paged list of quality tasks filtered by a status and a plan-type flag taken from the
 * fragment arguments. Loading takes the query object held by the activity-scoped shared view model
 * and writes this list's status and plan types into it. It then asks its own list view model for
 * the current page. Refresh resets to page 1 before loading; it runs on two event-bus channels and
 * on resume when needRefresh is set. Tapping a row opens that task's content screen.
 */
package com.taltatix.quality.feature.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.ui.fragment.ListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.quality.entity.response.QualityTaskListBean
import com.taltatix.quality.feature.QualityTaskViewModel
import com.taltatix.quality.feature.line.QualityTaskContentActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class QualityTaskFragment : ListFragment<QualityTaskListBean>() {
    private val taskListViewModel by viewModel<QualityTaskListViewModel>()
    private val sharedViewModel by activityViewModels<QualityTaskViewModel>()

    private var taskState: String? = null

    private var typeFlag: Boolean = false

    private lateinit var mAdapter: QualityTaskAdapter

    override val viewModel
        get() = taskListViewModel

    override fun createAdapter(): BaseQuickAdapter<QualityTaskListBean, *> = QualityTaskAdapter().also {
        mAdapter = it
    }

    override fun initData() {
        super.initData()
        LiveEventBus.get("channel_quality_point_refresh", Any::class.java).observe(this) {
            refresh()
        }
        LiveEventBus.get("channel_quality_refresh_task_list", Any::class.java).observe(this) {
            refresh()
        }
    }

    override fun initView() {
        // Arguments are read before super.initView so both filters are set before the base setup
        // runs.
        taskState = arguments?.getString("key_state")
        typeFlag = arguments?.getBoolean("type", false) ?: false
        super.initView()
    }

    override fun loadData() {
        val param = sharedViewModel.queryParam.value
        // With no query value in the shared view model nothing is requested; otherwise the shared
        // object is changed in place just before this fragment's own request.
        param?.run {
            taskStatus = taskState
            // A true flag asks for plan types "1" and "3", false for "2" and "4".
            planTypes = if (typeFlag) {
                mutableListOf("1", "3")
            } else {
                mutableListOf("2", "4")
            }

            taskListViewModel.pageList(param, pageIndex)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The status is restored from the saved bundle when the fragment is recreated, overriding
        // the argument value.
        if (savedInstanceState != null) {
            val saveState = savedInstanceState.getString("key_state")
            saveState?.run {
                taskState = this
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mAdapter.data[position]
        // A null taskId is passed on as an empty string.
        QualityTaskContentActivity.start(requireActivity(), item.taskId ?: "")
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            refresh()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        taskState?.run {
            outState.putString("key_state", this)
        }
    }

    fun refresh() {
        // Clearing the flag stops onResume from loading again, and page 1 makes the request start
        // the list over.
        needRefresh = false
        pageIndex = 1
        loadData()
    }

    companion object {

        fun newInstance(taskState: String? = null, flag: Boolean = false) = QualityTaskFragment().apply {
            arguments = Bundle().apply {
                // The status is stored only when given; the flag is always stored, so initView
                // reads false when none was passed.
                taskState?.run {
                    putString("key_state", taskState)
                }
                putBoolean("type", flag)
            }
        }
    }
}
