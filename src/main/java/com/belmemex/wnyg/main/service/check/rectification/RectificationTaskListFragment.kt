/*
 * Shows a paged list of rectification tasks for the status passed to newInstance. It fetches
 * through its own RectificationTaskListViewModel but reads the request object from the activity's
 * shared RectificationViewModel. A load restarts from page 1 on reload, on a needRefresh check in
 * onResume, or when the refresh channel fires.
 */
package com.belmemex.wnyg.main.service.check.rectification

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.ui.fragment.ListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belmemex.wnyg.entity.response.RectificationTaskResponse
import com.belmemex.wnyg.main.service.check.rectification.adapter.RectificationTaskAdapter
import com.belmemex.wnyg.main.service.check.rectification.detail.RectificationTaskDetailActivity
import com.belmemex.wnyg.main.service.check.rectification.viewmode.RectificationTaskListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RectificationTaskListFragment : ListFragment<RectificationTaskResponse>() {

    private val listViewModel by activityViewModels<RectificationViewModel>()

    private val contentViewModel by viewModel<RectificationTaskListViewModel>()

    /**
     * Read once from the arguments; it falls back to an empty string when the argument is missing
     * or is not a String.
     */
    private val stateKey by lazy {
        arguments?.get(KEY_STATE) as? String ?: ""
    }

    override val viewModel: RectificationTaskListViewModel
        get() = contentViewModel

    override fun createAdapter(): RectificationTaskAdapter {
        return RectificationTaskAdapter(mutableListOf())
    }

    override fun loadData() {
        // Writes this tab's status onto the shared request instance just before fetching, because
        // every tab reuses that one object. With no request, nothing loads.
        listViewModel.contentRequestData.value?.let {
            it.status = stateKey
            contentViewModel.getTaskList(pageIndex, it)
        }
    }

    override fun initData() {
        subscribe()
        super.initData()
    }

    // Reloads the first page whenever the task list is announced as changed
    private fun subscribe() {
        // Bound to this fragment's lifecycle, and each event resets paging to the first page.
        LiveEventBus.get(CHANNEL_REFRESH_RECTIFICATION_TASK, Any::class.java).observe(this, Observer {
            pageIndex = 1
            loadData()
        })
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the adapter's current data directly, and the detail page receives
        // only the item's taskItemId.
        val currentItem = listAdapter.data[position]
        RectificationTaskDetailActivity.startPage(requireActivity(), currentItem.taskItemId)
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            reload()
        }
    }

    fun reload() {
        // Clears the flag first so onResume does not reload a second time. loadData also skips the
        // fetch when no request exists.
        needRefresh = false
        pageIndex = 1
        if (listViewModel.contentRequestData.value != null) {
            loadData()
        }
    }

    companion object {

        private const val KEY_STATE = "key_state"

        private const val CHANNEL_REFRESH_RECTIFICATION_TASK = "channel_refresh_rectification_task"

        fun newInstance(status: String): RectificationTaskListFragment {
            val fragment = RectificationTaskListFragment()
            val arguments = Bundle()
            arguments.putString(KEY_STATE, status)
            fragment.arguments = arguments
            return fragment
        }
    }

}
