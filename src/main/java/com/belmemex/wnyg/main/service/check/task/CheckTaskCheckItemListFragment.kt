/*
 * Shows one status tab of a check task's items as a paged list. Each load takes the request from
 * the activity-scoped CheckTaskCheckItemsViewModel and stamps this tab's status onto it. It then
 * hands the request and the page index to its own CheckTaskCheckItemsListViewModel. It also
 * restarts from page 1 when either LiveEventBus refresh channel fires. A tapped item opens a
 * detail screen or an edit screen, depending on its check status.
 */
package com.belmemex.wnyg.main.service.check.task

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.ui.fragment.ListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belmemex.wnyg.entity.response.CheckTaskCheckItemsResponse
import com.belmemex.wnyg.main.service.check.task.detail.CheckTaskCheckItemDetailActivity
import com.belmemex.wnyg.main.service.check.task.detail.EditCheckTaskCheckItemActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Bundle key shared by newInstance and stateArgument.
 */
private const val key_state = "key_state"

class CheckTaskCheckItemListFragment : ListFragment<CheckTaskCheckItemsResponse>() {
    private val checkTaskViewModel: CheckTaskCheckItemsViewModel by activityViewModels()
    private val filterViewModel: CheckTaskCheckItemsListViewModel by viewModel()

    companion object{
        fun newInstance(state: String) = CheckTaskCheckItemListFragment().apply {
                arguments = Bundle().apply {
                    putString(key_state, state)
                }
            }
    }



    /**
     * A missing or non-String argument gives "", the same status as the first tab.
     */
    private val stateArgument by lazy { arguments?.get(key_state) as? String ?: "" }

    override fun initData() {
        subscribe()
        super.initData()
    }

    /**
     * Observers are bound to this fragment's lifecycle and are registered before super.initData,
     * which may trigger the first load.
     */
    private fun subscribe() {
        LiveEventBus.get("channel_refresh_check_task", Any::class.java)
            .observe(this, Observer { onRefreshCheckTaskEvent(it) })
        LiveEventBus.get("channel_refresh_rectification_check", Any::class.java)
            .observe(this, Observer { onRefreshRectificationEvent(it) })
    }

    /**
     * Both event handlers discard the payload and reload from the first page.
     */
    private fun onRefreshCheckTaskEvent(any: Any?) {
        pageIndex = 1
        loadData()
    }
    private fun onRefreshRectificationEvent(any: Any?) {
        pageIndex = 1
        loadData()
    }

    override val viewModel: CheckTaskCheckItemsListViewModel
        get() = filterViewModel

    override fun createAdapter(): CheckTaskCheckItemAdapter {
        return CheckTaskCheckItemAdapter(arrayListOf())
    }

    /**
     * Clearing needRefresh keeps onResume from loading the same page a second time.
     */
    fun refreshData(){
        needRefresh = false
        pageIndex = 1
        loadData()
    }
    override fun loadData() {
        checkTaskViewModel.requestLiveData.value?.let {
            // The request object is shared by all tabs, so its status holds whichever tab loaded
            // last.
            it.status = stateArgument
            // When the shared request has no value, no load is issued.
            filterViewModel.getList(it, pageIndex)
        }

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = listAdapter.data[position]
        // TextUtils.equals handles a null checkStatus, which opens the edit screen, as any status
        // other than "2" does.
        if (TextUtils.equals(item.checkStatus, "2")) {
            CheckTaskCheckItemDetailActivity.start(requireActivity(), item)
        } else {
            EditCheckTaskCheckItemActivity.start(requireActivity(), item.taskItemId)
        }
    }

    override fun onResume() {
        super.onResume()
        // needRefresh is set through setPageNeedRefresh when the activity applies a search or
        // filter while this tab is hidden.
        if (needRefresh) {
            refreshData()
        }
    }
}
